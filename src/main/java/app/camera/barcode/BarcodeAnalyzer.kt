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

    // One scanner serves every frame.
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * Runs for each CameraX frame, scanning for QR codes only and passing every result list to the
     * given listener.
     */
    override fun analyze(imageProxy: ImageProxy) {
        // Frames without a backing media image are skipped and closed at once.
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(
                image,
                imageProxy.imageInfo.rotationDegrees
            )

            // Closing lets CameraX deliver the next frame, once the scan has read this one.
            scanner.process(inputImage)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(::ignoreFailure)
                .addOnCompleteListener { imageProxy.close() }
        } ?: imageProxy.close()
    }

    // Scan failures are ignored
    private fun ignoreFailure(it: Exception) {
    }
}
