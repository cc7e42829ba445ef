// Stand-in for ML Kit's Barcode: a detected code's format and text.
package com.google.mlkit.vision.barcode.common

class Barcode(val format: Int, val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
