package shot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.PixelCopy
import android.view.View
import com.kwai.sdk.wsd.ViewShotTask
import java.util.concurrent.CountDownLatch

/**
 * Draws a SurfaceView's copied pixels onto the shot's canvas at the view's place under the shot's
 * root view, returns the copy to the pool and wakes the waiting task, on success or failure alike.
 */
class PixelCopyListener(
    private val task: ViewShotTask,
    private val canvas: Canvas,
    private val view: View,
    private val bitmap: Bitmap,
    private val paint: Paint,
    private val latch: CountDownLatch,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        try {
            if (copyResult == PixelCopy.SUCCESS) {
                val saveCount = canvas.save()
                task.buildTransformMatrix(canvas, task.rootView, view)
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                canvas.restoreToCount(saveCount)
            } else {
                task.logger?.warn("ViewShotTask processSurfaceView: copy failed with $copyResult")
            }
        } finally {
            ViewShotTask.recycle(bitmap)
            latch.countDown()
        }
    }
}
