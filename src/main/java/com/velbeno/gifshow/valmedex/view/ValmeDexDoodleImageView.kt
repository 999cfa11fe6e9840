/*
 * Shows a zoomable photo with a drawing layer that the user can paint, draw rectangles or erase
 * on, and keeps each finished stroke as a replayable action with undo and redo. Strokes are drawn
 * into drawBitmap, a bitmap the size of the loaded image. Touch points are mapped from the
 * on-screen display rect into image pixels, and onDraw stretches that bitmap back over the display
 * rect so it follows zoom and pan. onTouchEvent sends one-finger input to drawing and multi-finger
 * input to the scale and gesture detectors. finishAction turns a stroke into a DrawAction on
 * actions and undoStack, and redraw rebuilds drawBitmap from the mask and that list. onImageLoaded
 * must run before drawing, redraw or export, since it sets the canvas size and creates drawBitmap.
 */
package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import util.DpConverter

import com.velbeno.gifshow.image.KwaiZoomImageView

import java.io.File
import java.io.FileOutputStream
import java.util.Stack

import kotlin.math.max

import doodle.OnDrawingListener
import doodle.SizeChangedRunnable
import mask.MaskBitmapHelper

class ValmeDexDoodleImageView : KwaiZoomImageView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Finished actions in the order redraw replays them; undo and redo remove and re-add the same
   * objects in step with the two stacks.
   */
  val actions = mutableListOf<DrawAction>()

  /**
   * Actions that undo can take back, newest on top; finishAction pushes here and clears redoStack.
   */
  private val undoStack = Stack<DrawAction>()
  /**
   * Size of the loaded image in pixels, set in onImageLoaded; drawBitmap, the exports and touch
   * mapping all use this space, and while it is zero Bitmap.createBitmap throws.
   */
  private var canvasWidth = 0
  private var canvasHeight = 0

  /**
   * The bitmap last given to setOriginMask or setOriginMaskWithoutProcessing; createExportBitmap
   * uses it as its base layer.
   */
  private var sourceBitmap: Bitmap? = null
  /**
   * Drawn first on each redraw, underneath all replayed actions.
   */
  private var maskBitmap: Bitmap? = null
  private var drawBitmap: Bitmap? = null
  private var drawCanvas: Canvas? = null
  /**
   * Open free-draw or eraser stroke in image pixels; null when no stroke is open.
   */
  private var currentPath: Path? = null
  private var paintColor = Color.parseColor("#9974FF52")
  /**
   * Width in pixels before zoom; strokes are drawn at this width divided by scale.
   */
  private var strokeWidthBase = DpConverter.toPx(35f)
  /**
   * True from an in-image ACTION_DOWN until finishAction; gates the rectangle preview in onDraw
   * and the commit when a second finger arrives.
   */
  private var drawing = false

  // 矩形绘制相关
  private var drawMode = DrawMode.FREE_DRAW
  /**
   * Rectangle corners in image pixels; all four are reset to zero after each action, and
   * finishAction reads all-zero as no rectangle.
   */
  private var rectLeft = 0f
  private var rectTop = 0f
  private var rectRight = 0f
  private var rectBottom = 0f
  private var drawingListener: OnDrawingListener? = null


  enum class DrawMode {
    FREE_DRAW, // 自由绘制
    RECTANGLE, // 矩形绘制
    ERASER // 橡皮擦
  }

  /**
   * Changes based on the Matrix of the photo view.
   */
  private var imageMatrix: Matrix? = null
  private var pivotX = 0f
  private var pivotY = 0f
  /**
   * Zoom tracked by this view from pinch factors and the zoom methods, apart from the attacher's
   * matrix; stroke widths and the snap-back limits read it.
   */
  private var scale: Float = 1.0f
  /**
   * These four hold their defaults until the block posted by onImageLoaded derives them from the
   * view and image sizes.
   */
  private var fitScale: Float = 1.0f // the original scale of the image
  private var minScale: Float = 1.0f // the smallest scale of the image
  private var coverScale: Float = 2.0f // cover scale, fill the whole view
  private var maxScale: Float = 2.0f // the biggest scale

  private var lastTouchX = 0f
  /**
   * Set once two pointers are seen and kept until ACTION_UP or ACTION_CANCEL, so lifting one
   * finger mid-pinch does not start a stroke.
   */
  private var multiTouch = false
  private var scaleAndDragEnabled = true
  private var clickListener: OnClickListener? = null
  private var gestureDetector: GestureDetector? = null
  private var scaleDetector: ScaleGestureDetector? = null

  private val maskPaint = Paint().apply {
    style = Paint.Style.STROKE
    isAntiAlias = true
  }
  private val drawPaint = Paint().apply {
    color = paintColor
    style = Paint.Style.STROKE
    strokeWidth = strokeWidthBase
    isAntiAlias = true
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    // SRC replaces the pixels under the stroke, so where strokes overlap the later one's colour
    // and alpha replace the earlier one's instead of blending.
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
  }

  /**
   * CLEAR makes covered drawBitmap pixels fully transparent, removing strokes and mask there so
   * the photo beneath shows.
   */
  private val eraserPaint = Paint().apply {
    alpha = 0
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    style = Paint.Style.STROKE
    strokeWidth = strokeWidthBase
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
  }

  // 绘制开关标志
  private var drawEnabled = true


  /**
   * Used for the live rectangle preview and for committed rectangles; its colour is fixed here, so
   * setPaintColor does not change it.
   */
  private val rectPaint = Paint().apply {
    color = paintColor
    strokeWidth = DpConverter.toPx(1f)
    isAntiAlias = true
    style = Paint.Style.FILL_AND_STROKE
  }

  init {
    initGestures()
  }

  private val bitmapPaint = Paint()

  /**
   * Every event goes straight to onTouchEvent, so this view handles all touches itself.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    return onTouchEvent(event)
  }

  fun setEnableInteraction(enable: Boolean) {
    setEnableDraw(enable)
    setEnableScaleAndDrag(enable)
  }

  fun setOnDrawingListener(listener: OnDrawingListener) {
    this.drawingListener = listener
  }

  private fun initGestures() {
    isClickable = true
    setMaximumScale(maxScale)
    // Pinch and scroll change the attacher's display matrix directly, the matrix that onDraw's
    // display rect follows.
    imageMatrix = attacher.displayMatrix
    scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
      override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Each callback multiplies in its step factor: steps of 1.2 then 1.5 from scale 1 give
        // 1.8.
        scale *= detector.scaleFactor
        // A zero pivot means none was set yet, so the view centre is used.
        if (pivotX == 0f) {
          pivotX = width / 2f
        }
        if (pivotY == 0f) {
          pivotY = height / 2f
        }
        imageMatrix?.postScale(detector.scaleFactor, detector.scaleFactor, pivotX, pivotY)
        invalidate()
        return true
      }

      override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        when {
          // A pinch released below minScale animates back to minScale around the view centre.
          scale < minScale -> {
            zoomToMin()
          }

          scale > fitScale -> {}
          scale > maxScale -> zoomToMax()
        }
      }
    })
    gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
      // This detector is fed only from the multi-pointer branch of onTouchEvent.
      override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        clickListener?.onClick(this@ValmeDexDoodleImageView)
        return true
      }

      override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
      ): Boolean {
        // Panning is allowed only when zoomed in past minScale.
        if (scale > minScale) {
          // Scroll distances are last position minus current, so they are negated to move the
          // image with the finger.
          imageMatrix?.postTranslate(-distanceX, -distanceY)
          invalidate()
        }
        return true
      }
    })
  }

  fun hasRedo(): Boolean {
    return redoStack.isNotEmpty()
  }

  fun hasUndo(): Boolean {
    return undoStack.isNotEmpty()
  }

  fun hasContent(): Boolean {
    // True when there is undo history or a mask was set, even after every stroke was undone.
    return hasUndo() || sourceBitmap != null
  }

  /**
   * Rebuilds drawBitmap from scratch, because pixels that the undone action covered or cleared
   * cannot be restored any other way.
   */
  fun undo() {
    if (undoStack.isNotEmpty()) {
      val action = undoStack.pop()
      redoStack.push(action)
      actions.remove(action)
      redraw()
      invalidate()
    }
  }

  /**
   * The redone action is appended to actions, so on rebuild it lands on top of the others again.
   */
  fun redo() {
    if (redoStack.isNotEmpty()) {
      val action = redoStack.pop()
      undoStack.push(action)
      actions.add(action)
      redraw()
      invalidate()
    }
  }

  fun zoomToFit() {
    pivotX = width / 2F
    pivotY = height / 2F
    // The target is stored in scale so later pinch factors multiply from it.
    setScale(fitScale, pivotX, pivotY, true)
    scale = fitScale
  }

  fun zoomToMin() {
    pivotX = width / 2F
    pivotY = height / 2F
    setScale(minScale, pivotX, pivotY, true)
    scale = minScale
  }

  fun zoomToMax() {
    // Unlike zoomToFit and zoomToMin, this keeps the last pinch pivot instead of re-centring.
    setScale(maxScale, pivotX, pivotY, true)
    scale = maxScale
  }

  /**
   * Builds a black-on-white copy at image size: the source first, then strokes and rectangles in
   * black and eraser strokes in white, in action order, so later actions cover earlier ones.
   */
  fun createExportBitmap(): Bitmap {
    val result = Bitmap.createBitmap(
      canvasWidth,
      canvasHeight,
      Bitmap.Config.ARGB_8888
    )

    val resultCanvas = Canvas(result)
    resultCanvas.drawColor(Color.WHITE)
    // Drawn with drawPaint, whose SRC mode replaces the white ground with the source pixels,
    // transparent ones included.
    sourceBitmap?.let {
      resultCanvas.drawBitmap(
        it,
        null,
        RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()),
        drawPaint
      )
    }
    val rectPaint = Paint().apply {
      color = Color.BLACK
      style = Paint.Style.FILL_AND_STROKE
    }

    // Each paint copies drawPaint, keeping its round joins and caps, and takes the width recorded
    // in the action.
    actions.forEach { action ->
      val paint = Paint(drawPaint).apply {
        color = Color.BLACK
        strokeWidth = action.strokeWidth
      }
      when (action.type) {
        DrawMode.FREE_DRAW -> {
          resultCanvas.drawPath(action.path, paint)
        }

        DrawMode.RECTANGLE -> {
          action.rect?.let {
            resultCanvas.drawRect(it, rectPaint)
          }
        }

        DrawMode.ERASER -> {
          paint.color = Color.WHITE
          resultCanvas.drawPath(action.path, paint)
        }
      }
    }

    return result
  }

  val redoStack = Stack<DrawAction>()
  fun redraw() {
    // A new blank bitmap replaces the old one, so only the mask and the listed actions survive a
    // rebuild.
    drawBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    drawCanvas = Canvas(drawBitmap!!)
    maskBitmap?.also {
      drawCanvas?.drawBitmap(
        it,
        null,
        RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()),
        maskPaint
      )
    }
    // Colour and width are set per action so each replays as recorded; the shared paints are
    // restored after the loop.
    actions.forEach { action ->
      drawPaint.color = action.color
      drawPaint.strokeWidth = action.strokeWidth
      eraserPaint.strokeWidth = action.strokeWidth
      when (action.type) {
        DrawMode.FREE_DRAW -> {
          drawCanvas?.drawPath(action.path, drawPaint)
        }

        // Rectangles replay with rectPaint rather than the action's own colour.
        DrawMode.RECTANGLE -> {
          action.rect?.let { rect ->
            drawRect(rect, rectPaint)
          }
        }

        DrawMode.ERASER -> {
          drawCanvas?.drawPath(action.path, eraserPaint)
        }
      }
    }
    drawPaint.strokeWidth = strokeWidthBase
    eraserPaint.strokeWidth = strokeWidthBase
    drawPaint.color = paintColor

  }

  /**
   * 设置绘制模式
   */
  fun setDrawMode(mode: DrawMode) {
    drawMode = mode
    // Drops any open path so a stroke begun in one mode is not finished in another.
    currentPath = null
  }

  /**
   * 设置是否允许绘制
   */
  fun setEnableDraw(enable: Boolean) {
    drawEnabled = enable
  }

  fun setEnableScaleAndDrag(enable: Boolean) {
    scaleAndDragEnabled = enable
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    this.clickListener = listener
  }

  override fun setPhotoUri(uri: Uri) {
    zoomToFit()
    super.setPhotoUri(uri)
  }

  /**
   * 设置画笔颜色
   */
  fun setPaintColor(color: Int) {
    paintColor = color
    // Only drawPaint and later actions take the new colour; recorded actions, the mask and
    // rectPaint keep theirs.
    drawPaint.color = color
  }

  /**
   * 设置画笔宽度（dp）
   */
  fun setStrokeWidth(strokeWidthDp: Float) {
    // Recorded actions keep the width they were made with; only new strokes use this one.
    strokeWidthBase = DpConverter.toPx(strokeWidthDp)
    drawPaint.strokeWidth = DpConverter.toPx(strokeWidthDp)
    eraserPaint.strokeWidth = DpConverter.toPx(strokeWidthDp)
  }


  override fun canScrollHorizontally(direction: Int): Boolean {
    val rect = attacher.displayRect
    // A missing or empty display rect allows no scrolling; the 1-pixel margin keeps rounding at an
    // edge from counting as room to scroll.
    return !(rect == null || rect.isEmpty()) && if (direction > 0) {
      rect.right > width + 1
    } else {
      rect.left < -1f
    }
  }

  override fun canScrollVertically(direction: Int): Boolean {
    val rect = attacher.displayRect
    return !(rect == null || rect.isEmpty()) && if (direction > 0) {
      rect.bottom >= height + 1
    } else {
      rect.top <= -1f
    }
  }

  /**
   * Sets the image-pixel canvas and a new blank drawBitmap before the parent loads; actions and
   * both stacks are left as they are.
   */
  override fun onImageLoaded(bitmapWidth: Int, bitmapHeight: Int) {
    canvasHeight = bitmapHeight
    canvasWidth = bitmapWidth
    drawBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    drawCanvas = Canvas(drawBitmap!!)
    super.onImageLoaded(bitmapWidth, bitmapHeight)
    // Posted so width and height are those of the laid-out view.
    post {
      val viewWidth = width
      val viewHeight = height
      // Landscape images get fitScale 1. A 1000x2000 image in a 1080x1920 view has ratio 0.5 below
      // 0.5625, so fitScale = 1920/2000 = 0.96 and coverScale = 1080/1000 = 1.08; the clamp lifts
      // fitScale to 1, giving minScale 0.54 and maxScale 2.
      if (bitmapWidth > bitmapHeight) {
        fitScale = 1f
        coverScale = viewHeight / bitmapHeight.toFloat()
      } else {
        if (bitmapWidth.toFloat() / bitmapHeight < viewWidth.toFloat() / viewHeight) {
          fitScale = viewHeight / bitmapHeight.toFloat()
          coverScale = viewWidth / bitmapWidth.toFloat()
        } else {
          fitScale = viewWidth / bitmapWidth.toFloat()
          coverScale = viewHeight / bitmapHeight.toFloat()
        }
      }
      fitScale = max(1f, fitScale)
      minScale = fitScale * 0.54f
      maxScale = fitScale * 2f
      attacher.setMinimumScale(0.1f)
      // The attacher can zoom well past maxScale during a pinch; onTouchEvent snaps back to
      // maxScale on release.
      attacher.setMaximumScale(max(fitScale * 20, attacher.mediumScale + 0.1F))
      zoomToFit()
    }
  }

  /**
   * Strict comparisons, so a touch exactly on the image edge counts as outside.
   */
  private fun isTouchInImage(event: MotionEvent): Boolean {
    return attacher.displayRect != null &&
       event.x > attacher.displayRect.left && event.x < attacher.displayRect.right &&
       event.y > attacher.displayRect.top && event.y < attacher.displayRect.bottom
  }

  /**
   * 绘制动作数据类
   */
  data class DrawAction(
    var path: Path,
    var color: Int,
    val strokeWidth: Float,
    val type: DrawMode,
    var rect: RectF? = null
  )

  /**
   * The parent draws the photo first, then drawBitmap is stretched from image pixels onto the
   * display rect.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawBitmap?.let {
      canvas.drawBitmap(
        it,
        null,
        attacher.displayRect,
        bitmapPaint
      )
    }
    val rect = RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())

    // 绘制矩形预览
    if (attacher.displayRect != null) {
      val scaleMatrix = Matrix()
      canvas.clipRect(attacher.displayRect)
      // Maps image pixels onto the screen rect, the inverse of the touch mapping in onTouchEvent,
      // so the preview rectangle sits where it will be committed.
      scaleMatrix.setRectToRect(
        rect,
        attacher.displayRect,
        Matrix.ScaleToFit.FILL
      )
      if (drawMode == DrawMode.RECTANGLE && drawing) {
        val unScaleRect = RectF(rectLeft, rectTop, rectRight, rectBottom);
        scaleMatrix.mapRect(unScaleRect)
        canvas.drawRect(unScaleRect, rectPaint)
      }
    }
  }

  private fun drawRect(rect: RectF, paint: Paint) {
    drawCanvas?.drawRect(rect, paint)
  }

  /**
   * Two or more pointers, or a pinch not yet ended, go to zoom and pan; otherwise single touches
   * draw when drawing is enabled, and if not, any open action is committed and the event refused.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.pointerCount >=2 || multiTouch) {
      if (scaleAndDragEnabled) {
        multiTouch = true
        // A second finger during a stroke commits the stroke so far as its own action.
        if (drawing) {
          finishAction(event)
        }
        when (event.action and MotionEvent.ACTION_MASK) {
          MotionEvent.ACTION_DOWN -> {
            val canScrollLeft = canScrollHorizontally(-1)
            val canScrollRight = canScrollHorizontally(1)
            if (canScrollLeft || canScrollRight) {
              parent.requestDisallowInterceptTouchEvent(true)
            }
          }

          MotionEvent.ACTION_MOVE -> {
            if (multiTouch) {
              parent.requestDisallowInterceptTouchEvent(true)
            } else {
              if (event.x - lastTouchX > 0 && canScrollHorizontally(1)) {
                parent.requestDisallowInterceptTouchEvent(true)
              } else if (event.x - lastTouchX < 0 && canScrollHorizontally(-1)) {
                parent.requestDisallowInterceptTouchEvent(true)
              } else {
                parent.requestDisallowInterceptTouchEvent(false)
              }
            }
          }

          MotionEvent.ACTION_POINTER_DOWN -> {
            parent.requestDisallowInterceptTouchEvent(true)
          }

          // Releasing a pinch snaps scale back into the minScale to maxScale range.
          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            if (multiTouch) {
              when {
                scale < minScale -> zoomToMin()
                scale > maxScale -> zoomToMax()
              }
            }
            multiTouch = false
          }
        }
        scaleDetector!!.onTouchEvent(event)
        // While a pinch is in progress the gesture detector gets no events, so scrolls do not pan
        // during it.
        if (!scaleDetector!!.isInProgress) {
          gestureDetector!!.onTouchEvent(event)
        }
        lastTouchX = event.x
      } else {
        finishAction(event)
        return false
      }
    } else if (drawEnabled) {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // Returning false on down means this view gets no more events of that gesture.
          if (!isTouchInImage(event)) {
            return false
          }
          drawing = true
          drawingListener?.onDrawingStateChanged(true)
          // Maps the screen point into image pixels: with the display rect at x 100 and 500 wide
          // over a 1000-pixel image, screen x 350 gives (350 - 100) / 500 * 1000 = 500.
          val touchX = (event.x - attacher.displayRect.left) / attacher.displayRect.width() * canvasWidth
          val touchY = (event.y - attacher.displayRect.top) / attacher.displayRect.height() * canvasHeight

          rectLeft = touchX
          rectTop = touchY
          rectRight = touchX
          rectBottom = touchY

          if (drawMode == DrawMode.FREE_DRAW || drawMode == DrawMode.ERASER) {
            currentPath = Path()
            currentPath?.moveTo(touchX, touchY)
          }
        }

        MotionEvent.ACTION_MOVE -> {
          // Leaving the image commits the stroke so far and gives up the rest of the gesture.
          if (!isTouchInImage(event)) {
            // 结束当前绘制动作
            finishAction(event)
            return false
          }
          val touchX = (event.x - attacher.displayRect.left) / attacher.displayRect.width() * canvasWidth
          val touchY = (event.y - attacher.displayRect.top) / attacher.displayRect.height() * canvasHeight
          when (drawMode) {
            DrawMode.FREE_DRAW -> {
              currentPath?.lineTo(touchX, touchY)
              currentPath?.also {
                // The whole path so far is drawn again on each move, at base width over scale: a
                // 100-pixel base at scale 2 draws 50 image pixels wide.
                drawPaint.strokeWidth = strokeWidthBase / scale
                drawCanvas?.drawPath(it, drawPaint)
                drawPaint.strokeWidth = strokeWidthBase * scale
              }
            }

            DrawMode.RECTANGLE -> {
              rectRight = touchX
              rectBottom = touchY
            }

            DrawMode.ERASER -> {
              currentPath?.lineTo(touchX, touchY)
              currentPath?.also {
                eraserPaint.strokeWidth = strokeWidthBase / scale
                drawCanvas?.drawPath(it, eraserPaint)
                eraserPaint.strokeWidth = strokeWidthBase * scale
              }
            }
          }
        }

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          // An up with no stroke open is refused.
          if (!drawing) {
            return false
          }
          finishAction(event)
        }
      }
      invalidate()
    } else {
      finishAction(event)
      return false
    }
    return true
  }

  /**
   * Commits the open stroke or rectangle: it is drawn into drawBitmap, recorded with its
   * image-pixel width, added to actions and undoStack, and redoStack is cleared. It is called on
   * up and whenever a stroke is cut short.
   */
  fun finishAction(event: MotionEvent) {
    drawing = false
    // 处理路径类型结束
    val hasChange = when (drawMode) {
      DrawMode.FREE_DRAW, DrawMode.ERASER -> currentPath != null
      // All-zero corners are the reset state, so a rectangle from and to the image origin is not
      // recorded.
      DrawMode.RECTANGLE -> !(rectLeft == 0f && rectTop == 0f && rectRight == 0f && rectBottom == 0f)
    }
    if (!hasChange) return

    // The recorded width is base over current scale: base 100 at scale 2 is stored as 50.
    drawPaint.strokeWidth = strokeWidthBase / scale
    val action = when (drawMode) {
      DrawMode.FREE_DRAW -> {
        currentPath?.let { path -> drawCanvas?.drawPath(path, drawPaint) }
        DrawAction(currentPath!!, paintColor, drawPaint.strokeWidth, drawMode)
      }

      DrawMode.ERASER -> {
        // Eraser pixels were already cleared during moves, so only the action is recorded, with
        // the same width the moves used.
        DrawAction(currentPath!!, paintColor, drawPaint.strokeWidth, drawMode)
      }

      DrawMode.RECTANGLE -> {
        // 创建最终矩形
        drawRect(RectF(rectLeft, rectTop, rectRight, rectBottom), rectPaint)
        // A rectangle keeps an empty path; its shape is held in rect.
        DrawAction(
          Path(), // 不需要路径
          paintColor,
          rectPaint.strokeWidth,
          drawMode,
          RectF(rectLeft, rectTop, rectRight, rectBottom)
        )
      }

    }

    drawPaint.strokeWidth = strokeWidthBase * scale

    actions.add(action)
    undoStack.push(action)
    redoStack.clear()

    // 重置状态
    rectLeft = 0f
    rectTop = 0f
    rectRight = 0f
    rectBottom = 0f
    invalidate()
    currentPath = null
    drawingListener?.onDrawingStateChanged(false)
  }

  /**
   * Recolours the bitmap into the current paint colour as the mask and paints it straight onto
   * drawBitmap; before onImageLoaded drawCanvas is null, so the mask first shows at the next
   * redraw.
   */
  suspend fun setOriginMask(bitmap: Bitmap) {
    sourceBitmap = bitmap
    maskBitmap = MaskBitmapHelper.recolor(bitmap, paintColor)
    drawCanvas?.drawBitmap(
      maskBitmap!!,
      null,
      RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()),
      maskPaint
    )
  }

  /**
   * Like setOriginMask, but the mask keeps its own colours: it is one this view saved before with
   * saveColorfulMask.
   */
  fun setOriginMaskWithoutProcessing(bitmap: Bitmap) {
    sourceBitmap = bitmap
    maskBitmap = bitmap
    drawCanvas?.drawBitmap(bitmap, null, RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()), maskPaint)
    invalidate()
  }

  /** The photo at its loaded size with the strokes over it as they are shown, as a PNG. */
  fun saveDoodledImage(outputFile: File) {
    val result = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val shown = attacher.displayRect?.let { RectF(it) }
    val photo = topLevelDrawable
    // Without a display rect or drawable, only the strokes are saved, on transparency.
    if (shown != null && photo != null) {
      // The photo is drawn as the view draws it, then its shown rect is mapped onto the bitmap.
      canvas.save()
      // Drawable coordinates go through the display matrix to the screen, then from the shown rect
      // to image pixels, so the photo fills the bitmap as it fills the shown rect.
      canvas.concat(Matrix().apply {
        setRectToRect(shown, RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat()), Matrix.ScaleToFit.FILL)
      })
      canvas.concat(attacher.displayMatrix)
      photo.draw(canvas)
      canvas.restore()
    }
    // drawBitmap is already image-sized, so it is drawn 1:1 at the origin.
    drawBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    FileOutputStream(outputFile).use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  /**
   * The strokes alone, in their colours on a transparent ground, as a PNG; opaque drops the
   * strokes' see-through alpha.
   */
  fun saveColorfulMask(outputFile: File, opaque: Boolean) {
    val result = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    drawBitmap?.let { Canvas(result).drawBitmap(it, 0f, 0f, null) }
    if (opaque) {
      val pixels = IntArray(canvasWidth * canvasHeight)
      result.getPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight)
      for (i in pixels.indices) {
        // A pixel with any alpha gets alpha 0xFF through the OR with Color.BLACK, keeping its
        // colour channels; fully transparent pixels stay transparent.
        if (pixels[i] ushr 24 != 0) pixels[i] = pixels[i] or Color.BLACK
      }
      result.setPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight)
    }
    FileOutputStream(outputFile).use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  fun exportToFile(outputFile: File) {
    val exportBitmap = createExportBitmap()
    FileOutputStream(outputFile).use { fos ->
      exportBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
  }

  /**
   * Writes no file when recolor returns null.
   */
  suspend fun exportToFileWithWhiteAndTransparent(outputFile: File) {
    val exportBitmap = createExportBitmap()
    MaskBitmapHelper.recolor(exportBitmap, Color.WHITE)?.let { bitmap ->
      FileOutputStream(outputFile).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Skips the first layout, when the old height is zero, and any zero height.
    if (h == 0 || oldh == 0) {
      return;
    }
    // Checks for a display rect only once the queued work has run, then queues SizeChangedRunnable
    // for a later pass.
    post {
      val rect = attacher.displayRect
      if (rect != null) {
        post(SizeChangedRunnable(this@ValmeDexDoodleImageView))
      }
    }
  }

}
