/*
 * A SlotPool subclass that uses the inherited fields for other purposes. flow holds the EGL
 * surface and slots holds the EGL core. count and cursor hold the width and height, and a negative
 * value means the size is asked from the surface. saveScreenshot reads the current framebuffer
 * back and compresses it into a stream. The slot-creating overrides throw
 * UnsupportedOperationException.
 */
package egl.pool

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import compat.Q0_2
import y6.b_2
import y6.c_2
import y6.d_2
import y6.e_2

class EglScreenshotPool: SlotPool() {
    companion object {
        private val TAG = e_2::class.java.simpleName
    }

    override fun createSlotArray(): Array<T7.c_2?> = throw UnsupportedOperationException()

    override fun createSlot(): T7.c_2 = throw UnsupportedOperationException()

    fun saveScreenshot(stream: ByteArrayOutputStream, format: Bitmap.CompressFormat) {
        // The context and surface must both be current on the calling thread, otherwise a
        // RuntimeException is thrown before any pixels are read.
        val surface = flow as e_2
        val eglCore = slots as Q0_2
        // Make sure we're working with the expected context and surface.
        if ((eglCore.c as b_2) != b_2(EGL14.eglGetCurrentContext()) ||
            surface != e_2(EGL14.eglGetCurrentSurface(d_2.h))
        ) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        // A negative count, such as -1, makes the width come from eglQuerySurface.
        var width = count
        if (width < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface((eglCore.b as c_2).a, (flow as e_2).a, d_2.f, value, 0)
            width = value[0]
        }
        var height = cursor
        if (height < 0) {
            val value = IntArray(1)
            EGL14.eglQuerySurface((eglCore.b as c_2).a, (flow as e_2).a, d_2.g, value, 0)
            height = value[0]
        }


        // Read the pixel data from the framebuffer.
        val buf = ByteBuffer.allocateDirect(width * height * 4)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf)
        w6.a_2.b("glReadPixels")
        // Moves the position back to 0 so copyPixelsFromBuffer starts at the first pixel.
        buf.rewind()


        // Create a Bitmap and compress it.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(buf)
        // The quality of 90 has no effect for PNG.
        bmp.compress(format, 90, stream)
        // Frees the pixel memory, since the bitmap is not used after compressing.
        bmp.recycle()
    }
}
