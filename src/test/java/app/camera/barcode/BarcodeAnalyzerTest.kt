/*
 * Feeds the barcode analyzer bitmaps drawn from ZXing-encoded matrices and records, for each
 * listener call, every barcode's format and raw value. analyze waits until the frame is closed,
 * which marks that the analyzer is done with it, so results are read only afterwards.
 */
package app.camera.barcode

import android.graphics.Bitmap
import android.graphics.Color
import app.camera.CameraFrame
import com.lanmenia.app.app.waitFor
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeAnalyzerTest {
    private val results = mutableListOf<List<Pair<Int, String?>>>()
    private val analyzer = BarcodeAnalyzer { list -> results.add(list.map { it.format to it.rawValue }) }

    private fun frameShowing(format: BarcodeFormat?): CameraFrame {
        val matrix = format?.let { MultiFormatWriter().encode("vehicle-42", it, 240, 240) }
        // Pixel index i maps to column i % 240 and row i / 240; a null format leaves every pixel
        // white.
        val pixels = IntArray(240 * 240) { if (matrix?.get(it % 240, it / 240) == true) Color.BLACK else Color.WHITE }
        return CameraFrame(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888), 90)
    }

    private fun analyze(frame: CameraFrame) = frame.also {
        analyzer.analyze(it)
        waitFor { it.isClosed }
    }

    @Test
    fun passesQrCodesToTheListener() {
        analyze(frameShowing(BarcodeFormat.QR_CODE))
        analyze(frameShowing(BarcodeFormat.CODE_128))
        analyze(frameShowing(null))
        // A QR code reaches the listener as its one barcode; a Code 128 image and a blank one
        // still each produce a call, with an empty list.
        assertEquals(listOf(listOf(Barcode.FORMAT_QR_CODE to "vehicle-42"), emptyList(), emptyList()), results)
    }

    @Test
    fun skipsFramesWithoutImageAndClosesEveryFrame() {
        val frames = listOf(CameraFrame(null), frameShowing(BarcodeFormat.QR_CODE)).map { analyze(it) }
        // A frame without a bitmap produces no listener call, yet it is closed just like the
        // decoded one.
        assertEquals(1, results.size)
        assertTrue(frames.all { it.isClosed })
    }
}
