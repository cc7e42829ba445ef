// Stand-in for ML Kit's barcode scanning (BarcodeScannerOptions, BarcodeScanning, BarcodeScanner):
// ML Kit's detector is native Android code, so the scanner hands the decoding on to zxing.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.util.concurrent.Executors

class BarcodeScannerOptions private constructor(val formats: List<Int>) {
    class Builder {
        private var formats = listOf<Int>()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = listOf(format) + moreFormats.toList() }

        fun build() = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}

private val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

class BarcodeScanner(private val options: BarcodeScannerOptions) {
    private val zxingFormats = mapOf(Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE)

    /** Decodes the frame's luminance plane on a background thread, as ML Kit does, finding every code of the options' formats. */
    fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(worker) {
        val media = image.mediaImage
        val plane = media.planes[0]
        val luma = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
        val source = PlanarYUVLuminanceSource(luma, plane.rowStride, media.height, 0, 0, media.width, media.height, false)
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to options.formats.map { zxingFormats.getValue(it) })
        try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints)
                .map { result -> Barcode(zxingFormats.entries.first { it.value == result.barcodeFormat }.key, result.text) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
