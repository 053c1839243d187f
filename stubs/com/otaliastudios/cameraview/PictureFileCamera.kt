// Stand-in for the camera device behind cameraview's CameraView (com.otaliastudios:cameraview is
// served and used as it is, but the JVM host has no camera, so its engine never opens one). The
// run hands it a picture file and it plays the device's part through the view's own engine
// callbacks, so the screen's code runs as it does on a phone:
// - frame(view, picture): one preview frame made from the picture, NV21 in sensor orientation
//   (the picture turned a quarter counter-clockwise, rotation to user 90, as a back camera whose
//   sensor is mounted at 90 degrees delivers it), dispatched to the frame processors the screen
//   added (CameraView.CameraCallbacks.dispatchFrame, on the view's frame-processing thread);
// - snapshot(view, picture): the picture's bytes as the result of a snapshot
//   (dispatchOnPictureTaken), delivered to the screen's CameraListener on the main thread.
// It sits in the library's package to reach the view's package-private callbacks.
package com.otaliastudios.cameraview

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.size.Size
import java.io.File

object PictureFileCamera {
    private const val SENSOR_OFFSET = 90

    @JvmStatic
    fun frame(view: CameraView, picture: File) {
        val bitmap = BitmapFactory.decodeFile(picture.path)
        // NV21 needs even sides.
        val width = bitmap.width and 1.inv()
        val height = bitmap.height and 1.inv()
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        // Sensor frame: height x width; the upright pixel (x, y) lies at column y, row width-1-x.
        val nv21 = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val c = argb[y * width + x]
            nv21[(width - 1 - x) * height + y] =
                ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000).toByte()
        }
        val manager = ByteBufferFrameManager(1, null)
        manager.setUp(ImageFormat.NV21, Size(height, width), Angles().apply {
            setSensorOffset(Facing.BACK, SENSOR_OFFSET)
        })
        view.mCameraCallbacks.dispatchFrame(manager.getFrame(nv21, System.currentTimeMillis())!!)
    }

    @JvmStatic
    fun snapshot(view: CameraView, picture: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(picture.path, bounds)
        view.mCameraCallbacks.dispatchOnPictureTaken(PictureResult.Stub().apply {
            isSnapshot = true
            data = picture.readBytes()
            size = Size(bounds.outWidth, bounds.outHeight)
            facing = Facing.BACK
            format = PictureFormat.JPEG
        })
    }
}
