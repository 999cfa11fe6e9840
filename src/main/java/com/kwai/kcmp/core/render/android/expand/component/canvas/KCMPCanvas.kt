/*
 * Bridges a script-side canvas API to Android drawing: parameters arrive as maps or JSON strings,
 * coordinates are converted to pixels, and drawing is forwarded to a CanvasDrawer that the shadow
 * node hands over once it reports "onReady". One lazily created PaintProps and one PathProps hold
 * all drawing state. Style commands such as fillStyle, lineWidth and font therefore change the
 * paint used by every later draw. Path commands (beginPath, moveTo, lineTo, curves, arc) build a
 * path that fill, stroke, drawPath or clip later consumes. Batched commands arrive as a JSON list
 * through call or callSync and run in order; until onReady, drawer is null, so drawing is skipped
 * while paint and path changes are still recorded.
 */
package com.kwai.kcmp.core.render.android.expand.component.canvas

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import canvas.CanvasDrawer
import canvas.CanvasProps
import canvas.CanvasShadowNode
import canvas.CanvasSizeInfo
import canvas.CanvasView
import canvas.ClearRectParams
import canvas.DrawCommand
import canvas.DrawErrorInfo
import canvas.PaintProps
import canvas.PathProps
import canvas.ToDataUrlParams
import canvas.ToDataUrlResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import component.KCMPComponent
import util.DimensionUtils
import logger.KCMPLogger
import render.CanvasComponent
import render.ShadowNode
import util.ColorUtils
import util.DpUtils

/**
 * Component for one canvas that owns that canvas's paint and path state; the init block at the end
 * registers the onReady handler that supplies drawer.
 */
class KCMPCanvas(private val appContext: Context) : KCMPComponent(appContext) {
    companion object {
        private const val TAG = "KCMPCanvas"

        /**
         * setProp registers these names, together with the touch names, as event callbacks instead
         * of passing them to the superclass.
         */
        private val CANVAS_EVENT_NAMES = setOf(
            "onDraw", // 绘制回调
            "onSizeChanged", // 尺寸变化回调
            "onReady", // 画布准备就绪回调
        )

        private val TOUCH_EVENT_NAMES = setOf(
            "onTouchStart", "onTouchMove", "onTouchEnd", "onTap",
        )

        private val ALL_EVENT_NAMES = CANVAS_EVENT_NAMES + TOUCH_EVENT_NAMES
    }

    /**
     * Gson is created on first use and shared by clearRect, batch parsing and toDataURL.
     */
    private val gsonLazy = lazy { Gson() }
    /**
     * One paint shared by every drawing method, so colour, style, width, dash and font set by one
     * command persist into all later commands.
     */
    private val paintPropsLazy = lazy {
        PaintProps(appContext)
    }
    private val pathPropsLazy = lazy {
        PathProps(appContext)
    }
    /**
     * Stays null until the shadow node fires onReady; every drawing call goes through ?. and is
     * skipped while it is null.
     */
    private var drawer: CanvasDrawer? = null

    /**
    画弧函数，圆，扇形
     */
    fun arc(params: Any?) {
        // Parameters that are not a map are ignored without logging.
        if (params !is Map<*, *>) return

        // Only Double values pass the cast; a missing key or a value of another type falls back to
        // 0.0.
        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0
        val radius = params["r"] as? Double ?: 0.0
        val sAngle = params["sAngle"] as? Double ?: 0.0
        val eAngle = params["eAngle"] as? Double ?: 0.0
        // Counterclockwise only when the value is exactly 1.0; a boolean value fails the Double
        // cast and counts as clockwise.
        val counterclockwise = (params["counterclockwise"] as? Double ?: 0.0) == 1.0

        // Centre and radius are converted to pixels before the bounding rectangle is built.
        val xDp = DimensionUtils.toPx(false, x.toFloat())
        val yDp = DimensionUtils.toPx(false, y.toFloat())
        val rDp = DimensionUtils.toPx(false, radius.toFloat())

        // 计算边界矩形
        val left = xDp - rDp
        // Bounding square of the circle, e.g. a centre of (50, 50) and a radius of 20 in pixels
        // give left 30, top 30, right 70, bottom 70.
        val top = yDp - rDp
        val right = xDp + rDp
        val bottom = yDp + rDp

        // 处理角度 (Android 角度是顺时针的，0度在右侧)
        val startAngle = Math.toDegrees(sAngle).toFloat()
        // Angles arrive in radians: sAngle 0 and eAngle π/2 give start 0° and sweep 90°, and sweep
        // becomes -90° when counterclockwise.
        var sweepAngle = Math.toDegrees(eAngle - sAngle).toFloat()

        // Android 绘制逆时针需要 sweepAngle 为负数
        // 如果 counterclockwise 为 false (顺时针)，sweepAngle = eAngle - sAngle
        // 如果 counterclockwise 为 true (逆时针)，sweepAngle = sAngle - eAngle (即 - Math.toDegrees(eAngle - sAngle))
        if (counterclockwise) {
            sweepAngle = -sweepAngle
        }

        // 检查是否是整圆
        val isFullCircle = Math.abs(sweepAngle) >= 359.99f
        // A sweep of 2π rarely converts to exactly 360 in float, so a small tolerance counts it as
        // a full circle in either direction.
        val paint = paintProps().paint()

        // A filled full circle is drawn as a circle, so no wedge line runs to the centre.
        if (isFullCircle && paint.style == Paint.Style.FILL) {
            drawer?.drawCircle(xDp, yDp, rDp, paint)
        } else {
            // 填充模式且不是整圆时连接到圆心，形成扇形
            val useCenter = paint.style == Paint.Style.FILL && !isFullCircle

            val rect = RectF(left, top, right, bottom)

            drawer?.drawArc(rect, startAngle, sweepAngle, useCenter, paint)

            // 描边模式下，再用黑色填充描边内侧的圆
            if (paint.style == Paint.Style.STROKE) {
                // The copy lets the extra fill use its own style and colour without changing the
                // shared paint.
                val innerPaint = Paint(paint)
                innerPaint.style = Paint.Style.FILL
                innerPaint.color = Color.BLACK
                drawer?.drawCircle(xDp, yDp, rDp - paint.strokeWidth, innerPaint)
            }
        }
    }

    /**
     * First call creates the PaintProps; later calls return the same instance.
     */
    fun paintProps(): PaintProps {
        return paintPropsLazy.value
    }

    fun pathProps(): PathProps {
        return pathPropsLazy.value
    }

    /**
     * 绘制路线cubic 3次贝塞尔曲线
     */
    fun bezierCurveTo(params: Any?) {
        if (params !is Map<*, *>) return

        // The two control points and the end point are converted separately and appended to the
        // current path; nothing is drawn until fill, stroke or drawPath.
        val cp1x = params["cp1x"] as? Double ?: 0.0
        val cp1y = params["cp1y"] as? Double ?: 0.0
        val cp2x = params["cp2x"] as? Double ?: 0.0
        val cp2y = params["cp2y"] as? Double ?: 0.0
        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        // 添加3次贝塞尔曲线到路径
        pathProps().cubicTo(
            DimensionUtils.toPx(false, cp1x.toFloat()),
            DimensionUtils.toPx(false, cp1y.toFloat()),
            DimensionUtils.toPx(false, cp2x.toFloat()),
            DimensionUtils.toPx(false, cp2y.toFloat()),
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
        )
    }

    /**
     * 清除指定矩形区域
     */
    fun clearRect(params: Any?) {
        try {
            // A JSON string (from call "clearCanvas") is parsed directly, and a map (from a batch
            // command) is serialized first, so both decode into ClearRectParams.
            val paramsStr = when (params) {
                is String -> params
                else -> gsonLazy.value.toJson(params)
            }
            // An empty string gives null params, and with Gson a null map serializes to "null" and
            // parses back to null; either way the whole canvas is cleared.
            val clearRectParams = if (paramsStr.isNotEmpty()) {
                gsonLazy.value.fromJson(paramsStr, ClearRectParams::class.java)
            } else {
                null
            }

            val x = clearRectParams?.x?.toFloat() ?: 0f
            val y = clearRectParams?.y?.toFloat() ?: 0f
            // A missing width or height defaults to the drawer's canvas size, or to 0 when there
            // is no drawer.
            val width = clearRectParams?.width?.toFloat() ?: (drawer?.canvasWidth() ?: 0).toFloat()
            val height = clearRectParams?.height?.toFloat() ?: (drawer?.canvasHeight() ?: 0).toFloat()

            drawer?.clearRect(
                DimensionUtils.toPx(false, x),
                DimensionUtils.toPx(false, y),
                DimensionUtils.toPx(false, width),
                DimensionUtils.toPx(false, height),
            )
        } catch (t: Throwable) {
            // Errors are logged and swallowed, so a bad clear never stops the batch that called
            // it.
            KCMPLogger.error(TAG, "Canvas clearRect error: ${t.message}", null)
        }
    }

    /**
    根据中心坐标和半径画一个圆形
     */
    fun drawCircle(params: Any?) {
        // The circle uses the shared paint as it is, so fill or stroke depends on the last
        // fillStyle or strokeStyle.
        if (params !is Map<*, *>) return

        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0
        val radius = params["r"] as? Double ?: 0.0

        drawer?.drawCircle(
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
            DimensionUtils.toPx(false, radius.toFloat()),
            paintProps().paint(),
        )
    }

    /**
    绘制线段
     */
    fun drawLine(params: Any?) {
        if (params !is Map<*, *>) return

        val startX = params["startX"] as? Double ?: 0.0
        val startY = params["startY"] as? Double ?: 0.0
        val endX = params["endX"] as? Double ?: 0.0
        val endY = params["endY"] as? Double ?: 0.0

        // save and restore bracket the line so canvas state changes inside do not leak.
        drawer?.run {
            save()
            // A copy forced to STROKE keeps the line visible after fillStyle has set the shared
            // paint to FILL, and leaves the shared paint unchanged.
            val paint = Paint(paintProps().paint())
            paint.style = Paint.Style.STROKE

            // 使用Path绘制线段
            val linePath = Path()
            linePath.moveTo(
                DimensionUtils.toPx(false, startX.toFloat()),
                DimensionUtils.toPx(false, startY.toFloat()),
            )
            linePath.lineTo(
                DimensionUtils.toPx(false, endX.toFloat()),
                DimensionUtils.toPx(false, endY.toFloat()),
            )

            drawPath(linePath, paint)
            restore()
        }
    }

    fun drawRect(params: Any?) {
        if (params !is Map<*, *>) return

        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0
        val width = params["width"] as? Double ?: 0.0
        val height = params["height"] as? Double ?: 0.0

        val left = DimensionUtils.toPx(false, x.toFloat())
        val top = DimensionUtils.toPx(false, y.toFloat())
        // Width and height are converted on their own and added to the converted origin, e.g. x 10
        // and width 20 give right = px(10) + px(20).
        val right = left + DimensionUtils.toPx(false, width.toFloat())
        val bottom = top + DimensionUtils.toPx(false, height.toFloat())

        drawer?.run {
            drawRect(
                RectF(left, top, right, bottom),
                paintProps().paint(),
            )
        }
    }

    fun drawText(params: Any?, isStroke: Boolean) {
        if (params !is Map<*, *>) return

        val text = params["text"] as? String ?: ""
        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        drawer?.run {
            save()

            // 应用样式
            paintProps().setStyle(
                if (isStroke) {
                    Paint.Style.STROKE
                } else {
                    Paint.Style.FILL
                },
            )

            // 绘制文本
            drawText(
                text = text,
                x = DpUtils.dpToPx(x.toFloat()),
                y = DpUtils.dpToPx(y.toFloat()),
                paint = paintProps().paint(),
            )

            restore()
        }
    }

    fun setFont(params: Any?) {
        if (params !is Map<*, *>) return

        val weight = params["weight"] as? String ?: ""
        val size = params["size"] as? Double ?: 12.0
        val style = params["style"] as? String
        val family = params["family"] as? String

        // 应用字体属性
        if (weight == "bold") {
            paintProps().setBold(true)
        } else {
            paintProps().setBold(false)
        }

        val textSize = size.toFloat()
        // Size defaults to 12 when absent and is converted from dp to pixels before it is applied
        // as the text size.
        paintProps().setTextSize(DpUtils.dpToPx(textSize))
    }

    fun setLineCap(params: Any?) {
        if (params !is Map<*, *>) return

        val style = params["style"] as? String ?: "butt"
        val capMap = mapOf(
            "butt" to Paint.Cap.BUTT,
            "round" to Paint.Cap.ROUND,
            "square" to Paint.Cap.SQUARE,
        )

        // An unknown cap name leaves the current cap unchanged; the cap is written straight onto
        // the shared paint.
        capMap[style]?.also {
            paintProps().paint().strokeCap = it
        }
    }

    fun setLineDash(params: Any?) {
        if (params !is Map<*, *>) return

        val intervals = params["intervals"] as? List<*>
        // A missing list or one with fewer than two entries removes any dash, because
        // DashPathEffect needs at least one on/off pair.
        if (intervals == null || intervals.size < 2) {
            // 清除dash效果
            paintProps().clearPathEffect()
        } else {
            // Each interval is converted to pixels, and a non-Double entry becomes 0, e.g. [4.0,
            // 2.0] gives px(4) on and px(2) off, starting at phase 0.
            val dashArray = FloatArray(intervals.size) { index ->
                DimensionUtils.toPx(false, (intervals[index] as? Double)?.toFloat() ?: 0f)
            }
            val phase = 0f
            paintProps().setPathEffect(DashPathEffect(dashArray, phase))
        }
    }

    fun lineTo(params: Any?) {
        if (params !is Map<*, *>) return

        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        // Extends the current path from its last point; without an earlier moveTo the path starts
        // from its default origin.
        pathProps().lineTo(
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
        )
    }

    fun moveTo(params: Any?) {
        if (params !is Map<*, *>) return

        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        // Starts a new contour in the shared path without drawing.
        pathProps().moveTo(
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
        )
    }

    /**
    绘制二次贝塞尔曲线
     */
    fun quadraticCurveTo(params: Any?) {
        if (params !is Map<*, *>) return

        val cpx = params["cpx"] as? Double ?: 0.0
        val cpy = params["cpy"] as? Double ?: 0.0
        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        // 添加二次贝塞尔曲线到路径
        pathProps().quadTo(
            DimensionUtils.toPx(false, cpx.toFloat()),
            DimensionUtils.toPx(false, cpy.toFloat()),
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
        )
    }

    /**
    坐标系原点平移，可以改变绘图起点
     */
    fun translate(params: Any?) {
        // The offset is converted to pixels, unlike scale and rotate in the batch, which pass
        // their values through unchanged.
        if (params !is Map<*, *>) return

        val x = params["x"] as? Double ?: 0.0
        val y = params["y"] as? Double ?: 0.0

        drawer?.translate(
            DimensionUtils.toPx(false, x.toFloat()),
            DimensionUtils.toPx(false, y.toFloat()),
        )
    }

    /**
     * 解析 JSON 形式的绘制命令列表并依次执行，单条命令出错不影响后续命令
     */
    fun executeBatchDrawCommands(params: String?) {
        // Null or empty input does nothing; a JSON parse failure propagates to the caller, since
        // only single commands are caught below.
        if (params.isNullOrEmpty()) return

        // A TypeToken carries the generic List<DrawCommand> type that a plain class literal
        // cannot.
        val commandsType = object : TypeToken<List<DrawCommand>>() {}.type
        val commands = gsonLazy.value.fromJson<List<DrawCommand>>(params, commandsType)

        // Commands run strictly in list order, because style and path commands change state that
        // later draw commands read.
        commands.forEach { command ->
            val action = command.action
            val commandParams = command.params

            try {
                when (action) {
                    // 颜色和样式
                    "clearRect" -> clearRect(commandParams)
                    "fillStyle" -> {
                        // return@forEach skips only this command and moves on to the next one.
                        if (commandParams !is Map<*, *>) return@forEach

                        // fillStyle sets both the colour and the FILL style, so later shapes and
                        // text are filled until a strokeStyle arrives.
                        val colorStr = commandParams["style"].toString()
                        paintProps().setColor(colorStr)
                        paintProps().setStyle(Paint.Style.FILL)
                    }

                    "strokeStyle" -> {
                        if (commandParams !is Map<*, *>) return@forEach

                        // A missing style key skips the command, leaving the colour and style as
                        // they were.
                        val colorStr = commandParams["style"]?.toString() ?: return@forEach
                        paintProps().setColor(colorStr)
                        paintProps().setStyle(Paint.Style.STROKE)
                    }

                    "lineWidth" -> {
                        if (commandParams !is Map<*, *>) return@forEach

                        val width = commandParams["width"] as? Double ?: 0.0
                        paintProps().setStrokeWidth(DimensionUtils.toPx(false, width.toFloat()))
                    }

                    "lineCap" -> setLineCap(commandParams)
                    "lineDash" -> setLineDash(commandParams)
                    "textAlign" -> {
                        // textAlign expects its params as a bare string, not a map.
                        if (commandParams !is String) return@forEach

                        paintProps().setTextAlign(commandParams)
                    }

                    "font" -> setFont(commandParams)
                    "drawLine" -> drawLine(commandParams)
                    "drawRect" -> drawRect(commandParams)
                    "drawCircle" -> drawCircle(commandParams)
                    "drawText" -> drawText(commandParams, false)
                    "fillText" -> drawText(commandParams, false)
                    "strokeText" -> drawText(commandParams, true)
                    "drawArc" -> arc(commandParams)
                    "drawPath" -> drawer?.drawPath(pathProps().path(), paintProps().paint())
                    "drawImage" -> KCMPLogger.warn(TAG, "drawImage not implemented yet", null)
                    "drawColor" -> {
                        if (commandParams !is Map<*, *>) return@forEach

                        val colorStr = commandParams["color"].toString()
                        drawer?.drawColor(ColorUtils.parseColor(0, colorStr))
                    }

                    "drawOval" -> KCMPLogger.warn(TAG, "drawOval not implemented yet", null)

                    // Path绘制
                    "beginPath" -> pathProps().reset()
                    "closePath" -> pathProps().close()
                    "moveTo" -> moveTo(commandParams)
                    "lineTo" -> lineTo(commandParams)
                    "bezierCurveTo" -> bezierCurveTo(commandParams)
                    "quadraticCurveTo" -> quadraticCurveTo(commandParams)
                    "arc" -> arc(commandParams)
                    "fill" -> {
                        // fill and stroke change the shared paint style permanently before drawing
                        // the current path.
                        paintProps().setStyle(Paint.Style.FILL)
                        drawer?.drawPath(pathProps().path(), paintProps().paint())
                    }

                    "stroke" -> {
                        paintProps().setStyle(Paint.Style.STROKE)
                        drawer?.drawPath(pathProps().path(), paintProps().paint())
                    }

                    "clipPath" -> KCMPLogger.warn(TAG, "clipPath not implemented yet", null)
                    "clip" -> drawer?.clipPath(pathProps().path())

                    // 样式和变换
                    "scale" -> {
                        if (commandParams !is Map<*, *>) return@forEach

                        // Scale factors default to 1.0, meaning no scaling, and are not converted
                        // to pixels because they are ratios.
                        val x = commandParams["x"] as? Double ?: 1.0
                        val y = commandParams["y"] as? Double ?: 1.0

                        drawer?.scale(x.toFloat(), y.toFloat())
                    }

                    "rotate" -> {
                        if (commandParams !is Map<*, *>) return@forEach

                        // rotate takes degrees directly, unlike arc, which takes radians.
                        val degrees = commandParams["degrees"] as? Double ?: 0.0
                        drawer?.rotate(degrees.toFloat())
                    }

                    "translate" -> translate(commandParams)
                    "save" -> drawer?.save()
                    "restore" -> drawer?.restore()

                    // 复合命令
                    "reset" -> {
                        // Reset clears paint and path state, then passes the same params to
                        // clearRect, so without a rectangle the whole canvas is cleared.
                        paintProps().reset()
                        pathProps().reset()
                        clearRect(commandParams)
                    }

                    else -> KCMPLogger.warn(TAG, "Unknown draw command: $action", null)
                }
            } catch (t: Throwable) {
                // One failing command is logged and the loop goes on to the next command.
                KCMPLogger.error(TAG, "Error executing draw command $action: ${t.message}", null)
            }
        }
    }

    override fun createView(
        context: Context,
        shadow: ShadowNode,
    ): CanvasComponent {
        // The shadow node must be a CanvasShadowNode, or the cast throws.
        return CanvasView(context, shadow as CanvasShadowNode)
    }

    override fun setProp(propKey: String, propValue: Any): Boolean {
        // The props and shadow node are cast to the canvas types; each boolean case also throws if
        // propValue is not a Boolean.
        val canvasProps = props() as CanvasProps
        val eventHandlerManager = (shadowNode() as CanvasShadowNode).eventCenter()

        return when (propKey) {
            "antiAlias" -> {
                canvasProps.setAntiAlias(propValue as Boolean)
                true
            }

            "imageSmoothingEnabled" -> {
                canvasProps.setImageSmoothingEnabled(propValue as Boolean)
                true
            }

            "enableBatchDraw" -> {
                canvasProps.setEnableBatchDraw(propValue as Boolean)
                true
            }

            in ALL_EVENT_NAMES -> {
                // Function types are erased at runtime, so this cast only checks for a
                // one-argument function, and a mismatch surfaces when the event fires.
                val eventCallback = propValue as (Any?) -> Unit

                // Each registration wraps the callback; whether a repeated setProp replaces the
                // earlier handler depends on the event centre.
                eventHandlerManager.register(propKey) { eventCallback(it) }

                true
            }

            else -> super.setProp(propKey, propValue)
        }
    }

    override fun createShadowNode(context: Context): ShadowNode {
        return CanvasShadowNode(context)
    }

    override fun call(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        // Results reach the script only through callback; an unknown method throws
        // IllegalStateException.
        when (method) {
            "clearCanvas" -> clearRect(params)
            "requestDraw" -> requestDraw()
            "measureText" -> {
                try {
                    // measureText passes the measurement to callback, and gives "" for empty input
                    // or on any error, so the caller always gets a reply.
                    if (params != null && params.isNotEmpty()) {
                        val paint = paintProps().measureText(params)
                        callback?.invoke(paint)
                    } else {
                        callback?.invoke("")
                    }
                } catch (t: Throwable) {
                    KCMPLogger.error(TAG, "Error measuring text: ${t.message}", null)
                    callback?.invoke("")
                }
            }

            "batchDraw" -> executeBatchDrawCommands(params)
            "toDataURL" -> {
                // Null params become an empty JSON object, so parsing still yields a
                // ToDataUrlParams.
                val result = gsonLazy.value.fromJson(
                    params ?: "{}",
                    ToDataUrlParams::class.java,
                )
                // With no drawer yet, the reply carries a null dataUrl.
                val dataUrl = if (drawer != null) {
                    val fileType = result.type
                    "data:$fileType;base64,..."
                } else {
                    null
                }

                callback?.invoke(gsonLazy.value.toJson(ToDataUrlResult(dataUrl)))
            }

            else -> throw IllegalStateException("unknown method: $method")
        }

        // call always returns null; any result goes to the callback.
        return null
    }

    /**
     * callSync handles only batchDraw and requestDraw; other method names are ignored without
     * error, and exceptions are logged.
     */
    override fun callSync(method: String, params: String?): Any? {
        try {
            when (method) {
                "batchDraw" -> executeBatchDrawCommands(params)
                "requestDraw" -> requestDraw()
            }
        } catch (t: Throwable) {
            KCMPLogger.error(TAG, "Error in callSync method: ${t.message}", null)
        }

        return null
    }

    /**
     * 按当前画布尺寸向前端派发 onDraw 事件，失败时派发 onDrawError
     */
    fun requestDraw() {
        // Does nothing before onReady, because there is no drawer to read a size from.
        drawer?.let { currentDrawer ->
            try {
                val w = currentDrawer.canvasWidth()?.toFloat() ?: 0f
                val h = currentDrawer.canvasHeight()?.toFloat() ?: 0f
                // Pixel sizes are converted to dp and truncated by toInt, e.g. 1080.0 px at a
                // density of 3 gives 360.
                val canvasInfo = CanvasSizeInfo(DpUtils.pxToDp(w).toInt(), DpUtils.pxToDp(h).toInt())
                (shadowNode() as CanvasShadowNode).eventCenter().dispatch("onDraw", canvasInfo)
            } catch (t: Throwable) {
                KCMPLogger.error(TAG, "Canvas draw callback error: ${t.message}", null)

                // On failure the front end gets onDrawError with the message and the current time
                // in milliseconds instead of onDraw.
                val drawErrorInfo = DrawErrorInfo(t.message, System.currentTimeMillis())
                (shadowNode() as CanvasShadowNode).eventCenter().dispatch("onDrawError", drawErrorInfo)
            }
        }
    }

    /**
     * The shadow node is released before the superclass teardown.
     */
    override fun onDestroy() {
        (shadowNode() as CanvasShadowNode).release()
        super.onDestroy()
    }

    /**
     * The init block runs after the property initializers above it, so drawer is set only later,
     * when onReady fires; onDraw is then dispatched with the same payload so the script can draw
     * right away.
     */
    init {
        (shadowNode() as CanvasShadowNode).eventCenter().register("onReady") { data ->
            drawer = (shadowNode() as CanvasShadowNode).canvasDrawer()

            (shadowNode() as CanvasShadowNode).eventCenter().dispatch("onDraw", data)
        }
    }
}
