// Stand-in for the camera device: turns a picture into the YUV_420_888 frame CameraX hands an
// ImageAnalysis.Analyzer (its luminance plane; a null picture gives a frame without a media image).
package app.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.nio.ByteBuffer

class CameraFrame(picture: Bitmap?, private val rotationDegrees: Int = 0) : ImageProxy {
    private val media: Image? = picture?.let { LumaImage(it) }
    var isClosed = false
        private set

    override fun close() {
        isClosed = true
        media?.close()
    }

    override fun getCropRect() = Rect(0, 0, width, height)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = media?.height ?: 0
    override fun getWidth() = media?.width ?: 0
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo(): ImageInfo =
        ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, rotationDegrees, Matrix(), 0)
    override fun getImage() = media

    /** The picture's luminance, (R + 2G + B) / 4 per pixel, as the Y plane of a media image. */
    private class LumaImage(private val picture: Bitmap) : Image() {
        private val luma = ByteBuffer.wrap(ByteArray(picture.width * picture.height) { i ->
            val p = picture.getPixel(i % picture.width, i / picture.width)
            (((p shr 16 and 0xff) + 2 * (p shr 8 and 0xff) + (p and 0xff)) / 4).toByte()
        })
        private val plane = object : Plane() {
            override fun getRowStride() = picture.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = luma
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = picture.width
        override fun getHeight() = picture.height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        private var closed = false

        // As on a device, a closed image's buffer is released.
        override fun getPlanes() = if (closed) throw IllegalStateException("Image is already closed") else arrayOf(plane)
        override fun close() { closed = true }
    }
}
