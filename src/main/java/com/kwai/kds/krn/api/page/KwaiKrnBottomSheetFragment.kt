/*
 * Builds a bottom-sheet dialog fragment from a FloatingConfig and hosts a KwaiRnFragment inside
 * its rounded container. create fills defaults into the config, writes timing and background
 * colour into the params bundle, and stores the config in the arguments under "krnFloatingConfig".
 * onViewCreated reads that config back, attaches the child fragment, takes a cached QPhoto and
 * then calls setupBottomSheet. setupBottomSheet is open for subclasses; it stores the sheet
 * behavior in the behavior field and registers SheetStateCallback, which dims the window as the
 * sheet slides and either closes the fragment or snaps it back to expanded.
 */
package com.kwai.kds.krn.api.page

import util.StringUtils2
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exception.NavigationBarUtil
import app.krn.bridge4.KrnApiHolder
import app.krn.container.FloatingConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.FixedBottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior
import com.kwai.kling.R
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import krn.container.KrnContainerUtils
import photo.PhotoCache
import app.context.AppContextHolder

open class KwaiKrnBottomSheetFragment : KrnFloatingFragment() {

    /**
     * Assigned in setupBottomSheet, so it stays null until onViewCreated has run; the subclass
     * drives sheet state through it.
     */
    var behavior: KrnBottomSheetBehavior<View>? = null
    /**
     * Filled from PhotoCache in onViewCreated; it stays null when parsing the saved id throws.
     */
    var photo: QPhoto? = null

    companion object {
        @JvmStatic
        fun create(config: FloatingConfig): KwaiKrnBottomSheetFragment {
            // A minWidth of exactly 1 selects the V2 subclass; any other value gives this class.
            val isV2 = (config.minWidth == 1)
            val fragment = if (isV2) KwaiKrnBottomSheetFragmentV2() else KwaiKrnBottomSheetFragment()
            // Mutates the caller's config in place: blank title, url and componentName become
            // "bottom", so a config with width 0 and height 0 yields a full-width sheet sized to
            // its content.
            config.apply {
                if (StringUtils2.isEmpty(config.title)) title = "bottom"
                if (StringUtils2.isEmpty(config.url)) url = "bottom"
                if (componentName.isNullOrEmpty()) componentName = "bottom"
                if (width == 0) width = ViewGroup.LayoutParams.MATCH_PARENT
                if (height == 0) height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val bundle = Bundle()
            // These values go into config.params.bundle, not the arguments bundle, and are skipped
            // entirely when that bundle is null; the child fragment receives them through
            // config.params.
            config.params.bundle?.apply {
                putLong("startTimestamp", System.currentTimeMillis())
                putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime())
                // Uses the container_sheet_page_background_color string resource when params carry
                // no bgColor.
                val bgColor = if (StringUtils2.isEmpty(config.params.bgColor)) AppContextHolder.getContext().resources
                        .getString(R.string.container_sheet_page_background_color) else
                    config.params.bgColor
                putString("bgColor", bgColor)
            }
            // Only the config goes into the arguments; onViewCreated and the V2 overrides read it
            // back under this key.
            bundle.putParcelable("krnFloatingConfig", config)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        config?.let {
            // A priority of -1 leaves the navigation bar alone; any other value is passed to
            // setNavigationBarColor.
            if (it.priority != -1) {
                NavigationBarUtil.setNavigationBarColor(window, it.priority)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = arguments?.getParcelable("krnFloatingConfig") as FloatingConfig?
        val cornerRadius = config?.animDuration ?: 0
        val container = view.findViewById<RoundedRelativeLayout>(R.id.rn_container).apply {
            setCornerRadius(cornerRadius)
            setRadiusDirection(RoundedRelativeLayout.RadiusDirection.TOP)
        }
        // Only the exact string "1" selects the activity source name; it is written before the
        // child fragment is created so the child's params carry it.
        val useActivity = config?.params?.bundle?.get("useActivity") == "1"
        val containerName = if (useActivity) {
            "rn_bottom_sheet_activity"
        } else {
            "rn_bottom_sheet_fragment"
        }
        config?.params?.bundle?.putString("containerSource", containerName)
        // The child gets the dialog window and this fragment as its close handler.
        rnFragment = KwaiRnFragment.create(config?.params).apply {
            setAttachedWindow(dialog?.window)
            setCloseHandler(this@KwaiKrnBottomSheetFragment)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.rn_container, rnFragment)
            commitAllowingStateLoss()
        }
        // A missing key defaults to "-1", which still goes through the lookup; a non-numeric id
        // throws, and the exception is caught and logged. The entry is removed after it is read,
        // so a second lookup does not find it.
        val savePhotoId = config?.params?.bundle?.getString("krn_source_photo_save_id") ?: "-1"
        if (savePhotoId.isNotEmpty()) {
            try {
                photo = PhotoCache.get(
                        savePhotoId.toInt(), QPhoto::class.java)
                PhotoCache.remove(savePhotoId.toInt())
            } catch (e: Exception) {
                KrnApiHolder.INSTANCE.error("slideFullScreenBottomSheet", "parse krn_source_photo_save_id error", e)
            }
        }

        // Runs last, so overrides see the rounded container with the child fragment already
        // attached.
        setupBottomSheet(config, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.kds_krn_bottom_sheet_fragment, container, false)
    }

    open fun setupBottomSheet(krnFloatingConfig: FloatingConfig?, containerView: View) {
        // The cast assumes the container's behavior is a KrnBottomSheetBehavior; any other type
        // throws ClassCastException.
        val sheetBehavior = FixedBottomSheetBehavior.fromView(containerView) as KrnBottomSheetBehavior<View>
        behavior = sheetBehavior
        sheetBehavior.apply {
            // With skipCollapsed and a peekHeight of 0 the sheet has no collapsed resting state;
            // it opens expanded.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            peekHeight = 0
            addSheetCallback(SheetStateCallback(krnFloatingConfig, this, this@KwaiKrnBottomSheetFragment))
        }
    }

    class SheetStateCallback(private val config: FloatingConfig?,
                             private val behavior: KrnBottomSheetBehavior<View>,
                             private val fragment: KwaiKrnBottomSheetFragment) : FixedBottomSheetBehavior.SheetCallback() {

        /**
         * Starts at 1.0, meaning fully expanded, to match the initial expanded state.
         */
        private var slideOffset: Float = 1.0f
        /**
         * Defaults to 0.5 when there is no config.
         */
        private val hideThreshold = config?.getSlideOffsetThreshold()
                                                  ?: 0.5f

        override fun onSheetSlide(bottomSheet: View, slideOffset: Float) {
            // Dim follows the slide: a mask opacity of 0.6 at offset 0.5 gives a dim of 0.3.
            config?.apply { fragment.window.setDimAmount(getMaskOpacity() * slideOffset) }
            this.slideOffset = slideOffset
        }

        override fun onSheetStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        fragment.close(false)
                    }
                }
                else -> {
                    // For any non-dragging state, the sheet closes when the last offset is below
                    // the threshold or shouldCloseBySwipe agrees; otherwise it re-expands. With a
                    // threshold of 0.5, a release at 0.3 closes and a release at 0.7 snaps back.
                    if (slideOffset < hideThreshold
                            || KrnContainerUtils.INSTANCE.shouldCloseBySwipe(config, behavior)) {
                        fragment.close(false)
                    } else {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

    }
}
