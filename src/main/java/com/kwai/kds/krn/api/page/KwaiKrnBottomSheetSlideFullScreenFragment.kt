/*
 * Hosts React Native content in a bottom sheet that can slide from a folded height up to full
 * screen, with a navigation bar the script can reconfigure. The create factory puts a normalized
 * FloatingConfig into the arguments; onViewCreated reads it back, finds the views, picks the
 * navigation bar style and sets up a KrnBottomSheetBehavior2 that starts hidden and is then moved
 * by a posted runnable. Script calls come in through the BottomSheetController overrides, which
 * return 1 on success and negative codes on rejection. These calls need onViewCreated to have run,
 * because they use the lateinit behavior. Closing either animates the sheet to hidden or removes
 * the fragment at once and then tells the DismissListener.
 */
package com.kwai.kds.krn.api.page

import util.CollectionUtils
import util.DimensionUtils
import util.StringUtils2
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.FixedBottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar
import com.kwai.kling.R
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.utility.RomUtils
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import bottomsheet.SheetConfig
import dr0.SlideLockInfo
import hr0.TitleUpdateRunnable
import backpress.BackPressable
import app.krn.bridge4.KrnApiHolder
import app.krn.bridge4.ElvoToDelegate
import app.krn.container.FloatingConfig
import app.krn.container.FloatingMaskClickListener
import app.krn.container.NavigationBarListener
import app.krn.container.NoopClickListenerFour
import app.krn.container.NoopClickListenerOne
import app.krn.container.NoopClickListenerThree
import app.krn.container.NoopClickListenerTwo
import app.krn.container.SlideToHalfScreenRunnable
import krn.container.KrnContainerUtils
import krn.container.WindowUtils
import photo.PhotoCache
import androidx.core.view.ViewCompat
import app.context.AppContextHolder
import krnlog.KrnLogTags
import ys.KrnContainerHost
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic

/**
 * Gets back presses from the GifshowActivity between onViewCreated and onDestroyView, and gets
 * sheet commands from the container through BottomSheetController.
 */
class KwaiKrnBottomSheetSlideFullScreenFragment : RxFragment(), KrnContainerHost, BackPressable,
    BottomSheetController {

    /**
     * Read from the "krnFloatingConfig" argument in onViewCreated; while it is null, back presses
     * close the sheet.
     */
    @JvmField
    var floatingConfig: FloatingConfig? = null

    /**
     * The rn_container view whose behavior is driven; it is also the sheet view given to callers.
     */
    @JvmField
    var containerView: View? = null

    /**
     * rn_content_root, whose measured height is the space that toSheetOffset works within.
     */
    @JvmField
    var contentRootView: View? = null

    /**
     * Folded (peek) height in pixels, set in onViewCreated from the config height and fold ratio.
     */
    @JvmField
    var bottomSheetHeight: Int = 0

    /**
     * Receives back presses, activity results and sliding-status values; each forward is skipped
     * while it is null.
     */
    @JvmField
    var krnFragment: KwaiRnFragment? = null

    /**
     * Assigned at the end of onViewCreated; any controller call made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: KrnBottomSheetBehavior2<View>

    /**
     * Remembers the last applied status-bar mode so that setLightStatusBar can skip repeated
     * calls.
     */
    @JvmField
    var isLightStatusBar = false

    /**
     * Created on the first addCallback. A copy-on-write set drops duplicate callbacks and can be
     * iterated while callbacks are added or removed.
     */
    @JvmField
    var slideListeners: CopyOnWriteArraySet<BottomSheetController.BottomSheetCallback>? = null

    /**
     * Taken out of PhotoCache in onViewCreated; toPeekHeight rejects every request while it is
     * null.
     */
    @JvmField
    var sourcePhoto: QPhoto? = null

    @JvmField
    var dismissListener: DismissListener? = null

    /**
     * Starts as an empty config so the first measureSheetHeight has lists to merge into;
     * measureContentHeight replaces it.
     */
    @JvmField
    var navBarConfig: SheetConfig? = SheetConfig()

    companion object Companion {
        @JvmStatic
        fun create(htmlConfig: FloatingConfig): KwaiKrnBottomSheetSlideFullScreenFragment {
            val sheetRnFragment = KwaiKrnBottomSheetSlideFullScreenFragment()
            htmlConfig.title = "bottom"
            htmlConfig.url = "bottom"

            if (htmlConfig.componentName.isNullOrEmpty()) htmlConfig.componentName = "bottom"

            if (htmlConfig.width <= 0) {
                htmlConfig.width = -1
            }

            if (htmlConfig.height <= 0) {
                htmlConfig.height = DimensionUtils.getScreenHeight(AppContextHolder.getAppContext())
            }

            val bundle = Bundle()
            // Despite its name this is the params extras bundle. The timestamps and colour are
            // written only when it exists, and they travel inside the parcelled config.
            val bgColor = htmlConfig.params?.bundle
            bgColor?.putLong("startTimestamp", System.currentTimeMillis())
            bgColor?.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime())
            // Falls back to the bg_window_color resource when the params give no background
            // colour.
            val theBgColor =
                if (StringUtils2.isEmpty(htmlConfig.params?.bgColor)) AppContextHolder.getAppContext().resources.getString(
                    R.string.bg_window_color
                ) else htmlConfig.params!!.bgColor
            bgColor?.putString("bgColor", theBgColor)

            bundle.putParcelable("krnFloatingConfig", htmlConfig)

            sheetRnFragment.arguments = bundle

            return sheetRnFragment
        }

    }

    /**
     * Always consumes the back press. With swipe-back disabled the press goes to the React Native
     * fragment; otherwise, including when no config is set, the sheet animates closed.
     */
    override fun onBackPressed(): Boolean {
        val params = floatingConfig
        if (null != params && !params.isSwipeBackEnabled) {
            krnFragment?.onBackPressed()
        } else {
            closeSheet(true)
        }

        return true
    }

    override fun onDestroy() {
        KrnApiHolder.INSTANCE.info(
            "slideFullScreenBottomSheet",
            "onDestroy"
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        KrnApiHolder.INSTANCE.info(
            "slideFullScreenBottomSheet",
            "onDestroyView"
        )
        super.onDestroyView()
        // Undoes the addBackPressable done in onViewCreated, so a destroyed view stops getting
        // back presses.
        val activity = getActivity() as GifshowActivity?
        if (null != activity) {
            activity.removeBackPressable(this)
        }
    }

    /**
     * Removes this fragment at once, without animation. The mask is cleared first so it does not
     * linger during removal.
     */
    fun dismissFragment() {
        this.view?.findViewById<View>(R.id.rn_bg)?.alpha = 0f
        try {
            // requireFragmentManager throws when the fragment is detached; the catch logs that
            // case. Committing with state loss allows removal after the activity has saved its
            // state.
            val fragmentTransaction = this.requireFragmentManager().beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            KrnApiHolder.INSTANCE.error(
                "slideFullScreenBottomSheet",
                "KwaiKrnBottomSheetSlideFullScreenFragment#dismissAllowingStateLoss",
                e
            )
        }

        // The listener runs even when removal failed.
        dismissListener?.onDismiss()
    }

    override fun removeCallback(slideListener: BottomSheetController.BottomSheetCallback) {
        slideListeners?.remove(slideListener)
    }

    override fun getSheetConfig(): SheetConfig? {
        return navBarConfig
    }

    override fun getSheetView(): View? {
        return containerView
    }

    override fun getBehavior(): KrnBottomSheetBehavior<View>? = bottomSheetBehavior

    override fun getContentView(): View? = contentRootView

    override fun toSheetOffset(offset: Int): Int {
        // Turns the requested dp value into pixels before it is compared with the pixel heights
        // below.
        val maxHeight: Int = DimensionUtils.dip2px(context, offset)
        val containerHeight: Float = contentRootView?.height?.toFloat() ?: 0f
        KrnApiHolder.INSTANCE.info(
            "slideFullScreenBottomSheet",
            "setContainerMaxHeight invoked,container params is maxHeight:$maxHeight,container height: $containerHeight,bottom sheet height: $bottomSheetHeight"
        )
        // The requested height must be positive, fit inside the content root, and be no lower than
        // the folded height. The offset passed on is measured from the top. For example, a 2000px
        // container with 300dp at density 3 gives 900px, so setTopOffset(1100) is called. Before layout the
        // container height is 0, so every request returns -1.
        if (maxHeight > 0 && maxHeight <= containerHeight && bottomSheetHeight <= maxHeight) {
            bottomSheetBehavior.setTopOffset((containerHeight - maxHeight).toInt())
            return 1
        }

        return -1
    }

    /**
     * Passes the state straight to the behavior and always reports success.
     */
    override fun computeOffset(state: Int): Int {
        bottomSheetBehavior.setState(state)
        return 1
    }

    override fun addCallback(slideListener: BottomSheetController.BottomSheetCallback) {
        if (null == slideListeners) {
            slideListeners = CopyOnWriteArraySet()
        }
        slideListeners?.add(slideListener)
    }

    /**
     * Gives the lock info to the behavior and always reports success.
     */
    override fun resolveHeight(lockSlideStatusInfo: SlideLockInfo): Int {
        bottomSheetBehavior.setSlideLock(lockSlideStatusInfo)
        return 1
    }

    /**
     * Only checks the request and does not change the behavior. With no source photo the result is
     * -1002; otherwise heights 1 and 2 return 1 and any other value returns -1002.
     */
    override fun toPeekHeight(height: Int): Int {
        if (null == sourcePhoto) {
            KrnApiHolder.INSTANCE.info("slideFullScreenBottomSheet", "QPhoto is null")
            return -1002
        }
        if (height == 1 || height == 2) {
            return 1
        }

        return -1002
    }

    /**
     * The animated path only moves the behavior to hidden. The immediate path removes the fragment
     * and notifies the dismiss listener.
     */
    override fun closeSheet(useAnim: Boolean): Boolean {
        if (useAnim) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        } else {
            dismissFragment()
        }

        return true
    }

    /**
     * Starts at -1 so the first status computed is always different from it and is sent.
     */
    @JvmField
    var lastSlideStatus: Int = -1

    /**
     * Status 1 is always sent, a changed status is sent, and status 4 is re-sent when forced.
     * Example: with the last status 3, a new status of 3 is dropped; with the last status 4, a
     * forced call that again gives 4 is sent.
     */
    fun notifySlidingStatus(force: Boolean) {
        val containerInfo = KrnContainerUtils.buildContainerInfo(this)

        if (!(containerInfo.mStatus == 1 || lastSlideStatus != containerInfo.mStatus || (force && containerInfo.mStatus == 4))) {
            return
        }
        lastSlideStatus = containerInfo.mStatus

        krnFragment?.let {
            ElvoToDelegate.INSTANCE.setFragmentValue(it, "krn_bottom_sheet_on_sliding_status_change", containerInfo)
        }
    }

    fun setLightStatusBar(isLight: Boolean) {
        if (isLightStatusBar == isLight) {
            return
        }

        // The new value is stored before the window is checked, so with no activity the mode is
        // recorded but not applied.
        isLightStatusBar = isLight
        val window = activity?.window ?: return
        val rootView: View? = WindowUtils.getRootView(window)
        // The layout flags let content draw under the status bar; the light-icon flag is added
        // only in light mode, so dark mode clears it when the flags are set again.
        var sysVisible = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (isLight) {
            sysVisible = sysVisible or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // MIUI and Meizu get their own vendor calls for dark status-bar icons on top of the
            // standard flag.
            if (RomUtils.isMiui()) {
                WindowUtils.setStatusBarDarkMode(window, true)
            } else if (RomUtils.isMeizu()) {
                WindowUtils.setStatusBarDarkIcon(window, isLight)
            }
        }

        rootView?.setSystemUiVisibility(sysVisible)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = window.navigationBarColor
    }

    /**
     * Adds the new left and right items to the current lists and takes over the title, close type
     * and colours, then re-renders. The new config is merged only if the combined counts stay
     * within 2 left and 3 right and it passes validation. Example: 1 current left item plus 2 new
     * ones makes 3, so -1002 is returned without validation.
     */
    override fun measureSheetHeight(newLeftConfig: SheetConfig?): Int {
        var leftMaxLimit = -1002

        val currentConfig = this.navBarConfig
        val cacheLeftSize: Int = currentConfig?.leftItems?.size ?: 0
        val cacheRightSize: Int = currentConfig?.rightItems?.size ?: 0
        val newLeftSize: Int = newLeftConfig?.leftItems?.size ?: 0
        val newRightSize: Int = newLeftConfig?.rightItems?.size ?: 0

        if (cacheLeftSize + newLeftSize <= 2 && cacheRightSize + newRightSize <= 3) {
            leftMaxLimit = checkNavBarConfig(newLeftConfig)

            if (KrnContainerUtils.isStatusOne(leftMaxLimit)) {
                newLeftConfig?.leftItems?.forEach {
                    currentConfig?.leftItems?.add(it)
                }

                newLeftConfig?.rightItems?.forEach {
                    currentConfig?.rightItems?.add(it)
                }

                newLeftConfig?.titleText?.let {
                    currentConfig?.titleText = it
                }

                if (newLeftConfig != null) {
                    // The close type is always taken from a non-null new config, while the title
                    // and colours are kept when the new values are null.
                    currentConfig?.closeType = newLeftConfig.closeType
                }

                newLeftConfig?.navBarBackgroundColor?.let {
                    currentConfig?.navBarBackgroundColor = it
                }

                newLeftConfig?.navBarBackgroundColorDark?.let {
                    currentConfig?.navBarBackgroundColorDark = it
                }
            }
        }

        // On success, the result of re-rendering the merged config is returned.
        if (KrnContainerUtils.isStatusOne(leftMaxLimit)) {
            return measureContentHeight(this.navBarConfig)
        }

        return leftMaxLimit
    }

    /**
     * Stores the config before validating it, so an invalid config still replaces navBarConfig.
     * Returns -1 when the navigation bar view is not found, the validation code when the config is
     * rejected, and otherwise 1 after the bar is rebound.
     */
    override fun measureContentHeight(config: SheetConfig?): Int {
        this.navBarConfig = config
        var status = -1

        val navigationBar =
            this.view?.findViewById<KrnBottomSheetNavigationBar>(R.id.rn_title_content)

        navigationBar?.let { view ->
            val close = if (config?.closeType == 1) R.drawable.common_nav_close_black else R.drawable.common_nav_close
            val darkMode = if (KrnContainerUtils.shouldUseDarkMode(config)) 2 else 1
            view.closeButton.themeMode = darkMode
            view.closeButton.setIcon(close)

            // An empty or unparseable colour falls back to opaque white, and to the fixed dark
            // colour for dark mode. navBarConfig is the config just stored above.
            val navigateBarColor = try {
                Color.parseColor(navBarConfig?.navBarBackgroundColor?.takeIf { it.isNotEmpty() } ?: "#FFFFFFFF")
            } catch (e: Exception) {
                Color.parseColor("#FFFFFFFF")
            }
            val navigateBarColorDark = try {
                Color.parseColor(navBarConfig?.navBarBackgroundColorDark?.takeIf { it.isNotEmpty() } ?: "#FF19191E")
            } catch (e: Exception) {
                Color.parseColor("#FF19191E")
            }
            view.setBackgroundColor(if (KrnContainerUtils.shouldUseDarkMode(
                    config
                )
            ) navigateBarColorDark else navigateBarColor)

            // Background and close icon are applied before validation, so a rejected config still
            // changes them.
            status = checkNavBarConfig(config)

            if (KrnContainerUtils.isStatusOne(status)) {
                view.config = config
            } else {
                KrnApiHolder.INSTANCE.error(KrnLogTags.KrnBottomSheetTag, "更新容器导航失败，config校验失败")
                return@let
            }

            if (config == null) {
                return@let
            }

            // Both left slots are always rebound; a slot past the end of the list is bound with
            // null. Example: one left item binds slot 1 to it and slot 2 to null.
            if (!CollectionUtils.isEmpty(config.leftItems)) {
                for (i in 0..1) {
                    val model = if (i < config.leftItems.size) {
                        config.leftItems[i]
                    } else {
                        null
                    }
                    when (i) {
                        0 -> {
                            view.bindItem(view.leftIconView1, model)
                        }

                        1 -> {
                            view.bindItem(view.leftIconView2, model)
                        }
                    }
                }
            } else {
                DimensionUtils.setVisibility(view.leftIconView1, View.GONE, false)
                DimensionUtils.setVisibility(view.leftIconView2, View.GONE, false)
            }

            // The three right slots follow the same rule as the left ones.
            if (!CollectionUtils.isEmpty(config.rightItems)) {
                for (i in 0..2) {
                    val model =
                        if (i < config.rightItems.size) config.rightItems[i] else null
                    when (i) {
                        0 -> view.bindItem(view.rightIconView1, model)
                        1 -> view.bindItem(view.rightIconView2, model)
                        2 -> view.bindItem(view.rightIconView3, model)
                    }
                }
            } else {
                DimensionUtils.setVisibility(view.rightIconView1, View.GONE, false)
                DimensionUtils.setVisibility(view.rightIconView2, View.GONE, false)
                DimensionUtils.setVisibility(view.rightIconView3, View.GONE, false)
            }

            if (config.titleText.isNullOrEmpty()) {
                DimensionUtils.setVisibility(view.titleView, View.GONE, false)
            } else {
                // The title is updated in a posted runnable, so it runs after the current layout
                // pass rather than at once.
                view.titleView.post(TitleUpdateRunnable(view, config))
            }
        }

        return status
    }

    // An invalid item followed by further items yields -1001; an invalid last item or too many items yields -1002
    private fun checkNavBarConfig(config: SheetConfig?): Int {
        if (config == null) {
            return -1001
        }

        var valid = true
        // An item's result is checked only when the next item comes up, so an invalid item that is
        // last falls through to the -1002 check below. Example: left items [valid, invalid, valid]
        // give -1001, while [valid, invalid] gives -1002. Left items are checked before right
        // items, so a left error is reported first.
        for (item in config.leftItems) {
            if (!valid) {
                return -1001
            }
            valid = item.isValid()
        }
        if (!valid || config.leftItems.size > 2) {
            return -1002
        }

        valid = true
        for (item in config.rightItems) {
            if (!valid) {
                return -1001
            }
            valid = item.isValid()
        }
        if (!valid || config.rightItems.size > 3) {
            return -1002
        }

        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config written by create is read back here, so it is also present when the fragment
        // is recreated from its arguments.
        floatingConfig = arguments?.getParcelable("krnFloatingConfig")
        val config = floatingConfig

        // The corner radius is taken from animDuration as it stands, and only the top corners are
        // rounded.
        val cornerRadius = config?.animDuration ?: 0

        contentRootView = view.findViewById(R.id.rn_content_root)
        containerView = view.findViewById(R.id.rn_container)
        (containerView as RoundedRelativeLayout).setCornerRadius(cornerRadius)

        (containerView as RoundedRelativeLayout).setRadiusDirection(
            RoundedRelativeLayout.RadiusDirection.TOP
        )

        // The extra must be the string "1"; any other value, or no value, selects the fragment
        // source name.
        val useActivity = (config?.params?.bundle?.get("useActivity")
            ?: "0") == "1"
        val containerSource =
            if (useActivity) "rn_bottom_sheet_slide_fullscreen_activity" else "rn_bottom_sheet_slide_fullscreen_fragment"

        config?.params?.bundle?.putString("containerSource", containerSource)

        // A fold ratio of 0 means no folding, so the peek height is the full config height.
        // Example: height 2000 with ratio 0.5 gives 1000 px; without a config it is 0.
        if (config != null && config.getFoldRatio() == 0.0f) {
            bottomSheetHeight = config.height
        } else {
            // 根据折叠比例和可用高度，动态计算折叠态的高度
            bottomSheetHeight = if (config != null) (config.height * config.getFoldRatio()).toInt() else 0
        }

        // The folded height is passed to the page in dp. Example: 1000 px at density 2.5 is 400.
        config?.params?.bundle?.putInt(
            "halfScreenHeight",
            DimensionUtils.px2dip(context, bottomSheetHeight)
        )

        // With no saved id the text "-1" is used. A non-numeric id makes toInt throw, which is
        // logged, and then sourcePhoto stays null. The cache entry is removed once it has been
        // read.
        val photoSaveId =
            (floatingConfig?.params?.bundle?.getString("krn_source_photo_save_id") ?: "-1")
        if (photoSaveId.isNotEmpty()) {
            try {
                sourcePhoto = PhotoCache.get(photoSaveId.toInt(), QPhoto::class.java)
                PhotoCache.remove(photoSaveId.toInt())
            } catch (e: Exception) {
                KrnApiHolder.INSTANCE.error(
                    "slideFullScreenBottomSheet",
                    "parse krn_source_photo_save_id error",
                    e
                )
            }
        }

        // The mask starts transparent; tapping it goes to FloatingMaskClickListener with the
        // config.
        val maskView = this.view?.findViewById<View>(R.id.rn_bg)
        maskView?.alpha = 0.0f
        maskView?.setOnClickListener(FloatingMaskClickListener(this, config))

        val cornerRadius1 =
            config?.animDuration ?: 0

        val rnBackgroundContainer =
            this.view?.findViewById<RoundedRelativeLayout>(R.id.rn_container)
        rnBackgroundContainer?.setCornerRadius(
            cornerRadius1
        )

        rnBackgroundContainer?.setRadiusDirection(
            RoundedRelativeLayout.RadiusDirection.TOP
        )

        val navigationBar =
            this.view?.findViewById<KrnBottomSheetNavigationBar>(R.id.rn_title_content)

        val stickNav = this.view?.findViewById<View>(R.id.rn_sticky_dynamic_nav_bar)
        val fixedNav = this.view?.findViewById<View>(R.id.rn_normal_dynamic_nav_bar)
        val stickBehindNav = this.view?.findViewById<View>(R.id.rn_sticky_behind_dynamic_nav_bar)


        // animStyle picks one header: 0 shows the standard navigation bar, 1 the fixed dynamic
        // bar, 2 the sticky one, and 3 the sticky-behind one. The "krn_dynamic_host_wrapper_view"
        // tag marks the chosen dynamic bar. Null or other values leave the layout defaults.
        val layoutStyle = config?.animStyle
        if (layoutStyle != null && layoutStyle == 0) {
            navigationBar?.visibility = View.VISIBLE
            stickNav?.visibility = View.GONE
            fixedNav?.visibility = View.GONE
        } else if (layoutStyle != null && layoutStyle == 1) {
            navigationBar?.visibility = View.GONE
            stickNav?.visibility = View.GONE
            fixedNav?.visibility = View.VISIBLE
            fixedNav?.tag = "krn_dynamic_host_wrapper_view"
            stickNav?.tag = null
        } else if (layoutStyle != null && layoutStyle == 2) {
            navigationBar?.visibility = View.GONE
            stickNav?.visibility = View.VISIBLE
            fixedNav?.visibility = View.GONE
            stickNav?.tag = "krn_dynamic_host_wrapper_view"
            fixedNav?.tag = null
        } else if (layoutStyle != null && layoutStyle == 3) {
            navigationBar?.visibility = View.GONE
            stickNav?.visibility = View.GONE
            fixedNav?.visibility = View.GONE
            stickBehindNav?.visibility = View.VISIBLE
            stickBehindNav?.tag = "krn_dynamic_host_wrapper_view"
            fixedNav?.tag = null
        }

        // Setting a click listener makes each bar clickable, so taps on a bar are handled by the
        // bar and do not reach the views beneath it.
        navigationBar?.setOnClickListener(NoopClickListenerOne.INSTANCE)
        stickNav?.setOnClickListener(NoopClickListenerTwo.INSTANCE)
        fixedNav?.setOnClickListener(NoopClickListenerThree.INSTANCE)
        stickBehindNav?.setOnClickListener(NoopClickListenerFour.INSTANCE)

        // All bars start fully transparent; they are handed with the mask and container to
        // FullScreenSlideCallback below.
        navigationBar?.alpha = 0.0f
        stickNav?.alpha = 0f
        fixedNav?.alpha = 0.0f
        stickBehindNav?.alpha = 0.0f

        navigationBar?.setOnNavigateClickListener(NavigationBarListener(this))

        val params = FixedBottomSheetBehavior.fromView(containerView)
        // The cast throws ClassCastException if the behavior attached to rn_container in the
        // layout is some other type.
        val bottomSheetBehavior = params as KrnBottomSheetBehavior2<View>
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.setPeekHeight(bottomSheetHeight)
        bottomSheetBehavior.setFolded(config != null && config.isFolded)
        // The sheet starts hidden at the folded peek height; the posted runnable then moves it
        // once the view has been laid out.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        this.bottomSheetBehavior = bottomSheetBehavior

        val callback =
            FullScreenSlideCallback(
                config,
                bottomSheetBehavior,
                this,
                maskView,
                navigationBar,
                stickNav,
                fixedNav,
                stickBehindNav,
                rnBackgroundContainer,
                cornerRadius1
            )
        bottomSheetBehavior.addSheetCallback(callback)

        this.view?.post(
            SlideToHalfScreenRunnable(
                this, config, bottomSheetBehavior
            )
        )

        // Registered here and removed in onDestroyView.
        val ac = getActivity() as GifshowActivity?
        if (null != ac) {
            ac.addBackPressable(this)
        }
        // Each insets change forces a status notification, so status 4 is sent again after the
        // insets change.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            notifySlidingStatus(true)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Activity results are forwarded so the React Native fragment gets the results of
        // activities it launched.
        this.krnFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.krn_bottom_sheet_fragment_layout, container, false)
        return view
    }

    /**
     * Notified by dismissFragment after removal is attempted, whether or not the removal
     * succeeded.
     */
    interface DismissListener {
        fun onDismiss()
    }

}
