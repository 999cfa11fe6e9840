/*
 * Hosts one loading-animation renderer view, centered and sized from the scene's resolved config.
 * rebuildRenderer disposes the old renderer and builds a new one from the registry's current
 * provider, switching to the registry fallback if creation throws. Attach state, window and
 * aggregated visibility, requested visibility, the loading-enabled flag and the system animator
 * setting all feed LoadingAnimationState, and syncAnimationState turns its verdict into play or
 * pause calls, recorded in animating. Renderer failures are swallowed unless they are
 * VirtualMachineError or ThreadDeath, which are rethrown.
 */
package com.velbeno.gifshow.widget.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import krn.display.DensityUtils as DensityHooker
import kotlin.math.roundToInt
import loadingrenderer.EntryTagBuilder
import loadingrenderer.LoadingAnimationState
import loadingrenderer.LoadingRendererConfig
import loadingrenderer.LoadingRendererRegistry
import loadingrenderer.LoadingSceneConfigs
import res.R

class LoadingHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Registered only while attached, so a change to the system animator setting re-runs the
     * play/pause decision.
     */
    private val animatorListener = object : AnimatorsEnabledObserver.Listener {
        override fun onChanged() {
            syncAnimationState()
        }
    }

    private var renderer: EntryTagBuilder? = null
    private var scene: LoadingScene = LoadingScene.BlockingShort
    private var config: LoadingRendererConfig = LoadingSceneConfigs.defaultConfig(scene)
    /**
     * Recorded by rebuildRenderer; onAttachedToWindow compares both with the registry to rebuild
     * when the provider or version changed in the meantime.
     */
    private var lastRequestId: String? = null
    private var lastConfigVersion = Long.MIN_VALUE
    /**
     * Whether play was last requested and did not fail; syncAnimationState calls the renderer only
     * when the desired state differs from this.
     */
    private var animating = false

    // Set while setRequestedVisible changes the visibility, so setVisibility skips its own bookkeeping.
    private var updatingVisibility = false
    private val visibilityState = LoadingAnimationState(true, visibility == View.VISIBLE)
    /**
     * Null means the scene's default color; an override is applied only when the scene's default
     * config kind is Generic.
     */
    private var genericColor: Int? = null

    init {
        clipChildren = false
        clipToPadding = false
        context.obtainStyledAttributes(attrs, R.styleable.LoadingHostView).apply {
            val scenes = LoadingScene.values()
            // An out-of-range ordinal keeps the current scene, e.g. an attribute value of 99
            // leaves BlockingShort.
            scene = getInt(2, scene.ordinal).let {
                scenes.getOrElse(it) { scene }
            }
            visibilityState.setLoadingEnabled(getBoolean(0, true))
            if (hasValue(1)) {
                genericColor = getColor(1, LoadingSceneConfigs.defaultConfig(scene).color())
            }
            recycle()
        }
        // Runs after the attributes are read, so the first renderer already uses the styled scene
        // and color.
        rebuildRenderer()
    }

    fun rebuildRenderer() {
        val requestConfig = LoadingRendererRegistry.currentProvider()
        // Resetting animating means a later syncAnimationState sees a mismatch and calls play on
        // the new renderer; the old renderer is paused and disposed, with non-critical failures
        // ignored.
        val wasAnimating = animating
        animating = false
        renderer?.let { current ->
            runCatching { current.pause() }.onFailure {
                if (it.isCriticalRendererError()) {
                    throw it
                }
            }
            runCatching { current.dispose() }.onFailure {
                if (it.isCriticalRendererError()) {
                    throw it
                }
            }
        }
        removeAllViews()
        val fallback = LoadingSceneConfigs.defaultConfig(scene)
        val requestedGenericColor = genericColor
        // Example: Generic scene with color override gives the default config recolored; any other
        // kind ignores the override.
        val rendererConfig = if (requestedGenericColor != null && fallback.kind() == LoadingRendererKind.Generic) {
            LoadingRendererConfig.withColor(fallback, requestedGenericColor)
        } else {
            fallback
        }
        config = LoadingSceneConfigs.resolve(scene, rendererConfig)
        var built: EntryTagBuilder? = null
        try {
            built = requestConfig.create(context, scene, config)
            addRenderer(built)
        } catch (error: Throwable) {
            if (error.isCriticalRendererError()) {
                throw error
            }
            // A partly built renderer is disposed and its view removed before the fallback is
            // added; the fallback creation itself is not guarded, so its errors propagate.
            runCatching { built?.dispose() }
            removeAllViews()
            built = LoadingRendererRegistry.createFallback(context)
            addRenderer(built)
        }
        renderer = built
        lastRequestId = requestConfig.id
        lastConfigVersion = LoadingRendererRegistry.version()
        requestLayout()
        // Only restores motion that was running; setScene and setGenericColor call
        // syncAnimationState again themselves.
        if (wasAnimating) {
            syncAnimationState()
        }
    }

    fun addRenderer(renderer: EntryTagBuilder) {
        // Both dimensions come from sizeDp, so the renderer view is always square.
        addView(renderer.view, LayoutParams(config.sizeDp().dpToPx(), config.sizeDp().dpToPx(), Gravity.CENTER))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AnimatorsEnabledObserver.register(context, animatorListener)
        visibilityState.setAttached(true)
        visibilityState.setWindowVisible(windowVisibility == View.VISIBLE)
        // Rebuilds only if the registry changed since the last build, avoiding a renderer swap on
        // every attach.
        if (
            lastConfigVersion != LoadingRendererRegistry.version() ||
            lastRequestId != LoadingRendererRegistry.currentProvider().id
        ) {
            rebuildRenderer()
        }
        syncAnimationState()
    }

    override fun onDetachedFromWindow() {
        AnimatorsEnabledObserver.unregister(animatorListener)
        visibilityState.setAttached(false)
        // Synced before super.onDetachedFromWindow so the renderer is paused while still attached.
        syncAnimationState()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibilityState.setAggregatedVisible(isVisible)
        syncAnimationState()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityState.setWindowVisible(visibility == View.VISIBLE)
        syncAnimationState()
    }

    /**
     * Pausing happens before hiding and playing after showing, so the renderer never plays while
     * this view is being hidden.
     */
    override fun setVisibility(visibility: Int) {
        if (updatingVisibility) {
            super.setVisibility(visibility)
            return
        }
        visibilityState.setRequestedVisible(visibility == View.VISIBLE)
        if (!visibilityState.isRequestedVisible()) {
            syncAnimationState()
        }
        super.setVisibility(visibility)
        if (visibilityState.isRequestedVisible()) {
            syncAnimationState()
        }
    }

    fun setLoadingEnabled(enabled: Boolean) {
        if (visibilityState.isLoadingEnabled() == enabled) {
            // A repeated enable still retries play when not animating, for instance after an
            // earlier play failed.
            if (enabled && !animating) {
                syncAnimationState()
            }
            return
        }
        visibilityState.setLoadingEnabled(enabled)
        if (enabled) {
            syncAnimationState()
        } else {
            // Disabling calls stop rather than pause and bypasses syncAnimationState; clearing
            // animating lets a later enable trigger play.
            animating = false
            runCatching { renderer?.stop() }.onFailure {
                if (it.isCriticalRendererError()) {
                    throw it
                }
            }
        }
    }

    fun setRequestedVisible(visible: Boolean) {
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        if (visibilityState.isRequestedVisible() == visible && visibility == targetVisibility) {
            if (visible && !animating) {
                syncAnimationState()
            }
            return
        }
        visibilityState.setRequestedVisible(visible)
        if (!visible) {
            syncAnimationState()
        }
        // The flag makes the overridden setVisibility pass straight to super, because
        // visibilityState was already updated here.
        updatingVisibility = true
        super.setVisibility(targetVisibility)
        updatingVisibility = false
        if (visible) {
            syncAnimationState()
        }
    }

    fun setScene(newScene: LoadingScene) {
        if (scene == newScene) {
            return
        }
        scene = newScene
        // A scene change drops any color override, so the new scene starts from its default color.
        genericColor = null
        rebuildRenderer()
        syncAnimationState()
    }

    fun getScene(): LoadingScene {
        return scene
    }

    fun setGenericColor(color: Int) {
        genericColor = color
        // Fast path: a Generic renderer that reports true from updateColor keeps running; false, a
        // null renderer or a failure falls through to a full rebuild.
        if (
            config.kind() == LoadingRendererKind.Generic &&
            runCatching { renderer?.updateColor(color) == true }.onFailure {
                if (it.isCriticalRendererError()) {
                    throw it
                }
            }.getOrDefault(false)
        ) {
            return
        }
        rebuildRenderer()
        syncAnimationState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The same dp size serves width and height; e.g. 48dp at density 2 gives 96px plus padding
        // on each axis.
        val contentWidth = config.sizeDp().dpToPx()
        val desiredWidth = maxOf(
            paddingLeft + paddingRight + contentWidth,
            suggestedMinimumWidth,
        )
        val desiredHeight = maxOf(
            paddingTop + paddingBottom + contentWidth,
            suggestedMinimumHeight,
        )
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
        // The renderer is measured at exactly its configured size whatever size the host resolves
        // to.
        renderer?.view?.measure(
            MeasureSpec.makeMeasureSpec(config.sizeDp().dpToPx(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(config.sizeDp().dpToPx(), MeasureSpec.EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val view = renderer?.view ?: return
        val width = view.measuredWidth
        val height = view.measuredHeight
        // Centers the child; with a host smaller than the child the offsets go negative, and
        // clipChildren false lets it draw past the edges.
        val childLeft = (this.width - width) / 2
        val childTop = (this.height - height) / 2
        view.layout(childLeft, childTop, childLeft + width, childTop + height)
    }

    fun syncAnimationState() {
        val shouldAnimate = visibilityState.shouldAnimate(ValueAnimator.areAnimatorsEnabled())
        if (shouldAnimate == animating) {
            return
        }
        animating = shouldAnimate
        // animating is updated even without a renderer, so a renderer built later is not played by
        // this path.
        val activeRenderer = renderer ?: return
        runCatching {
            if (shouldAnimate) {
                activeRenderer.play()
            } else {
                activeRenderer.pause()
            }
        }.onFailure {
            if (it.isCriticalRendererError()) {
                throw it
            }
        }.onFailure {
            if (shouldAnimate) {
                animating = false
            }
        }
    }

    fun Int.dpToPx(): Int {
        // Rounds to the nearest pixel, e.g. 24dp at density 2.75 gives 66px.
        return (this * DensityHooker.getDisplayMetrics(resources).density).roundToInt()
    }

    /**
     * Only these errors escape the renderer guards; all other throwables are swallowed.
     */
    private fun Throwable.isCriticalRendererError(): Boolean {
        return this is VirtualMachineError || this is ThreadDeath
    }

}
