/*
 * Shows a horizontal strip of square video thumbnails whose side equals the view height.
 * parseVideoFrames extracts frames in the caller's coroutine context, center-crops each to
 * frameHeight, and changes the shared frames list only inside Dispatchers.Main blocks. It first
 * fills every slot with frame 0 so the strip shows at once, then replaces slots 1 to frameCount-1
 * as later frames arrive. Parsing should start after layout, since the crop size is read from
 * frameHeight.
 */
package com.velbeno.gifshow.valmedex.create.audio.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ValmeDexSpriteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val frames = mutableListOf<Bitmap>()
    var parseJob: Job? = null


    private var viewWidth: Int = 0
    private var frameHeight: Int = 0

    private fun clearFrames() {
        (frames).forEach { it.recycle() }
        frames.clear()
    }


    /** Drops the parsed frames so a new source starts from an empty strip. */
    fun reset() {
        clearFrames()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any running parse before its bitmaps are recycled below.
        parseJob?.cancel()
        clearFrames()
    }

    override fun onDraw(canvas: Canvas) {
        if (frameHeight > 0 && frames.isNotEmpty()) {
            var x = 0f
            // Each frame gets a frameHeight-wide square, so frames past the view width are simply
            // clipped.
            val frameSize = frameHeight
            for (bitmap in frames) {
                val targetRect = Rect(
                    x.roundToInt(),
                    0,
                    (x + frameSize).roundToInt(),
                    frameSize
                )
                canvas.drawBitmap(bitmap, null, targetRect, null)
                x += frameSize
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        frameHeight = h
        viewWidth = w

    }

    private fun centerCropSquare(bitmap: Bitmap, size: Int): Bitmap {
        // Before layout frameHeight is 0, so the frame is returned uncropped at its full size.
        if (size <= 0) return bitmap
        val minDim = min(bitmap.width.toFloat(), bitmap.height.toFloat())
        // Scaling the shorter side to size, e.g. 1920x1080 to 100 gives 178x100, then x = 39 and y
        // = 0 crop the middle 100x100.
        val scale = size / minDim

        val scaledWidth = (bitmap.width * scale).roundToInt()
        val scaledHeight = (bitmap.height * scale).roundToInt()

        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

        val x = (scaledWidth - size) / 2
        val y = (scaledHeight - size) / 2


        return Bitmap.createBitmap(scaledBitmap, max(0, x), max(0, y), size, size)
    }


    private fun extractFrame(
        retriever: MediaMetadataRetriever,
        timeUs: Long,
        option: Int = MediaMetadataRetriever.OPTION_CLOSEST,
    ): Bitmap? {
        return try {
            retriever.getFrameAtTime(
                timeUs,
                option
            )
        } catch (e: Exception) {
            // A failed extraction yields null, so that slot keeps the first-frame placeholder.
            null
        }
    }

    suspend fun parseVideoFrames(retriever: MediaMetadataRetriever, frameCount: Int) {
        val firstFrame = extractFrame(
            retriever,
            0
        )?.let { bitmap ->
            centerCropSquare(bitmap, frameHeight)
        }

        withContext(Dispatchers.Main) {
            firstFrame?.let { frame ->

                frames.clear()
                // The same bitmap object fills every slot as a placeholder.
                List(frameCount) { frame }.forEach {
                    frames.add(it)
                }
                invalidate()
            }
        }


        // The duration metadata is in milliseconds; frame times are in microseconds.
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        // For 10,000 ms and 10 frames the interval is 1,000,000 us, giving slots at 1 s through 9
        // s; a missing duration gives 0 and every time becomes 0.
        val intervalUs = durationMs * 1000 / frameCount

        for (i in 1 until frameCount) {
            val frameBitmap = extractFrame(
                retriever,
                i * intervalUs,
                MediaMetadataRetriever.OPTION_CLOSEST
            )
                ?.let { bitmap ->
                    centerCropSquare(bitmap, frameHeight)
                }

            frameBitmap?.let { frame ->
                withContext(Dispatchers.Main) {
                    // If the first frame failed or reset emptied the list, the slot is absent and
                    // the new frame is dropped.
                    if (frames.size > i) {
                        frames[i] = frame
                        invalidate()
                    }
                }
            }
        }
    }

}
