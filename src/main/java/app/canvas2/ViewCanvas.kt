/*
 * Implements Canvas2 by turning each drawing call into a named command that is sent through the
 * attached CanvasView's core view with reportMethod and a JSON parameter string. attachView must
 * run first, because it builds the CanvasContext and resets the native canvas; while no CanvasView
 * is attached, every call returns without effect. Shapes are built as KuiklyPath paths and
 * replayed into the context, and applyPaint then fills or strokes them. Transform translations,
 * translate offsets and layer bounds are divided by getScale before they are sent. The lineCap
 * field remembers the last cap sent, so repeated strokes do not resend it.
 */
package app.canvas2

import com.kwai.kcmp.compose.ui.KuiklyPath
import com.kwai.kcmp.core.base.BaseView
import com.kwai.kcmp.core.nvi.serialization.json.JsonArray
import com.kwai.kcmp.core.nvi.serialization.json.JsonObject
import com.kwai.kcmp.core.views.CanvasView
import drawing.LinearGradient2 as ImageLinearGradient2
import geometry.Offset
import geometry.Rect
import geometry.createRoundRect
import graphics.BlendModes
import graphics.BrushStyle
import graphics.Canvas2
import graphics.Dp
import graphics.LinearGradient2
import graphics.Paint2
import graphics.Path2
import graphics.PathFactory
import graphics.PointMode
import graphics.SolidColor
import graphics.colorStyle
import app.kcmp.base.ColorStop
import kotlin.math.PI

class ViewCanvas() : Canvas2 {

    /**
     * Stays null until attachView receives a CanvasView; each drawing and transform method checks
     * it first and does nothing while it is null.
     */
    private var context: CanvasContext? = null

    override var view: BaseView<*, *>? = null

    override fun save() {
        context?.let {
            it.coreView.reportMethod("save", "")
        }
    }

    override fun restore() {
        context?.let {
            it.coreView.reportMethod("restore", "")
        }
    }

    override fun rotate(degrees: Float) {
        context?.let {
            // core 的角度单位为弧度
            val angle = degrees * (PI / 180.0).toFloat()
            if (angle != 0f) {
                val params = JsonObject()
                params.put("angle", angle)
                it.coreView.reportMethod("rotate", params.toString())
            }
        }
    }

    override fun attachView(view: BaseView<*, *>?) {
        // Only a CanvasView produces a context, and coreView!! throws if that view has no core
        // view. After the reset, the cached cap is set back to Butt, so the next stroke with a
        // different cap sends it again.
        if (view is CanvasView) {
            context = CanvasContext(
                view.coreView!!,
                view.pagerId,
                view.nativeRef,
                view.pager.density
            )
            view.coreView?.let {
                it.reportMethod("reset", "")
            }
            lineCap = BrushStyle.Butt
        } else {
            context = null
        }
        this.view = view
    }

    override fun setTransform(matrix: FloatArray) {
        context?.let { context ->
            val transform = FloatArray(9).apply {
                this[0] = matrix[0]
                this[1] = matrix[4]
                this[2] = matrix[12]
                this[3] = matrix[1]
                this[4] = matrix[5]
                this[5] = matrix[13]
                this[6] = matrix[3]
                this[7] = matrix[7]
                this[8] = matrix[15]
            }
            val scale = getScale(context)
            // Only the translation entries are divided; for example, with a scale of 2, a
            // translation of 40 is sent as 20.
            transform[2] /= scale
            transform[5] /= scale
            transform.apply {
                if (size >= 9) {
                    // An identity result is not sent, and return leaves setTransform entirely.
                    if (this[0] == 1f &&
                        this[1] == 0f &&
                        this[2] == 0f &&
                        this[3] == 0f &&
                        this[4] == 1f &&
                        this[5] == 0f &&
                        this[6] == 0f &&
                        this[7] == 0f &&
                        this[8] == 1f
                    ) {
                        return
                    }
                    context.coreView.reportMethod("transform", JsonObject().apply {
                        put("values", JsonArray().apply {
                            transform.forEach {
                                put(it)
                            }
                        })
                    }.toString())
                }
            }
        }
    }


    override fun scale(x: Float, y: Float) {
        context?.let {
            // A command is sent only when at least one factor differs from 1.
            if (x != 1f || y != 1f) {
                val params = JsonObject()
                params.put("x", x)
                params.put("y", y)
                it.coreView.reportMethod("scale", params.toString())
            }
        }
    }

    override fun translate(x: Float, y: Float) {
        context?.let { context ->
            val xCoord = getScale(context).let { x / it }
            val yCoord = getScale(context).let { y / it }
            if (xCoord != 0f || yCoord != 0f) {
                val params = JsonObject()
                params.put("x", xCoord)
                params.put("y", yCoord)
                context.coreView.reportMethod("translate", params.toString())
            }
        }
    }

    override fun skewDp(x: Float, y: Float) {
        // Converts both skew values from dp to px, then sends them through skew.
        skew(Dp.toPx(x), Dp.toPx(y))
    }

    override fun skew(x: Float, y: Float) {
        context?.let {
            // A skew of zero on both axes is skipped.
            if (x != 0f || y != 0f) {
                val params = JsonObject()
                params.put("x", x)
                params.put("y", y)
                it.coreView.reportMethod("skew", params.toString())
            }
        }
    }

    override fun drawRectCoords(left: Float, top: Float, right: Float, bottom: Float, w: Paint2) {
        // Outlines the rectangle top-left, top-right, bottom-right, bottom-left as a closed path,
        // then fills or strokes it according to the paint.
        val context = context ?: return
        context.beginPath()
        moveTo(context, left, top)
        lineTo(context, right, top)
        lineTo(context, right, bottom)
        lineTo(context, left, bottom)
        context.closePath()
        applyPaint(context, w)
    }

    override fun drawOvalCoords(left: Float, top: Float, right: Float, bottom: Float, w: Paint2) {
        context ?: return
        // Draws the oval as a full 360-degree arc inscribed in the bounds, built into a new path
        // and painted by drawPath.
        PathFactory.create().let {
            (it as KuiklyPath).addArc(Rect(left, top, right, bottom), 0f, 360f)
            drawPath(it, w)
        }
    }

    override fun drawArcNative(r: Rect, startAngle: Float, sweepAngle: Float, useCenter: Boolean, w: Paint2) {
        drawArcPath(r.left, r.top, r.right, r.bottom, startAngle, sweepAngle, useCenter, w)
    }

    override fun drawArc(
        r: Rect,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        w: Paint2
    ) {
        drawArcNative(r, startAngle, sweepAngle, useCenter, w)
    }

    override fun drawCircle(c: Offset, r: Float, paint: Paint2) {
        val context = context ?: return
        context.beginPath()
        // A full 0 to 2π radian arc around the centre, closed and then painted.
        arc(context, c.x, c.y, r, 0f, 2 * PI.toFloat(), false)
        context.closePath()
        applyPaint(context, paint)
    }

    override fun drawRect(
        r: Rect,
        paint: Paint2
    ) {
        drawRectCoords(r.left, r.top, r.right, r.bottom, paint)
    }

    override fun drawOval(
        r: Rect,
        paint: Paint2
    ) {
        drawOvalCoords(r.left, r.top, r.right, r.bottom, paint)
    }

    override fun drawPath(
        path: Path2,
        w: Paint2
    ) {
        val context = context ?: return
        // Only KuiklyPath can replay itself into the context, so any other Path2 throws
        // IllegalArgumentException. closePath is added only when the path reports needsClose.
        if (path !is KuiklyPath) {
            throw IllegalArgumentException("require KuiklyPath, but got ${path::class.simpleName}")
        }
        context.beginPath()
        path.applyTo(context)
        if (path.needsClose()) {
            context.closePath()
        }
        applyPaint(context, w)
    }

    override fun clipPath(path: Path2, clipOp: Int) {
        // Builds the path exactly as drawPath does, but ends with clip instead of painting, which
        // limits later drawing to that shape.
        val context = context ?: return
        if (path !is KuiklyPath) {
            throw IllegalArgumentException("require KuiklyPath, but got ${path::class.simpleName}")
        }
        context.beginPath()
        path.applyTo(context)
        if (path.needsClose()) {
            context.closePath()
        }
        context.clip()
    }
    /**
     * The last cap sent to core; it starts as Butt and is set back to Butt by attachView.
     */
    private var lineCap: BrushStyle = BrushStyle.Butt

    /**
     * A paint with Fill style sets the fill style from a SolidColor shader, a LinearGradient2
     * shader (copied, stop by stop, into a serialized gradient), or the paint's own colour when
     * there is no shader; a shader of any other type leaves the earlier fill style in place. Any
     * other style strokes with the paint's colour, width and cap.
     */
    fun applyPaint(c: CanvasContext, w: Paint2) {
        if (w.style == BlendModes.Fill) {
            if (w.shader != null) {
                if (w.shader is SolidColor) {
                    (w.shader as SolidColor).let {
                        c.setFillStyle(it.color.toColorString())
                    }
                } else if (w.shader is LinearGradient2) {
                    (w.shader as LinearGradient2).let {
                        // read but not forwarded to the canvas
                        it.tileMode
                        val lg = ImageLinearGradient2(
                            it.start.x,
                            it.start.y,
                            it.end.x,
                            it.end.y
                        )
                        it.colorStops.forEach { stop ->
                            lg.colorStops.add(ColorStop(stop.color, stop.offset))
                        }
                        val params = JsonObject()
                        params.put("style", lg.toString())
                        c.coreView.reportMethod("fillStyle", params.toString())
                    }
                }
            } else {
                c.setFillStyle(w.colorStyle())
            }
            c.coreView.reportMethod("fill", "")
        } else {
            c.setStrokeStyle(w.colorStyle())
            setLineWidth(c, w.strokeWidth)
            val cap = w.strokeCap
            // For example, two round-capped strokes in a row send "round" once; a cap outside the
            // three listed values updates the cache but sends nothing.
            if (lineCap != cap) {
                lineCap = cap
                when {
                    cap == BrushStyle.Butt -> c.setLineCap("butt") // BUTT
                    cap == BrushStyle.Round -> c.setLineCap("round") // round
                    cap == BrushStyle.Square -> c.setLineCap("square") // square
                }
            }
            c.stroke()
        }
    }

    override fun fillRect(r: Rect, w: Int) {
        fillRectCoords(r.left, r.top, r.right, r.bottom, w)
    }

    override fun fillRectCoords(left: Float, top: Float, right: Float, bottom: Float, w: Int) {
        // Builds a closed rectangle path from the coordinates and clips the context to it.
        val context = context ?: return
        context.beginPath()
        moveTo(context, left, top)
        lineTo(context, right, top)
        lineTo(context, right, bottom)
        lineTo(context, left, bottom)
        context.closePath()
        context.clip()
    }

    override fun saveLayer(
        r: Rect,
        w: Paint2
    ) {
        // Each bound is divided by the scale; for example, a rect at 100,50 of size 200x80 with
        // scale 2 is sent as x 50, y 25, width 100, height 40.
        context?.let {
            val x = r.left
            val y = r.top
            val width = r.width
            val height = r.height
            val xCoord = x / getScale(it)
            val yCoord = y / getScale(it)
            val widthCoord = width / getScale(it)
            val heightCoord = height / getScale(it)
            val params = JsonObject()
            params.put("x", xCoord)
            params.put("y", yCoord)
            params.put("width", widthCoord)
            params.put("height", heightCoord)
            it.coreView.reportMethod("saveLayer", params.toString())
        }
    }

    override fun flush() {
    }


    override fun drawLine(
        p1: Offset,
        p2: Offset,
        w: Paint2
    ) {
        // Always strokes, using the paint's colour and width whatever its style, and does not
        // change the cached line cap.
        val context = context ?: return
        context.beginPath()
        moveTo(context, p1.x, p1.y)
        lineTo(context, p2.x, p2.y)
        context.setStrokeStyle(w.colorStyle())
        setLineWidth(context, w.strokeWidth)
        context.stroke()
    }

    /**
     * Draws a segment from each index i to i+1, stepping i by seq. With 5 points and step 2, the
     * segments are 0-1 and 2-3, and point 4 is not drawn; with step 1, they are 0-1, 1-2, 2-3 and
     * 3-4. Fewer than two points draw nothing.
     */
    fun drawLinePairs(points: List<Offset>, w: Paint2, seq: Int) {
        if (points.size < 2) {
            return
        }
        for (i in 0 until points.size - 1 step seq) {
            drawLine(points[i], points[i + 1], w)
        }
    }

    override fun drawPoints(pointMode: PointMode, points: List<Offset>, w: Paint2) {
        context ?: return
        if (pointMode == PointMode.Lines) {
            //多组线
            drawLinePairs(points, w, 2)
        } else if (pointMode == PointMode.Polygon) {
            //线段集合
            drawLinePairs(points, w, 1)
        } else if (pointMode == PointMode.Points) {
            context?.let {
                it.beginPath()
                // Each point becomes a horizontal segment as long as the stroke width and centred
                // on it; all the segments share one path and are painted once.
                val p = w.strokeWidth / 2
                points.forEach { point ->
                    moveTo(it, point.x - p, point.y)
                    lineTo(it, point.x + p, point.y)
                }
                applyPaint(it, w)
            }
        }
    }

    override fun drawArcPath(
        left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint2
    ) {
        context ?: return
        PathFactory.create().let {
            val path = it as KuiklyPath
            // With useCenter, the path starts at the centre of the bounds and shouldClose closes
            // it back there, forming a wedge; !useCenter is passed as arcTo's last argument.
            if (useCenter) {
                path.moveTo((left + right) / 2, (top + bottom) / 2)
            }
            path.arcTo(Rect(left, top, right, bottom), startAngle, sweepAngle, !useCenter)
            if (useCenter) {
                path.shouldClose = true
            }
            drawPath(it, paint)
        }
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint2
    ) {
        context ?: return
        PathFactory.create().let {
            val path = it as KuiklyPath
            // Builds the rounded rectangle with createRoundRect from the bounds and both radii,
            // then paints it through drawPath.
            path.addRoundRect(createRoundRect(left, top, right, bottom, radiusX, radiusY))
            drawPath(it, paint)
        }
    }

    override fun dispose() {
    }
}
