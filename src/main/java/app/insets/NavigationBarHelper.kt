/*
 * Gathers view and window helpers around shared state recording whether a navigation bar is shown
 * and how tall it is. checkNavigationBarVisible fills navBarVisible and insetsChecked, and on
 * newer Android versions navBarHeight, then reuses them. getNavigationBarHeight reads that state,
 * so running the check first lets the height query answer 0 when no bar is shown. The other
 * methods adjust padding, margins, visibility, tints, backgrounds and a watermark's size and
 * position, or show a progress fragment. Each method first hands its arguments to PatchProxy and
 * returns at once when that supplies a result or reports the call handled.
 */
package app.insets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.exception.AppContext
import app.exception.NavigationBarUtil
import app.prefs2.ValmedexPrefs
import app.startup2.LogOptFlag
import app.context.AppContextHolder
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.fragment.ProgressFragment
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.utility.KLogger
import androidx.appcompat.content.res.AppCompatResources
import org.json.JSONObject
import util.DimensionUtils
import androidx.core.view.ViewCompat

/**
 * Helper class for navigation bar handling
 */
object NavigationBarHelper {
    
    /**
     * True only after a check has seen a bar, so until checkNavigationBarVisible finishes it reads
     * as not visible.
     */
    @JvmField
    var navBarVisible: Boolean = false
    /**
     * Set by either branch of checkNavigationBarVisible once its answer is known; after that the
     * check returns the cached answer and getNavigationBarHeight may return 0 directly.
     */
    @JvmField
    var insetsChecked: Boolean = false
    /**
     * -1 marks the height as not yet computed, and any value of 0 or more counts as cached. The
     * API 35 inset listener writes it directly, possibly as 0.
     */
    @JvmField
    var navBarHeight: Int = -1
    
    /**
     * Get navigation bar height
     */
    fun getNavigationBarHeight(): Int {
        // A result other than the PatchProxyResult class marker replaces the whole computation;
        // the other methods use the same pattern.
        val getNavigationBarHeightResult = PatchProxy.apply(this, NavigationBarHelper::class.java, "20")
        if (getNavigationBarHeightResult != PatchProxyResult::class.java) {
            return (getNavigationBarHeightResult as Number).toInt()
        }
        
        // When the check found no bar the answer is 0, and neither the cached height nor
        // preferences are touched.
        if (insetsChecked && !navBarVisible) {
            return 0
        }
        
        // A cached height, including one written by the inset listener, is returned as is but
        // still written to preferences on every such call.
        if (navBarHeight >= 0) {
            ValmedexPrefs.instance.put("NavigationBarHeight", navBarHeight)
            return navBarHeight
        }
        
        // Each source below runs only when the one before gave 0: NavigationBarUtil, then
        // DimensionUtils, then a fixed 21 dp.
        navBarHeight = NavigationBarUtil.getNavigationBarHeight(AppContextHolder.getAppContext())
        
        if (navBarHeight == 0) {
            navBarHeight = DimensionUtils.getNavBarHeightFallback(AppContextHolder.getAppContext())
        }
        
        // Default height
        if (navBarHeight == 0) {
            navBarHeight = AppContext.dpToPx(21f)
        }
        
        // Save to preferences
        ValmedexPrefs.instance.put("NavigationBarHeight", navBarHeight)
        
        return navBarHeight
    }
    
    /**
     * Check if screen width is narrow
     */
    fun isNarrowScreen(): Boolean {
        val isNarrowScreenResult = PatchProxy.apply(this, NavigationBarHelper::class.java, "21")
        if (isNarrowScreenResult != PatchProxyResult::class.java) {
            return isNarrowScreenResult as Boolean
        }
        // Widths under 390 dp count as narrow, so a 360 dp wide screen is narrow and a 411 dp one
        // is not.
        val density = DimensionUtils.getDensity(AppContextHolder.getAppContext())
        val screenWidthDp = DimensionUtils.getScreenWidthDp(AppContextHolder.getAppContext(), density)
        return screenWidthDp < 390
    }
    
    /**
     * Add status bar padding to top
     */
    fun addStatusBarPaddingTop(target: View) {
        if (PatchProxy.applyVoidOneRefs(target, this, NavigationBarHelper::class.java, "6")) {
            return
        }
        // Adds the status bar height to the existing top padding, so calling this twice on one
        // view pads it twice.
        val top = target.paddingTop + DimensionUtils.getStatusBarHeight(target.context)
        target.setPadding(
            target.paddingLeft,
            top,
            target.paddingRight,
            target.paddingBottom
        )
    }
    
    /**
     * Add navigation bar background
     */
    fun addNavigationBarBackground(activity: Activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, NavigationBarHelper::class.java, "26")) {
            return
        }
        // Nothing is installed when DimensionUtils reports no navigation bar.
        if (!DimensionUtils.hasNavigationBar(activity)) {
            return
        }
        
        // Two more PatchProxy checks, under keys 28 and 27, can each take over the call; only when
        // neither does is the inset listener set.
        if ((!PatchProxy.isSupport(NavigationBarHelper::class.java) ||
                !PatchProxy.applyVoid(arrayOf<Any?>(this, activity, null, 2, null), null, NavigationBarHelper::class.java, "28")) &&
            !PatchProxy.applyVoidTwoRefs(activity, null, this, NavigationBarHelper::class.java, "27")
        ) {
            // This replaces any inset listener already set on the android.R.id.content view.
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.findViewById<View>(android.R.id.content),
                InsetsSpacerListener("navigation_bar_background", null)
            )
        }
    }
    
    /**
     * Add bottom padding to view
     */
    fun addBottomPadding(target: View, padding: Int) {
        if (PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "15", this, target, padding)) {
            return
        }
        // Adds to the current bottom padding, whereas setBottomPadding replaces it.
        target.setPadding(
            target.paddingLeft,
            target.paddingTop,
            target.paddingRight,
            target.paddingBottom + padding
        )
    }
    
    /**
     * Check if navigation bar is visible
     */
    fun checkNavigationBarVisible(activity: Activity, callback: Function0<Unit>): Boolean {
        val checkNavigationBarVisibleResult = PatchProxy.applyTwoRefs(activity, callback, this, NavigationBarHelper::class.java, "18")
        if (checkNavigationBarVisibleResult != PatchProxyResult::class.java) {
            return checkNavigationBarVisibleResult as Boolean
        }
        // Once checked, the callback runs synchronously and the cached answer is returned.
        if (insetsChecked) {
            callback()
            return navBarVisible
        }
        
        val decorView = activity.window.decorView
        
        // Below API level 35 a posted scan of the decor view's direct children looks for one whose
        // resource entry name is navigationBarBackground; this branch never sets navBarHeight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            decorView.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.applyVoid(this, javaClass, "1")) return
                    val rootView = activity.window.decorView as ViewGroup
                    val count = rootView.childCount
                    for (i in 0 until count) {
                        val child = rootView.getChildAt(i)
                        // Children without an id are skipped, since the resource-name lookup needs
                        // an id.
                        if (child.id != View.NO_ID && 
                            "navigationBarBackground" == activity.resources.getResourceEntryName(child.id)) {
                            navBarVisible = true
                        }
                    }
                    // insetsChecked is set even when nothing matched, so a missing bar is cached
                    // as not visible.
                    insetsChecked = true
                    callback()
                }
            })
        } else {
            // From API level 35 the bottom navigation-bar inset is read in the decor view's inset
            // listener, which replaces any listener already set there.
            decorView.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
                    val getInsetsResult = PatchProxy.applyTwoRefs(view, insets, this, javaClass, "1")
                    if (getInsetsResult != PatchProxyResult::class.java) {
                        return getInsetsResult as WindowInsets
                    }
                    // Only the first dispatch is recorded and runs the callback; later inset
                    // changes pass through and leave the cached values as they were.
                    if (!insetsChecked) {
                        // 2 is the navigation bars inset type
                        val bottomInsets = insets.getInsets(2).bottom
                        navBarHeight = bottomInsets
                        // A height of 0 leaves navBarVisible false but still caches 0 in
                        // navBarHeight.
                        if (navBarHeight > 0) {
                            navBarVisible = true
                            if (LogOptFlag.logOptFlag != 0) {
                                KLogger.log("EdgeToEdge", "底部导航栏可见，高度：$navBarHeight")
                            }
                        } else if (LogOptFlag.logOptFlag != 0) {
                            KLogger.log("EdgeToEdge", "底部导航栏隐藏")
                        }
                        
                        insetsChecked = true
                        callback()
                    }
                    // The insets are returned unconsumed, so views below still receive them.
                    return insets
                }
            })
        }
        
        // Both branches finish later, so a first call returns the value as it stood before, false
        // unless set elsewhere; the callback marks when the real answer is known.
        return navBarVisible
    }
    
    /**
     * Set bottom margin
     */
    fun setBottomMargin(view: View, margin: Int) {
        if (PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "10", this, view, margin)) {
            return
        }
        // Null layout params, or params that are not MarginLayoutParams, leave the view unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.bottomMargin = margin
            // Reassigning the params makes the view request a new layout, which changing them in
            // place would not.
            view.layoutParams = params
        }
    }
    
    /**
     * Set bottom padding
     */
    fun setBottomPadding(view: View, padding: Int) {
        if (PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "13", this, view, padding)) {
            return
        }
        // Replaces the bottom padding; the other three sides keep their values.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            padding
        )
    }
    
    /**
     * Set throttled click listener
     */
    fun setThrottledClickListener(view: View, onClick: (View) -> Unit) {
        if (PatchProxy.applyVoidTwoRefs(view, onClick, this, NavigationBarHelper::class.java, "3")) {
            return
        }
        // The same 1000 ms interval goes to PatchProxy key 1 and to DebouncedClickListener, along
        // with a fixed int passed unchanged.
        val throttleMillis = 1000L
        if (!PatchProxy.isSupport(NavigationBarHelper::class.java) || 
            !PatchProxy.applyVoidThreeRefs(view, throttleMillis, onClick, this, NavigationBarHelper::class.java, "1")) {
            view.setOnClickListener(DebouncedClickListener(view, 1008610086, throttleMillis, onClick))
        }
    }
    
    /**
     * Show progress fragment
     */
    fun showProgressFragment(activity: FragmentActivity, text: String): ProgressFragment {
        val showProgressFragmentResult = PatchProxy.applyTwoRefs(activity, text, this, NavigationBarHelper::class.java, "16")
        if (showProgressFragmentResult != PatchProxyResult::class.java) {
            return showProgressFragmentResult as ProgressFragment
        }
        // Each call builds and shows a new fragment under the tag runner, and the returned
        // instance is the caller's only reference to it.
        val fragment = ProgressFragment()
        fragment.setLabel(text)
        fragment.setCancelable(false)
        fragment.show(activity.supportFragmentManager, "runner")
        return fragment
    }
    
    /**
     * Show current progress fragment
     */
    fun showCurrentProgressFragment(text: String): ProgressFragment {
        val showCurrentProgressFragmentResult = PatchProxy.applyOneRefs(text, this, NavigationBarHelper::class.java, "17")
        if (showCurrentProgressFragmentResult != PatchProxyResult::class.java) {
            return showCurrentProgressFragmentResult as ProgressFragment
        }
        // If the current activity is not a FragmentActivity the fragment comes back unlabelled and
        // never shown.
        val currentActivity = ActivityContext.getInstance().getCurrentActivity()
        val fragment = ProgressFragment()
        if (currentActivity is FragmentActivity) {
            fragment.setLabel(text)
            fragment.setCancelable(false)
            fragment.show(currentActivity.supportFragmentManager, "runner")
        }
        return fragment
    }
    
    /**
     * Convert dp to px
     */
    fun dpToPxInt(dp: Int): Int {
        val dpToPxIntResult = PatchProxy.applyInt(NavigationBarHelper::class.java, "32", this, dp)
        if (dpToPxIntResult != PatchProxyResult::class.java) {
            return (dpToPxIntResult as Number).toInt()
        }
        // Widens the int to float and defers to AppContext.dpToPx, which decides how the Int
        // result is rounded.
        return AppContext.dpToPx(dp.toFloat())
    }
    
    /**
     * Convert dp to px
     */
    fun dpToPx(dp: Float): Int {
        val dpToPxResult = PatchProxy.applyFloat(NavigationBarHelper::class.java, "33", this, dp)
        if (dpToPxResult != PatchProxyResult::class.java) {
            return (dpToPxResult as Number).toInt()
        }
        return AppContext.dpToPx(dp)
    }
    
    /**
     * Set image tint color
     */
    fun setImageTintColor(imageView: ImageView?, colorRes: Int) {
        if (PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "34", this, imageView, colorRes)) {
            return
        }
        // A null view returns here, after PatchProxy has already seen the call.
        if (imageView == null) return
        
        // colorRes must name a color or color-state-list resource, and the resulting list replaces
        // any existing image tint.
        val colorStateList = ContextCompat.getColorStateList(imageView.context, colorRes)
        imageView.imageTintList = colorStateList
    }
    
    /**
     * Show view
     */
    fun showView(view: View?) {
        if (PatchProxy.applyVoidOneRefs(view, this, NavigationBarHelper::class.java, "30")) {
            return
        }
        // Only GONE becomes VISIBLE, so an INVISIBLE view stays as it is.
        if (view != null && view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
    }
    
    /**
     * Hide view
     */
    fun hideView(view: View?) {
        if (PatchProxy.applyVoidOneRefs(view, this, NavigationBarHelper::class.java, "29")) {
            return
        }
        // Only VISIBLE becomes GONE, so an INVISIBLE view stays INVISIBLE.
        if (view != null && view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }
    
    /**
     * Always reports the device as unsupported
     */
    fun isSupported(context: Context): Boolean {
        val isSupportedResult = PatchProxy.applyOneRefs(context, this, NavigationBarHelper::class.java, "35")
        if (isSupportedResult != PatchProxyResult::class.java) {
            return isSupportedResult as Boolean
        }
        
        // Unless PatchProxy supplies a result, the answer is false for every context.
        return false
    }

    /**
     * Sets a vector drawable as background, falling back to a plain resource if loading fails
     */
    fun setVectorBackground(view: View, drawableRes: Int, fallbackRes: Int = 0) {
        if (PatchProxy.applyVoidObjectIntInt(NavigationBarHelper::class.java, "4", this, view, drawableRes, fallbackRes)) {
            return
        }
        // Loading through AppCompatResources allows vector resources; any exception, such as a
        // missing resource, is logged and passed to the fallback.
        try {
            val drawable = AppCompatResources.getDrawable(view.context, drawableRes)
            view.setBackgroundDrawable(drawable)
        } catch (e: Exception) {
            KLogger.d("VectorLoader", "Failed to load vector, using fallback", e)
            // The default fallbackRes of 0 means no fallback, so a failed load leaves the old
            // background in place.
            if (fallbackRes > 0) {
                view.setBackgroundResource(fallbackRes)
            }
        }
    }

    /**
     * Sizes and positions the AI watermark from the remote "valmedex_new_ai_watermark" config
     */
    fun applyWatermarkLayout(
        imageView: KwaiImageView,
        imgWidth: Int,
        imgHeight: Int,
        srcWidth: Int,
        srcHeight: Int
    ) {
        if (PatchProxy.isSupport(NavigationBarHelper::class.java) && 
            PatchProxy.applyVoid(arrayOf<Any?>(imageView, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight), Integer.valueOf(srcWidth), Integer.valueOf(srcHeight)), this, NavigationBarHelper::class.java, "24")) {
            return
        }
        
        val prefs = ValmeDexSwitchManager
        val watermarkConfig = prefs.getJsonObject("valmedex_new_ai_watermark", null as JSONObject?)
        // The base height is this percentage, 6 by default, of the shorter side: a 1080x1920 image
        // gives 1080 * 0.06 = 64.8, truncated to 64.
        val klAppWaterMarkWidthScaleDefault = prefs.getInt("klAppWaterMarkWidthScale", 6)
        val minImgWidthHeight = Math.min(imgWidth, imgHeight)
        var mLayoutHeight = (minImgWidthHeight * (klAppWaterMarkWidthScaleDefault / 100f)).toInt()
        
        if (watermarkConfig != null) {
            val sizeConfig = watermarkConfig.optJSONObject("size")
            if (sizeConfig != null) {
                // A size block overrides the base, with the ratio picked by shape: square and
                // portrait images scale the width and landscape images scale the height. With the
                // defaults, a 1080x1920 image gives 1080 * 0.03 = 32.
                val portraitRatio = sizeConfig.optDouble("aspect_ratio_less_than_1", 0.03)
                val squareRatio = sizeConfig.optDouble("aspect_ratio_equal_1", 0.04)
                val landscapeRatio = sizeConfig.optDouble("aspect_ratio_greater_than_1", 0.05)
                if (imgWidth == imgHeight) {
                    mLayoutHeight = (imgWidth * squareRatio).toInt()
                } else if (imgWidth > imgHeight) {
                    mLayoutHeight = (imgHeight * landscapeRatio).toInt()
                } else {
                    mLayoutHeight = (imgWidth * portraitRatio).toInt()
                }
            }
        }
        
        if (watermarkConfig != null) {
            val positionConfig = watermarkConfig.optJSONObject("position")
            if (positionConfig != null) {
                // Position values are scaled by imgWidth / srcWidth, with a scale of 1 when
                // srcWidth is 0, and the top offset uses the same width ratio. A left of 10 with a
                // 540 source and a 1080 image gives a left margin of 20.
                val scale = if (srcWidth == 0) 1.0f else imgWidth.toFloat() / srcWidth.toFloat()
                val curLez = positionConfig.optInt("left").toFloat() * scale
                val curLeiz = positionConfig.optInt("top").toFloat() * scale
                val topMargin = curLeiz.toInt()
                // These two blocks follow setBottomMargin's pattern for the top and left margins,
                // each under its own PatchProxy key, and skip params that are not
                // MarginLayoutParams.
                if (!PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "11", this, imageView, topMargin)) {
                    val topParams = imageView.layoutParams as? ViewGroup.MarginLayoutParams
                    if (topParams != null) {
                        topParams.topMargin = topMargin
                        imageView.layoutParams = topParams
                    }
                }
                val leftMargin = curLez.toInt()
                if (!PatchProxy.applyVoidObjectInt(NavigationBarHelper::class.java, "9", this, imageView, leftMargin)) {
                    val leftParams = imageView.layoutParams as? ViewGroup.MarginLayoutParams
                    if (leftParams != null) {
                        leftParams.leftMargin = leftMargin
                        imageView.layoutParams = leftParams
                    }
                }
            }
        }
        
        // Default watermark aspect ratio is 124:53
        val mLayoutParams = imageView.layoutParams
        // Width follows from height: a height of 64 gives 64 * 124 / 53 = 149.7, truncated to 149.
        if (mLayoutParams != null) {
            mLayoutParams.height = mLayoutHeight
            mLayoutParams.width = (mLayoutHeight * 124.0f / 53).toInt()
        }
        imageView.layoutParams = mLayoutParams
        
        if (watermarkConfig != null) {
            val imageConfig = watermarkConfig.optJSONObject("image")
            if (imageConfig != null) {
                val url = imageConfig.optString("url")
                // Only a url with at least one character clears the background and starts loading
                // the image.
                if (url.length > 0) {
                    imageView.setBackgroundResource(0)
                    ImageViewUtilsKt.`loadImage$default`(imageView, url, 0, 2, null)
                }
                // The config's width:height, if it has a height, replaces the 124:53 ratio even
                // when the url is empty, for example 200:100 with height 54 gives a width of 108.
                val configWidth = imageConfig.optInt("width")
                val configHeight = imageConfig.optInt("height")
                // Without a positive height in the config, the width is recomputed from 124:53 and
                // matches the value already set.
                val mLayoutWidth = if (configHeight > 0) ((mLayoutHeight.toFloat() * configWidth) / configHeight).toInt() else (mLayoutHeight * 124.0f / 53).toInt()
                val mLayoutParams2 = imageView.layoutParams
                if (mLayoutParams2 != null) {
                    mLayoutParams2.height = mLayoutHeight
                    mLayoutParams2.width = mLayoutWidth
                }
                imageView.layoutParams = mLayoutParams2
            }
        }
    }
}
