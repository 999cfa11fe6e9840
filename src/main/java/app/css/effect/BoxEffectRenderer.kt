/*
 * Renders CSS-like box styling onto one view: setters store a fill color, background image,
 * border, corner and shadow spec and a transform, return early on unchanged values, and push them
 * into a two-layer LayerDrawable background, a foreground drawable for the border and a
 * ViewOutlineProvider for corner clipping. Radii parsed from the corner spec are shared state,
 * read by the outline, the shadow and the border path. The host calls drawForeground while
 * drawing; it paints the blurred shadow, clips to the rounded box and then applies the transform.
 * Every view access goes through a weak reference, so calls do nothing once the view has been
 * cleared.
 */
package app.css.effect

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import java.lang.ref.WeakReference
import lo0.CssHostContext
import drawable.ScrollableGradientDrawable
import to0.DimensionUtils

/**
 * Applies background color, background image, border, corner radius, shadow and transform
 * effects to a view.
 */
class BoxEffectRenderer(
    targetView: View,
) : ShadowRenderer {
    /**
     * Held weakly so the renderer does not keep the view alive; each use goes through get() and
     * skips when it returns null.
     */
    private val targetViewRef: WeakReference<View> = WeakReference(targetView)
    /**
     * Null when the view's context is not a CssHostContext; it is still passed on to dimension
     * resolution, shadow parsing and the drawables.
     */
    private val hostContext = targetView.context as? CssHostContext

    private var fillColor: Int = Color.TRANSPARENT
    /**
     * -1 means no uniform radius; after a four-part corner spec exactly one of cornerRadius and
     * cornerRadii is set, and before one neither is.
     */
    private var cornerRadius: Float = -1f
    /**
     * Eight values, an x/y pair per corner in clockwise order from top-left, as Path.addRoundRect
     * expects.
     */
    private var cornerRadii: FloatArray? = null

    private var borderSpec: String = ""
    private var cornerSpec: String = ""
    /**
     * A non-empty value makes updateOutline remove outline clipping instead of installing it.
     */
    private var shadowSpec: String = ""

    // Created lazily, only when first needed
    private val pathLazy = lazy { Path() }
    private val rectLazy = lazy { RectF() }
    private val paintLazy =
        lazy {
            // Shared by shadow and border drawing; each draw sets the color it needs before using
            // it.
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }
        }

    private val path: Path get() = pathLazy.value
    private val rect: RectF get() = rectLazy.value
    private val paint: Paint get() = paintLazy.value

    private var shadowColor = Color.TRANSPARENT
    private var shadowBlur = 0f
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f
    private var transform: Matrix? = null
    private var clipEnabled = true

    /**
     * Layer id 1 holds the fill color and id 2 the background image, each added on first use, so
     * whichever is created first draws beneath the other.
     */
    private val layerLazy = lazy { android.graphics.drawable.LayerDrawable(arrayOf()) }

    private val layerDrawable: android.graphics.drawable.LayerDrawable
        get() = layerLazy.value
    private var backgroundImage: String = ""

    /**
     * Disabling drops the outline provider, which also turns clipToOutline off; enabling rebuilds
     * it only when a corner spec has been set.
     */
    fun setClipEnabled(enabled: Boolean) {
        clipEnabled = enabled
        // If disabling clip, clear outline provider to prevent cropping
        if (!enabled) {
            targetViewRef.get()?.let { v ->
                if (v.outlineProvider != null) {
                    applyOutlineProvider(null)
                }
            }
        } else if (cornerSpec.isNotEmpty()) {
            updateOutline()
        }
    }

    /**
     * Installs a provider that reads the current radii whenever the view asks for its outline;
     * with clipping disabled or a shadow spec set it removes any provider instead.
     */
    private fun updateOutline() {
        targetViewRef.get()?.let { view ->
            // Only clip if clip is enabled and no shadow is set
            if (clipEnabled && shadowSpec.isEmpty()) {
                applyOutlineProvider(
                    object : ViewOutlineProvider() {
                        override fun getOutline(
                            view: View?,
                            outline: Outline?,
                        ) {
                            if (view == null || outline == null) return
                            // With no size yet the method returns without setting a shape.
                            if (view.width <= 0 || view.height <= 0) return
                            if (cornerRadius != -1f) {
                                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                            } else if (cornerRadii != null) {
                                path.reset()
                                rect.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
                                path.addRoundRect(rect, cornerRadii!!, Path.Direction.CW)
                                // Before Android R an outline path has to be convex, hence
                                // setConvexPath; from R any path is accepted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    outline.setPath(path)
                                } else {
                                    outline.setConvexPath(path)
                                }
                            }
                        }
                    },
                )
            } else {
                applyOutlineProvider(null)
            }
        }
    }

    private fun updateBackgroundLayer() {
        // Looks up layer 1 and creates it only on the first call, so repeated setter calls reuse
        // one drawable instead of stacking layers.
        val bgLayer =
            (
                layerDrawable.findDrawableByLayerId(1)
                    ?: ScrollableGradientDrawable().apply {
                        setContext(hostContext)
                        layerDrawable.setId(layerDrawable.addLayer(this), 1)
                    }
            ) as ScrollableGradientDrawable
        bgLayer.setColor(fillColor)
        bgLayer.setCornerRadiusSpec(cornerSpec)
        applyBackground()
    }

    private fun updateImageLayer() {
        // Same lookup-or-create pattern as the fill layer, but under id 2 and fed the image spec.
        val imgLayer =
            (
                layerDrawable.findDrawableByLayerId(2)
                    ?: ScrollableGradientDrawable().apply {
                        setContext(hostContext)
                        layerDrawable.setId(layerDrawable.addLayer(this), 2)
                    }
            ) as ScrollableGradientDrawable
        imgLayer.setBackgroundSpec(backgroundImage)
        imgLayer.setCornerRadiusSpec(cornerSpec)
        applyBackground()
    }

    private fun updateForegroundLayer() {
        // Reuses the view's current foreground, cast to ScrollableGradientDrawable, and creates a
        // new one only when the view has none.
        targetViewRef.get()?.let { view ->
            val fgParams = (getForeground(view) ?: ScrollableGradientDrawable()) as ScrollableGradientDrawable
            fgParams.setContext(hostContext)
            fgParams.setBorderSpec(borderSpec)
            fgParams.setCornerRadiusSpec(cornerSpec)
            fgParams.setView(view)
            fgParams.setScrollable(true)
            // Only set foreground if not already set
            if (getForeground(view) == null) {
                // The first call installs the drawable; later calls have already changed it in
                // place and only need a redraw.
                setForeground(view, fgParams)
            } else {
                view.invalidate()
            }
        }
    }

    private fun applyBackground() {
        // When the layer drawable is already the background only a redraw is requested, rather
        // than assigning it again.
        targetViewRef.get()?.let { view ->
            if (view.background == layerDrawable) {
                view.invalidate()
            } else {
                view.background = layerDrawable
            }
        }
    }

    fun getFillColor(): Int = fillColor

    fun getCornerRadius(): Float = cornerRadius

    fun setFillColor(color: Int) {
        // An unchanged color returns early, so setting transparent before any other call never
        // creates the fill layer.
        if (color == fillColor) return
        fillColor = color
        updateBackgroundLayer()
    }

    fun getForeground(view: View): Drawable? = view.foreground

    private fun resetShadow() {
        shadowOffsetX = 0f
        shadowOffsetY = 0f
        shadowBlur = 0f
        shadowColor = Color.TRANSPARENT
    }

    private fun parseShadow(value: String) {
        // An empty spec zeroes every shadow value, which turns shadow drawing off because
        // drawBoxShadow needs a non-zero blur.
        if (value == "") {
            resetShadow()
            return
        }
        val style = ShadowStyle(value, hostContext)
        shadowOffsetX = style.offsetX
        shadowOffsetY = style.offsetY
        shadowBlur = style.blurRadius
        shadowColor = style.color
    }

    fun setCornerSpec(value: String) {
        if (cornerSpec == value) return
        cornerSpec = value
        // Radii are parsed first because the outline and the drawing code read cornerRadius and
        // cornerRadii, while each drawable receives the raw spec.
        parseCornerRadii(value)
        updateOutline()
        updateBackgroundLayer()
        updateImageLayer()
        updateForegroundLayer()
    }

    fun setShadowSpec(value: String) {
        if (shadowSpec == value) return
        shadowSpec = value
        parseShadow(value)
        // Only a non-zero blur removes outline clipping here; updateOutline also skips clipping
        // whenever the shadow spec is non-empty.
        if (shadowBlur != 0f) {
            applyOutlineProvider(null)
            targetViewRef.get()?.invalidate()
        }
    }

    private fun parseCornerRadii(value: String) {
        // Expects top-left, top-right, bottom-left, bottom-right; any other part count, including
        // an empty spec, leaves the previous radii as they were, and a non-numeric part throws
        // NumberFormatException.
        val parts = value.split(",")
        if (parts.size == 4) {
            val tl = DimensionUtils.resolveDimension(hostContext, parts[0].toFloat())
            val tr = DimensionUtils.resolveDimension(hostContext, parts[1].toFloat())
            val bl = DimensionUtils.resolveDimension(hostContext, parts[2].toFloat())
            val br = DimensionUtils.resolveDimension(hostContext, parts[3].toFloat())

            // Path corner radii take an x/y pair per corner
            val radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)

            // Example: if "0,8,0,8" resolves to 0 and R, the array is [0,0,R,R,R,R,0,0],
            // bottom-right placed before bottom-left for clockwise order; being non-uniform it
            // goes to cornerRadii.
            if (ScrollableGradientDrawable.isUniform(radii)) {
                cornerRadius = tl
                cornerRadii = null
            } else {
                cornerRadius = -1f
                cornerRadii = radii
            }
        }
    }

    fun setBackgroundImage(value: String) {
        if (backgroundImage == value) return
        backgroundImage = value
        updateImageLayer()
    }

    fun setBorderSpec(value: String) {
        if (borderSpec == value) return
        borderSpec = value
        updateForegroundLayer()
    }

    fun setTransform(matrix: Matrix?) {
        if (transform == matrix) return
        // The matrix is only applied in drawTransform, so a change just requests a redraw.
        transform = matrix
        targetViewRef.get()?.invalidate()
    }

    private fun applyOutlineProvider(provider: ViewOutlineProvider?) {
        targetViewRef.get()?.let { view ->
            view.outlineProvider = provider
            // Clipping is on exactly when a provider is installed, so passing null also stops
            // clipping.
            view.clipToOutline = provider != null
        }
    }

    private fun setForeground(
        v: View,
        drawable: Drawable?,
    ) {
        v.foreground = drawable
    }

    // ========== ShadowRenderer Implementation ==========
    override fun drawForeground(
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
        // The shadow is painted before drawBorder clips the canvas, so its offset blur outside the
        // rounded box is kept; the transform comes last and affects only what is drawn on this
        // canvas afterwards.
        drawBoxShadow(width, height, canvas)
        drawBorder(width, height, canvas)
        drawTransform(width, height, canvas)
    }

    private fun drawBorder(
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
        // Clips the canvas to the rounded corners
        if (cornerRadius == -1f && cornerRadii == null) return

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The path is painted with a transparent color, so only the clip that follows changes
        // later drawing.
        paint.color = Color.TRANSPARENT

        if (cornerRadius != -1f) {
            path.reset()
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        } else if (cornerRadii != null) {
            path.reset()
            path.addRoundRect(rect, cornerRadii!!, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        canvas.clipPath(path)
    }

    private fun drawBoxShadow(
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
        if (shadowBlur == 0f) return
        // The box is shifted by the offsets: a 100x50 view with offset (4,6) casts its shadow over
        // (4,6) to (104,56).
        rect.set(shadowOffsetX, shadowOffsetY, width + shadowOffsetX, height + shadowOffsetY)
        paint.color = shadowColor
        // A new blur filter is built on every draw from the current blur radius.
        paint.maskFilter = BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL)
        // The shape follows the corners: uniform radius, per-corner path, or a plain rectangle
        // when no radii have been parsed.
        if (cornerRadius != -1f) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        } else if (cornerRadii != null) {
            path.reset()
            path.addRoundRect(rect, cornerRadii!!, Path.Direction.CW)
            canvas.drawPath(path, paint)
        } else {
            canvas.drawRect(rect, paint)
        }
    }

    private fun drawTransform(
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
        // Concatenated onto whatever matrix the canvas already holds.
        transform?.let { m ->
            canvas.concat(m)
        }
    }

    override fun drawShadow(
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
    }
}
