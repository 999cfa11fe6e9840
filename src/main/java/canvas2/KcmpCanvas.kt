/*
 * Turns drawing commands from a script side into calls on a bound CanvasWrapper and reports draw
 * events back. When the node emits "onReady", the wrapper is taken from the node and "onDraw" is
 * emitted. The script then sends commands through invokeMethod or invokeMethodWithCallback, either
 * as a JSON batch or one method at a time. Each command is handled by executeCommand, which reads
 * numeric fields from a Map, converts them and either changes the shared paintState and pathState
 * or draws on the wrapper. Style and path commands therefore have to come before the draw commands
 * that use them, and until the wrapper is bound the drawing calls do nothing.
 */
package canvas2

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF

import app.canvas.BridgeRequest
import app.canvas.CanvasProps
import app.canvas.CanvasShadow
import app.canvas.CanvasSize
import app.canvas.CanvasUiView
import app.canvas.CanvasWrapper
import app.canvas.DataResult
import app.canvas.ImageEncodeOptions
import app.canvas.OptionalBounds
import app.canvas.PaintState
import app.canvas.PartialResult
import app.canvas.PathState

import app.unit.ColorParser
import app.unit.DpConverter

import app.dimen.UnitConverter

import event.EventEmitter

import app.view5.KcmpBaseView

import com.google.gson.Gson

import log.Log2

import com.google.gson.reflect.TypeToken

open class KcmpCanvas(context: Context) : KcmpBaseView<CanvasShadow, CanvasUiView>(context) {

    /**
     * The TypeToken subclass keeps the List<BridgeRequest> type argument, so Gson builds
     * BridgeRequest elements rather than untyped maps.
     */
    class DrawCommandListType : TypeToken<List<BridgeRequest>>()

    private val viewContext: Context = context
    /**
     * Each lazy helper is created on first use and then shared by every command for the life of
     * the view.
     */
    private val gson by lazy { createGson() }
    private val paintState by lazy { createPaintState() }
    private val pathState by lazy { createPathState() }
    /**
     * Stays null until onReady binds it, and every drawing path checks it first.
     */
    private var nativeCanvas: CanvasWrapper? = null

    /**
     * Registered in init so that the onReady listener exists from construction onward.
     */
    init {
        registerCallbacks()
    }

    private fun createGson(): Gson = Gson()

    private fun createPaintState(): PaintState = PaintState(viewContext)

    private fun createPathState(): PathState = PathState(viewContext)

    private fun registerCallbacks() {
        node.eventEmitter().on("onReady") { redrawOnReady(it) }
    }

    /**
     * Binding comes before the re-emit. Commands sent from the script's onDraw handler then find
     * nativeCanvas set, where they would otherwise be dropped by the null checks.
     */
    private fun redrawOnReady(value: Any?) {
        bindCanvas()
        node.eventEmitter().emit("onDraw", value)
    }

    private fun bindCanvas() {
        nativeCanvas = node.wrapper()
    }

    override fun onDestroy() {
        node.release()
        super.onDestroy()
    }

    /**
     * Does nothing without a bound wrapper. For example, if pxToDp returns 359.7 for the width,
     * the script receives 359.
     */
    private fun drawFrame() {
        val canvas = nativeCanvas ?: return
        runCatching {
            // The bound canvas's size in px goes to the script side in dp, truncated to Int.
            val width = util.DpConverter.pxToDp(canvas.canvas?.width?.toFloat() ?: 0f).toInt()
            val height = util.DpConverter.pxToDp(canvas.canvas?.height?.toFloat() ?: 0f).toInt()
            node.eventEmitter().emit("onDraw", CanvasSize(width, height))
        }.onFailure { error ->
            Log2.error("KCMPCanvas", "Canvas draw callback error: ${error.message}")
            // A failure is also sent to the script as "onDrawError" carrying the message and the
            // current time in milliseconds.
            node.eventEmitter().emit(
                "onDrawError",
                PartialResult(error = error.message, timestamp = System.currentTimeMillis())
            )
        }
    }

    /**
     * Null or empty JSON is ignored. Malformed JSON throws from Gson; invokeMethod catches and
     * logs it, but invokeMethodWithCallback does not.
     */
    private fun batchDraw(dataJson: String?) {
        dataJson?.takeIf { it.isNotEmpty() }?.let {
            val commands = gson.fromJson<List<BridgeRequest>>(it, DrawCommandListType().type)
            applyBatch(commands)
        }
    }

    /**
     * Commands run in list order. Each one is wrapped separately in executeCommand, so one failing
     * command does not stop the rest.
     */
    private fun applyBatch(commands: List<BridgeRequest>) =
        commands.forEach { executeCommand(it.method, it.params) }

    /**
     * Handlers read numbers as Double, which is the type Gson gives JSON numbers inside untyped
     * maps; a missing value or a value of another type falls back to each handler's default. "arc"
     * and "drawArc" share one handler, as do "drawText" and "fillText". "drawPath" uses the
     * current paint style unchanged, while "stroke" and "fill" set the style first.
     */
    private fun executeCommand(command: String, data: Any?) {
        runCatching {
            when (command) {
                "save" -> nativeCanvas?.save()
                "restore" -> nativeCanvas?.restore()
                "scale" -> scale(data)
                "rotate" -> rotate(data)
                "translate" -> translate(data)
                "clipPath" -> clipPath(data)
                "clip" -> nativeCanvas?.clipPath(pathState.getPath())
                "fillStyle" -> setFillStyle(data)
                "strokeStyle" -> setStrokeStyle(data)
                "lineWidth" -> setLineWidth(data)
                "lineCap" -> setLineCap(data)
                "lineDash" -> setLineDash(data)
                "textAlign" -> setTextAlign(data)
                "font" -> setFont(data)
                "beginPath" -> pathState.reset()
                "moveTo" -> moveTo(data)
                "closePath" -> pathState.closePath()
                "lineTo" -> lineTo(data)
                "bezierCurveTo" -> bezierCurveTo(data)
                "quadraticCurveTo" -> quadraticCurveTo(data)
                "arc" -> drawArc(data)
                "drawPath" -> nativeCanvas?.drawPath(paintState.getPaint(), pathState.getPath())
                "clearRect" -> clearRect(data)
                "reset" -> reset(data)
                "drawRect" -> drawRect(data)
                "drawCircle" -> drawCircle(data)
                "drawOval" -> drawOval(data)
                "drawLine" -> drawLine(data)
                "drawArc" -> drawArc(data)
                "drawImage" -> drawImage(data)
                "drawText" -> drawText(data, isStroke = false)
                "fillText" -> drawText(data, isStroke = false)
                "strokeText" -> drawText(data, isStroke = true)
                "stroke" -> stroke()
                "fill" -> fill()
                "drawColor" -> drawColor(data)
                else -> Log2.warn("KCMPCanvas", "Unknown draw command: $command")
            }
        }.onFailure {
            // An unknown command name is only warned about and never reaches this handler.
            Log2.error("KCMPCanvas", "Error executing draw command $command: ${it.message}")
        }
    }

    private fun drawArc(v: Any?) {
        val data = v as? Map<*, *> ?: return
        val cx = UnitConverter.convert(false, (data["x"] as? Double ?: 0.0).toFloat())
        val cy = UnitConverter.convert(false, (data["y"] as? Double ?: 0.0).toFloat())
        val r = UnitConverter.convert(false, (data["r"] as? Double ?: 0.0).toFloat())
        val startRad = data["sAngle"] as? Double ?: 0.0
        val endRad = data["eAngle"] as? Double ?: 0.0
        // Only the number 1 selects counterclockwise. Any other value or type, including a
        // boolean, counts as clockwise.
        val ccw = (data["counterclockwise"] as? Double ?: 0.0) == 1.0

        // Builds the circle's bounding square; for example, centre (50, 50) with radius 20 gives
        // 30, 30, 70, 70 after conversion.
        val left = cx - r
        val top = cy - r
        val right = cx + r
        val bottom = cy + r
        val rect = RectF(left, top, right, bottom)

        // Math.toDegrees(π/2) gives 90. Android measures arc angles clockwise from the positive x
        // axis.
        val startDeg = Math.toDegrees(startRad).toFloat()
        val sweepRad = endRad - startRad
        val sweepDeg = Math.toDegrees(sweepRad).toFloat()

        // A negative sweep makes Android draw counterclockwise. For example, start 0 and end π/2
        // with ccw set gives a sweep of -270.
        val finalSweep = if (ccw) (if (sweepDeg <= -360f) -360f else -((360f - sweepDeg % 360f) % 360f)) else sweepDeg
        // The small tolerance accepts a 2π sweep that converts to slightly under 360 because of
        // float rounding.
        val isFullCircle = Math.abs(finalSweep) >= 359.99f
        val p = paintState.getPaint()
        val canvas = nativeCanvas

        // A filled full turn is drawn as a plain circle, which avoids a wedge back to the centre.
        if (isFullCircle && p.style == Paint.Style.FILL) {
            canvas?.drawCircle(p, cx, cy, r)
            return
        }

        // With useCenter, Android draws a filled partial arc as a pie slice. Stroked arcs pass
        // false and get only the curve.
        val useCenter = p.style == Paint.Style.FILL && !isFullCircle
        canvas?.drawArc(p, rect, startDeg, finalSweep, useCenter)

        // A stroked arc also gets its inside filled in black
        if (p.style == Paint.Style.STROKE) {
            // Paint(p) copies the paint, so the shared paint keeps its stroke style and colour.
            // The inner radius is r minus the stroke width; for example, r 20 and stroke 4 give
            // 16.
            val fillP = Paint(p).apply {
                style = Paint.Style.FILL
                color = 0xFF000000.toInt()
            }
            canvas?.drawCircle(fillP, cx, cy, r - p.strokeWidth)
        }
    }

    /**
     * Only extends pathState. Nothing appears until stroke, fill or drawPath runs.
     */
    private fun quadraticCurveTo(data: Any?) {
        val map = data as? Map<*, *> ?: return
        pathState.quadTo(
            UnitConverter.convert(false, (map["cpx"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (map["cpy"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (map["x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (map["y"] as? Double ?: 0.0).toFloat())
        )
    }

    /**
     * Replaces the current path with this one segment and leaves the shared paint set to STROKE.
     * restore() does not undo either change, because both live in paintState and pathState, not in
     * the wrapper.
     */
    private fun drawLine(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val sx = args["startX"] as? Double ?: 0.0
        val sy = args["startY"] as? Double ?: 0.0
        val ex = args["endX"] as? Double ?: 0.0
        val ey = args["endY"] as? Double ?: 0.0
        // Returns before any path or paint change when no wrapper is bound.
        val canvas = nativeCanvas ?: return

        canvas.save()
        paintState.setStyle(Paint.Style.STROKE)
        pathState.reset()
        pathState.moveTo(
            UnitConverter.convert(false, sx.toFloat()),
            UnitConverter.convert(false, sy.toFloat())
        )
        pathState.lineTo(
            UnitConverter.convert(false, ex.toFloat()),
            UnitConverter.convert(false, ey.toFloat())
        )
        canvas.drawPath(paintState.getPaint(), pathState.getPath())
        canvas.restore()
    }

    /**
     * Starts a new subpath at the converted point without drawing anything.
     */
    private fun moveTo(data: Any?) {
        val args = data as? Map<*, *> ?: return
        pathState.moveTo(
            UnitConverter.convert(false, (args["x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["y"] as? Double ?: 0.0).toFloat())
        )
    }

    private fun lineTo(data: Any?) {
        val args = data as? Map<*, *> ?: return
        pathState.lineTo(
            UnitConverter.convert(false, (args["x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["y"] as? Double ?: 0.0).toFloat())
        )
    }

    private fun bezierCurveTo(data: Any?) {
        val args = data as? Map<*, *> ?: return
        pathState.cubicTo(
            UnitConverter.convert(false, (args["cp1x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["cp1y"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["cp2x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["cp2y"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["x"] as? Double ?: 0.0).toFloat()),
            UnitConverter.convert(false, (args["y"] as? Double ?: 0.0).toFloat())
        )
    }

    /**
     * Width and height are converted and then added to the converted left and top. A negative
     * width gives a right edge left of the left edge. The current paint style decides whether the
     * rectangle is filled or stroked.
     */
    private fun drawRect(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val left = UnitConverter.convert(false, (args["x"] as? Double ?: 0.0).toFloat())
        val top = UnitConverter.convert(false, (args["y"] as? Double ?: 0.0).toFloat())
        val right = left + UnitConverter.convert(false, (args["width"] as? Double ?: 0.0).toFloat())
        val bottom = top + UnitConverter.convert(false, (args["height"] as? Double ?: 0.0).toFloat())
        nativeCanvas?.drawRect(paintState.getPaint(), RectF(left, top, right, bottom))
    }

    private fun drawCircle(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val cx = UnitConverter.convert(false, (args["x"] as? Double ?: 0.0).toFloat())
        val cy = UnitConverter.convert(false, (args["y"] as? Double ?: 0.0).toFloat())
        val radius = UnitConverter.convert(false, (args["r"] as? Double ?: 0.0).toFloat())
        nativeCanvas?.drawCircle(paintState.getPaint(), cx, cy, radius)
    }

    private fun drawOval(data: Any?) {
        Log2.warn("KCMPCanvas", "drawOval not implemented yet")
    }

    private fun drawImage(data: Any?) {
        Log2.warn("KCMPCanvas", "drawImage not implemented yet")
    }

    /**
     * Missing text draws an empty string. Unlike the path commands, x and y go through
     * DpConverter.dpToPxValue instead of UnitConverter. The STROKE or FILL style set here stays on
     * the shared paint after restore.
     */
    private fun drawText(data: Any?, isStroke: Boolean) {
        val args = data as? Map<*, *> ?: return
        val text = args["text"] as? String ?: ""
        val x = args["x"] as? Double ?: 0.0
        val y = args["y"] as? Double ?: 0.0
        val canvas = nativeCanvas ?: return

        canvas.save()
        paintState.setStyle(if (isStroke) Paint.Style.STROKE else Paint.Style.FILL)
        canvas.drawText(
            paintState.getPaint(),
            text,
            DpConverter.dpToPxValue(x.toFloat()),
            DpConverter.dpToPxValue(y.toFloat())
        )
        canvas.restore()
    }

    /**
     * The path is not reset afterwards, so a later fill draws the same path again. The STROKE
     * style also carries over to later drawRect and drawCircle calls.
     */
    private fun stroke() {
        paintState.setStyle(Paint.Style.STROKE)
        nativeCanvas?.drawPath(paintState.getPaint(), pathState.getPath())
    }

    private fun fill() {
        paintState.setStyle(Paint.Style.FILL)
        nativeCanvas?.drawPath(paintState.getPaint(), pathState.getPath())
    }

    /**
     * A missing "color" key is turned into the string "null" by toString before it reaches
     * ColorParser.
     */
    private fun drawColor(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val color = args["color"].toString()
        nativeCanvas?.drawColor(ColorParser.parseColor(color))
    }

    /**
     * Accepts a JSON string (from clearCanvas) or a map (from the batch commands), and
     * re-serialises a map to JSON so that both forms parse into OptionalBounds. Null data becomes
     * "null", which Gson parses to null, so the whole canvas is cleared. Missing width or height
     * falls back to the wrapper canvas's pixel size, and that value also goes through
     * UnitConverter.
     */
    private fun clearRect(data: Any?) {
        runCatching {
            val rectString = if (data is String) data else gson.toJson(data)
            val rect = if (rectString.isNotEmpty()) gson.fromJson(rectString, OptionalBounds::class.java) else null
            val clearX = rect?.x ?: 0f
            val clearY = rect?.y ?: 0f
            val clearWidth = rect?.width ?: nativeCanvas?.canvas?.width?.toFloat() ?: 0f
            val clearHeight = rect?.height ?: nativeCanvas?.canvas?.height?.toFloat() ?: 0f

            nativeCanvas?.clearRect(
                UnitConverter.convert(false, clearX),
                UnitConverter.convert(false, clearY),
                UnitConverter.convert(false, clearWidth),
                UnitConverter.convert(false, clearHeight)
            )
        }.onFailure {
            // Errors are logged here and not rethrown, so reset completes even if the clear fails.
            Log2.error("KCMPCanvas", "Canvas clearRect error: ${it.message}")
        }
    }

    private fun clipPath(data: Any?) {
        Log2.warn("KCMPCanvas", "clipPath not implemented yet")
    }

    /**
     * Paint and path go back to their defaults first, then the area given by the same data is
     * cleared.
     */
    private fun reset(data: Any?) {
        paintState.reset()
        pathState.reset()
        clearRect(data)
    }

    /**
     * The angle is passed on in degrees without unit conversion.
     */
    private fun rotate(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val degrees = args["degrees"] as? Double ?: 0.0
        nativeCanvas?.rotate(degrees.toFloat())
    }

    /**
     * Offsets are converted the same way as coordinates; scale factors below are not converted.
     */
    private fun translate(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val tx = args["x"] as? Double ?: 0.0
        val ty = args["y"] as? Double ?: 0.0
        nativeCanvas?.translate(
            UnitConverter.convert(false, tx.toFloat()),
            UnitConverter.convert(false, ty.toFloat())
        )
    }

    /**
     * A missing axis defaults to 1.0, so that axis is left unscaled.
     */
    private fun scale(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val sx = args["x"] as? Double ?: 1.0
        val sy = args["y"] as? Double ?: 1.0
        nativeCanvas?.scale(sx.toFloat(), sy.toFloat())
    }

    /**
     * A missing "style" key still sets the colour, using the string "null", whereas setStrokeStyle
     * returns early in that case.
     */
    private fun setFillStyle(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val color = args["style"].toString()
        paintState.setColor(color)
        paintState.setStyle(Paint.Style.FILL)
    }

    private fun setStrokeStyle(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val color = args["style"]?.toString() ?: return
        paintState.setColor(color)
        paintState.setStyle(Paint.Style.STROKE)
    }

    /**
     * A missing width sets a stroke width of 0.
     */
    private fun setLineWidth(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val width = args["width"] as? Double ?: 0.0
        paintState.setStrokeWidth(
            UnitConverter.convert(false, width.toFloat())
        )
    }

    /**
     * An unrecognised cap name leaves the paint's current cap as it is. The cap is written
     * straight onto the paint that getPaint returns.
     */
    private fun setLineCap(data: Any?) {
        val args = data as? Map<*, *> ?: return
        val cap = args["style"] as? String ?: "butt"

        val s = mapOf(
            "butt" to Paint.Cap.BUTT,
            "round" to Paint.Cap.ROUND,
            "square" to Paint.Cap.SQUARE
        )[cap]

        s?.let {
            paintState.getPaint().strokeCap = it
        }
    }

    /**
     * Android's DashPathEffect throws when given fewer than two intervals, so a missing or short
     * list clears the dash instead. Intervals are used unconverted, with phase 0, and non-numeric
     * entries become 0.
     */
    private fun setLineDash(data: Any?) {
        val mapData = data as? Map<*, *> ?: return
        val list = mapData["intervals"] as? List<*>

        if (list == null || list.size < 2) {
            paintState.clearPathEffect()
            return
        }

        val intervals = FloatArray(list.size) { i ->
            (list[i] as? Double ?: 0.0).toFloat()
        }

        val effect = DashPathEffect(intervals, 0f)
        paintState.setPathEffect(effect)
    }


    /**
     * Only the exact weight "bold" turns on fake bold. The size defaults to 12 and is converted
     * with dpToPxValue.
     */
    private fun setFont(data: Any?) {
        val args = data as? Map<*, *> ?: return

        val fontWeight = args["weight"] as? String ?: ""
        val fontSize = args["size"] as? Double ?: 12.0
        val fontStyle = args["style"] as? String
        val fontFamily = args["family"] as? String

        val isBold = fontWeight == "bold"
        if (isBold) {
            paintState.setFakeBoldText(true)
        } else {
            paintState.setFakeBoldText(false)
        }

        paintState.setTextSize(DpConverter.dpToPxValue(fontSize.toFloat()))
    }

    /**
     * Unlike the other handlers, this one expects params to be a bare string rather than a map.
     */
    private fun setTextAlign(data: Any?) {
        val align = data as? String ?: return
        paintState.setTextAlign(align)
    }

    /**
     * The callback is called exactly once on each path: with the metrics, or with "" for empty
     * text or any thrown error.
     */
    private fun measureText(text: String?, callback: ((Any?) -> Unit)?) {
        try {
            if (text.isNullOrEmpty()) {
                callback?.invoke("")
                return
            }
            val metrics = paintState.measureText(text)
            callback?.invoke(metrics)
        } catch (e: Throwable) {
            Log2.error("KCMPCanvas", "Error measuring text: ${e.message}")
            callback?.invoke("")
        }
    }

    /**
     * Null options become "{}", which parses to ImageEncodeOptions with its defaults. Without a
     * bound wrapper, DataResult wraps null. Parse errors are not caught here.
     */
    private fun toDataURL(options: String?, callback: ((Any?) -> Unit)?) {
        val settings = gson.fromJson(
            options ?: "{}",
            ImageEncodeOptions::class.java
        )
        val data = nativeCanvas?.toDataUrl(
            settings.type,
            settings.quality
        )
        val result = DataResult(data)
        callback?.invoke(
            gson.toJson(result)
        )
    }

    /**
     * The factories give KcmpBaseView the shadow node and the UI view this component uses.
     */
    override fun createShadowNode(context: Context): CanvasShadow = CanvasShadow(context)

    override fun createUiView(context: Context, shadowNode: CanvasShadow): CanvasUiView {
        return CanvasUiView(context, shadowNode)
    }

    /**
     * The three boolean props cast their value directly, so a non-Boolean value throws. Names
     * listed in callbackEvents register the given function on the emitter, and every other key
     * goes to the base view.
     */
    override fun setProp(propKey: String, propValue: Any): Boolean {
        val props = layoutNode as CanvasProps
        val emitter = node.eventEmitter()

        return when (propKey) {
            "antiAlias" -> {
                props.setAntiAlias(propValue as Boolean)
                true
            }

            "imageSmoothingEnabled" -> {
                props.setImageSmoothingEnabled(propValue as Boolean)
                true
            }

            "enableBatchDraw" -> {
                props.setSmoothingEnabled(propValue as Boolean)
                true
            }

            else -> if (callbackEvents.contains(propKey)) {
                bindCallback(emitter, propKey, propValue as (Any?) -> Unit)
                true
            } else {
                super.setProp(propKey, propValue)
            }
        }

    }

    private fun bindCallback(emitter: EventEmitter, name: String, cb: (Any?) -> Unit) =
        emitter.on(name) { invokeCallback(cb, it) }

    /**
     * A null payload is replaced with Unit, so the callback never receives null.
     */
    private fun invokeCallback(cb: (Any?) -> Unit, data: Any?) = cb.invoke(data ?: Unit)

    /**
     * Always returns null. Unknown methods do nothing, and errors from batchDraw or drawFrame are
     * logged and swallowed.
     */
    override fun invokeMethod(method: String, dataJson: String?): Any? = runCatching {
        when (method) {
            "batchDraw" -> batchDraw(dataJson)
            "requestDraw" -> drawFrame()
        }
        null
    }.onFailure { Log2.error("KCMPCanvas", "Error in callSync method: ${it.message}") }.getOrNull()

    /**
     * An unknown method throws IllegalStateException through error(), and nothing here catches it.
     * clearCanvas passes the raw JSON string to clearRect.
     */
    override fun invokeMethodWithCallback(
        method: String, dataJson: String?, callback: ((Any?) -> Unit)?
    ): Any? {
        when (method) {
            "measureText" -> measureText(dataJson, callback)
            "toDataURL" -> toDataURL(dataJson, callback)
            "clearCanvas" -> clearRect(dataJson)
            "requestDraw" -> drawFrame()
            "batchDraw" -> batchDraw(dataJson)
            else -> error("unknown method: $method")
        }
        return null
    }

    /**
     * onReady is in the callback set, so the script can listen for it alongside the internal
     * redraw listener.
     */
    companion object {
        private val drawEvents = setOf("onDraw", "onSizeChanged", "onReady")
        private val touchEvents = setOf("onTouchStart", "onTouchMove", "onTouchEnd", "onTap")
        private val callbackEvents = drawEvents + touchEvents
    }
}
