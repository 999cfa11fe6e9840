package com.velbeno.gifshow.valmedex.create.videoclip.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valmedex.videoclip.sprite.parseVideoFramesOrFallback
import java.io.IOException
import java.net.URL

class ValmeDexVideoClipSpriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val frames = mutableListOf<Bitmap>()
    private var frameSize = 0
    private var parseJob: Job? = null
    private var fixedWidth = 0
    // 保存外部设置的固定宽度
    private var fixedWidthOverride: Int? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The parse and the sprite load are cancelled before their bitmaps are recycled.
        parseJob?.cancel()
        loadJob?.cancel()
        recycleFrames()
    }

    private fun recycleFrames() {
        frames.forEach { it.recycle() }
        frames.clear()
    }

    /** Number of frames in the sprite sheet, laid out row by row. */
    var keyFrameCount = 0

    /** Frames per row of the sprite sheet. */
    var gridWidth = 0

    /** The sprite load running now; cancelled before a new one starts. */
    @JvmField
    var loadJob: Job? = null

    /** Drops the frames shown, so a new sprite does not mix with the old one. */
    fun reset() {
        recycleFrames()
        invalidate()
    }

    /**
     * Loads the sprite sheet at url (http(s) or a file path), cuts it into keyFrameCount tiles of
     * gridWidth columns and shows them as square frames. Nothing is shown while the grid is unknown.
     */
    fun loadSprite(url: String) {
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val count = keyFrameCount
            val columns = gridWidth
            if (count <= 0 || columns <= 0) return@launch
            val tiles = withContext(Dispatchers.IO) {
                val sheet = if (url.startsWith("http")) {
                    try {
                        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        null
                    }
                } else {
                    BitmapFactory.decodeFile(url)
                } ?: return@withContext emptyList<Bitmap>()
                val rows = (count + columns - 1) / columns
                val tileWidth = sheet.width / columns
                val tileHeight = sheet.height / rows
                if (tileWidth <= 0 || tileHeight <= 0) return@withContext emptyList<Bitmap>()
                (0 until count).map { i ->
                    val tile = Bitmap.createBitmap(sheet, (i % columns) * tileWidth, (i / columns) * tileHeight, tileWidth, tileHeight)
                    centerCropSquare(tile, frameSize)
                }
            }
            recycleFrames()
            frames.addAll(tiles)
            invalidate()
        }
    }

    /**
     * Shows the video's frames across the strip, one square a frame (a video that can't be read
     * where it is is read from its downloaded copy); a parse running before is cancelled.
     */
    fun loadVideoFrames(url: String) {
        parseJob?.cancel()
        if (width <= 0 || height <= 0) return
        val frameCount = (width + height - 1) / height
        parseJob = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) { parseVideoFramesOrFallback(url, frameCount) }
        }
    }

    fun setFixedWidth(width: Int) {
        // 保存固定宽度
        fixedWidthOverride = width
        fixedWidth = width
        layoutParams?.width = width
        // Reassigning the same params makes the view apply the changed width.
        layoutParams = layoutParams
        requestLayout()
    }

    private var viewWidth = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        frameSize = h  // 正方形，边长 = 高度
        viewWidth = w
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)


        frameSize = parentHeight

        // 如果设置了固定宽度，使用固定宽度
        val width = if (fixedWidth > 0) {
            fixedWidth
        } else {
            parentWidth
        }
        setMeasuredDimension(width, frameSize)
    }

    override fun onDraw(canvas: Canvas) {

        if (frameSize <= 0 || frames.isEmpty()) return

        var xpos = 0f
        for (bitmap in frames) {
            val dstRect = Rect(
                Math.round(xpos), 0,
                Math.round(xpos + frameSize),
                frameSize
            )
            canvas.drawBitmap(bitmap, null, dstRect, null)
            // Squares are laid left to right. With height 60 and 8 frames that is 480 px, and
            // anything past the view width is clipped.
            xpos += frameSize.toFloat()
        }

    }

    /**
     * 居中裁剪为正方形（无论横屏还是竖屏都生效）
     * @param original 原始Bitmap
     * @param squareSize 目标正方形尺寸
     * @return 裁剪后的正方形Bitmap
     */
    private fun centerCropSquare(original: Bitmap, squareSize: Int): Bitmap {
        // Before layout frameSize is 0, so the frame is kept uncropped.
        if (squareSize <= 0) {
            return original
        }

        val width = original.width
        val height = original.height

        // 1. 先缩放到能覆盖正方形区域（保持宽高比）
        val scale = squareSize.toFloat() / minOf(width, height).toFloat()
        val scaledWidth = Math.round(width * scale)
        val scaledHeight = Math.round(height * scale)
        val scaledBitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true)

        // 2. 居中裁剪：从缩放后的图片中心裁剪出正方形
        val offsetX = (scaledWidth - squareSize) / 2
        val offsetY = (scaledHeight - squareSize) / 2
        
        val squareBitmap = Bitmap.createBitmap(
            scaledBitmap,
            maxOf(0, offsetX),
            maxOf(0, offsetY),
            squareSize,
            squareSize
        )

        return squareBitmap
    }

    /**
     * 提取一帧
     * @param retriever MediaMetadataRetriever
     * @param timeUs 时间戳（微秒）
     * @param option 提取选项
     * @return 提取的Bitmap，失败返回null
     */
    private fun extractFrame(
        retriever: MediaMetadataRetriever,
        timeUs: Long,
        option: Int = MediaMetadataRetriever.OPTION_CLOSEST
    ): Bitmap? {
        // Any failure yields null, so that slot keeps showing the first frame.
        return try {
            retriever.getFrameAtTime(timeUs, option)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析视频提取指定数量的帧
     * 横屏和竖屏都进行居中裁剪为正方形，使用相同的逻辑
     * @param retriever MediaMetadataRetriever
     * @param frameCount 需要提取的帧数
     */
    suspend fun parseVideoFrames(retriever: MediaMetadataRetriever, frameCount: Int) {
        // 先提取第一帧并立即显示
        val firstBitmap = extractFrame(retriever, 0L)
        val firstSquare = firstBitmap?.let { centerCropSquare(it, frameSize) }
        
        // The frame list is changed only on the main thread, where onDraw reads it.
        withContext(Dispatchers.Main) {
            if (firstSquare != null) {
                frames.clear()
                // 填充帧数组，初始都显示第一帧
                for (i in 0 until frameCount) {
                    // Every slot holds the same Bitmap object until a later frame replaces it.
                    frames.add(firstSquare)
                }
                invalidate()
            }
        }

        // 获取视频时长
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val durationUs = durationStr?.toLongOrNull() ?: 0L
        // The duration metadata is in milliseconds, so ×1000 gives microseconds for
        // getFrameAtTime. For example, 10000 ms and 10 frames give 1,000,000 µs between frames.
        // frameCount must be above zero.
        val frameInterval = (durationUs * 1000) / frameCount

        // 提取后续帧，每提取到一帧就更新显示
        for (i in 1 until frameCount) {
            val timeUs = i * frameInterval
            val bitmap = extractFrame(retriever, timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
            val square = bitmap?.let { centerCropSquare(it, frameSize) }

            if (square != null) {
                withContext(Dispatchers.Main) {
                    // Slots exist only if the first frame succeeded and the list was not cleared
                    // on detach; otherwise the frame is dropped.
                    if (frames.size > i) {
                        frames[i] = square
                        invalidate()
                    }
                }
            }
        }
    }

}
