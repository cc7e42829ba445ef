package app.camera.barcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val onSuccessListener: OnSuccessListener<List<Barcode>>
) : ImageAnalysis.Analyzer {

    /**
     * Runs for each CameraX frame, scanning for QR codes only and passing every result list to the
     * given listener.
     */
    override fun analyze(imageProxy: ImageProxy) {
        // Frames without a backing media image are skipped but still closed below.
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(
                image,
                imageProxy.imageInfo.rotationDegrees
            )

            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()

            val scanner = BarcodeScanning.getClient(options)

            scanner.process(inputImage)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(::ignoreFailure)
        }

        // Closing lets CameraX deliver the next frame, and this runs for every frame.
        imageProxy.close()
    }

    // Scan failures are ignored
    private fun ignoreFailure(it: Exception) {
    }
}
