/*
 * Captures a view hierarchy into a bitmap and hands it to a ShotCallback with a result string. run
 * checks the size and skips any tree holding a LottieAnimationView, then posts the drawing to the
 * main looper. There the root is drawn, visible TextureViews and optionally SurfaceViews are
 * overlaid at their on-screen position, and the image is scaled when a target size is given.
 * Bitmaps come from and go back to a shared size-matched pool through obtain and recycle, while
 * SurfaceView copies finish on a separate handler thread.
 */
package com.kwai.sdk.wsd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import logging.Logger
import shot.PixelCopyListener

class ViewShotTask constructor(
    val rootView: View,
    val logger: Logger?,
    val captureSurfaceViews: Boolean,
    val callback: ShotCallback?,
    val targetWidth: Int?,
    val targetHeight: Int?,
) : Runnable {

    /**
     * -1 means run has not started and -2 means run has started; after a successful draw it holds
     * the elapsed milliseconds from the size check to the callback.
     */
    var captureTimeMs: Long = -1

    override fun run() {
        captureTimeMs = -2
        try {
            captureView(rootView)
        } catch (throwable: Throwable) {
            logger?.warn("ViewShotTask captureView: something wrong when capturing: $throwable")
            callback?.onResult(null, ShotResultMsg.ROOT_VIEW_DRAW_EXCEPTION.result)
        }
    }

    /**
     * Returns only leaf views, never a ViewGroup itself, and an empty ViewGroup adds nothing; for
     * root > [A > [T], B], the result is [T, B].
     */
    private fun collectViews(view: View): List<View> {
        if (view !is ViewGroup) {
            return listOf(view)
        }
        val viewList = mutableListOf<View>()
        for (i in 0 until view.childCount) {
            viewList.addAll(collectViews(view.getChildAt(i)))
        }
        return viewList
    }

    /**
     * The size and Lottie checks run on the calling thread and may call back at once; the drawing
     * is posted, so run returns before the bitmap exists.
     */
    private fun captureView(target: View) {
        val width = target.width
        val height = target.height
        if (width <= 0 || height <= 0) {
            logger?.warn("ViewShotTask captureView: Impossible to snapshot the view for its size: w=$width, h=$height")
            callback?.onResult(null, ShotResultMsg.VIEW_SIZE_ERROR.result)
            return
        }

        val startTime = System.currentTimeMillis()
        var bitmap = obtain(width, height)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        val views = collectViews(target)
        val lottieInvoked = views.find { it is LottieAnimationView } != null
        if (lottieInvoked) {
            logger?.info("ViewShotTask captureView: skip capturing due to lottie view")
            callback?.onResult(null, ShotResultMsg.LOTTIE_VIEW_SKIP.result)
            return
        }
        // Runs on the main thread, which processSurfaceView blocks for up to 5 seconds per
        // SurfaceView while the copy completes elsewhere.
        Handler(Looper.getMainLooper()).post {
            val canvas = Canvas(bitmap)
            // target is root view, it may contains TextureView or SurfaceView
            target.draw(canvas)
            // All other views already appear in the canvas from draw; SurfaceViews are overlaid
            // only when captureSurfaceViews is set.
            views.forEach { view ->
                if (view is TextureView) {
                    // Only gather TextureView contents while it's visible.
                    if (view.visibility == View.VISIBLE) {
                        processTextureView(view, canvas, paint)
                    }
                    return@forEach
                }
                if (view is SurfaceView && captureSurfaceViews) {
                    processSurfaceView(view, canvas, paint)
                    return@forEach
                }
            }

            // Scaling happens only when both target sizes are given and differ; for example, a
            // 1080x1920 capture with a 540x960 target yields a new filtered bitmap, and the
            // full-size one goes back to the pool.
            if (targetWidth != null && targetHeight != null) {
                if (targetWidth != width || targetHeight != height) {
                    val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                    recycle(bitmap)
                    bitmap = scaled
                }
            }
            captureTimeMs = System.currentTimeMillis() - startTime
            callback?.onResult(bitmap, ShotResultMsg.SHOT_SUCCESS.result)
            // The bitmap returns to the pool right after the callback, so a later obtain of the
            // same size can erase and reuse it; callers must finish with it or copy it inside
            // onResult.
            recycle(bitmap)
        }
    }

    /**
     * Clears isOpaque around the copy and restores the previous value on both the failure path and
     * the success path. getBitmap fills a pooled bitmap of the view's size, which is then drawn
     * under the view's transform.
     */
    private fun processTextureView(view: TextureView, canvas: Canvas, paint: Paint) {
        val opaque = view.isOpaque
        view.isOpaque = false
        var partialBitmap: Bitmap? = null
        try {
            partialBitmap = view.getBitmap(obtain(view.width, view.height))
        } catch (throwable: Throwable) {
            logger?.warn("ViewShotTask processTextureView: failed for ${throwable.localizedMessage}")
        }
        if (partialBitmap == null) {
            view.isOpaque = opaque
        } else {
            try {
                // Always save before transform (rotate, scale, etc) and restore after draw.
                val saveCount = canvas.save()
                buildTransformMatrix(canvas, rootView, view)
                canvas.drawBitmap(partialBitmap, 0f, 0f, paint)
                // Restoring to saveCount also unwinds the save that buildTransformMatrix performs
                // for each view it walks.
                canvas.restoreToCount(saveCount)
                recycle(partialBitmap)
                view.isOpaque = opaque
            } catch (throwable: Throwable) {
                logger?.warn("TAG processTextureView: failed for ${throwable.localizedMessage}")
            }
        }
    }

    /**
     * Requests an asynchronous PixelCopy into a pooled bitmap. The listener receives the canvas,
     * view, bitmap, paint and latch. await waits up to 5 seconds and its false result on timeout
     * is ignored, so the capture then continues.
     */
    private fun processSurfaceView(view: SurfaceView, canvas: Canvas, paint: Paint) {
        val countDownLatch = CountDownLatch(1)
        val partialBitmap = obtain(view.width, view.height)
        try {
            PixelCopy.request(view, partialBitmap, PixelCopyListener(this, canvas, view, partialBitmap, paint, countDownLatch),
                copyHandler)

            countDownLatch.await(5, TimeUnit.SECONDS)
        } catch (throwable: Throwable) {
            logger?.warn("TAG processSurfaceView: failed for ${throwable.localizedMessage}")
        }
    }

    /**
     * 从根视图到子视图一层一层的构建变换矩阵。
     */
    fun buildTransformMatrix(canvas: Canvas, target: View, childView: View): Matrix {
        // Walks up from childView, collecting it and each ancestor below target, which is excluded
        // because the loop breaks on reaching it. For root > A > B > T, the list is [T, B, A],
        // reversed to [A, B, T].
        val matrix = Matrix()
        // put views in a hierarchy from root to current.
        val viewTree: LinkedList<View?> = LinkedList<View?>()
        // find root view from the view hierarchy.
        var rootView: View = childView
        while (rootView.parent != null) {
            viewTree.add(rootView!!)
            rootView = rootView.parent as View
            if (rootView == target) {
                break
            }
        }
        // Reverse the queue.
        viewTree.reverse()

        // Each view adds its left, its padding (except for childView) and its translation. For
        // example, A at left 10 with padding 4, then T at left 20 with padding 8, gives x offsets
        // of 14 and 20, so 34 in total. The per-view saves are left for the caller to restore, and
        // processTextureView uses only the canvas changes, not the returned matrix.
        for (view in viewTree) {
            canvas.save()
            // Apply translation, rotation and scale at canvas level.
            val translationX: Float = view?.left!! + (if (view != childView) view.paddingLeft else 0) +
                    (view.getTranslationX())
            val translationY: Float = view.top + (if (view != childView) view.paddingTop else 0) +
                    view.getTranslationY()
            canvas.translate(translationX, translationY)
            canvas.rotate(view.rotation, view.pivotX, view.pivotY)
            canvas.scale(view.scaleX, view.scaleY)

            // Build transform matrix for later usage to convert coords from view to ScreenShot.
            matrix.postTranslate(translationX, translationY)
            matrix.postRotate(view.rotation, view.pivotX, view.pivotY)
            matrix.postScale(view.scaleX, view.scaleY)
        }

        return matrix
    }

    /**
     * The result strings are the values passed as resultMsg to ShotCallback.onResult.
     */
    enum class ShotResultMsg(val result: String) {
        VIEW_SIZE_ERROR("viewSizeError"),
        ROOT_VIEW_DRAW_EXCEPTION("rootDrawCatchError"),
        LOTTIE_VIEW_SKIP("lottieViewSkip"),
        SHOT_SUCCESS("shotSuccess"),
    }

    interface ShotCallback {
        fun onResult(bitmap: Bitmap?, resultMsg: String)
    }

    companion object {

        /**
         * Guards every read and write of bitmapPool, since obtain and recycle can run on different
         * threads.
         */
        private val LOCK = Any()
        /**
         * Copies answer on their own thread: the capture runs on the main looper and waits for them.
         */
        private val copyHandler by lazy { Handler(HandlerThread("ViewShotTask").apply { start() }.looper) }
        /**
         * Weak keys let pooled bitmaps with no other reference be garbage collected, and set
         * semantics keep a bitmap recycled twice as a single entry.
         */
        private val bitmapPool: MutableSet<Bitmap> =
            Collections.newSetFromMap(WeakHashMap())

        /**
         * Takes the first pooled bitmap with exactly this width and height, removes it, and clears
         * it to zero. Removing during iteration works because the loop returns straight after.
         * Otherwise it allocates a new RGB_565 bitmap outside the lock.
         */
        fun obtain(width: Int, height: Int): Bitmap {
            synchronized(LOCK) {
                for (bitmap in bitmapPool) {
                    if (bitmap.width == width && bitmap.height == height) {
                        bitmapPool.remove(bitmap)
                        bitmap.eraseColor(0)
                        return bitmap
                    }
                }
            }
            return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        }

        /**
         * Does not call Bitmap.recycle; it only makes the bitmap available to a later obtain of
         * the same size.
         */
        fun recycle(bitmap: Bitmap) {
            synchronized(LOCK) {
                bitmapPool.add(bitmap)
            }
        }
    }


}
