/*
 * Builds and drives a bottom action bar. The left scrolling strip holds creation actions, and the
 * right strip holds either spring items or manipulation items, chosen by a global flag and the
 * model. onBindModel rebuilds every child view from the model's lists, resets the root to
 * wrap-content height and records the measured height after layout. setVolume and setSpeed later
 * shrink the root height and fade its alpha, using that recorded height and the values passed in.
 * onBind and onRecycle toggle barShown, which decides whether the shared animator may be
 * restarted.
 */
package app.valmedex.feedshare

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.insets.NavigationBarHelper
import app.valmedex.media.FloatSetter
import app.bramevio.ValmeDexWorkFlags
import app.bramevio.addSpacer
import inflater.ViewInflater
import app.resource.dp
import app.resource.strR
import app.utils.ViewUtil
import app.viewpage.ViewPageLifecycle
import app.valmedex.assetmenu.DalriNorCommonAssetBottomBarModel
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils
import kotlin.math.max

class BottomBarComponent(model: FeedActionViewModel) : ValmeDexUiComponent<FeedActionViewModel>(model),
    FloatSetter, ViewPageLifecycle {

    /**
     * Gate for resumeAnimator: it is true between onBind and onRecycle, so a recycled bar never
     * restarts its animator.
     */
    var barShown = false
    /**
     * Set by setVolume, and true once the collapse fraction reaches 1.
     */
    @JvmField
    var expanded = false
    /**
     * Natural root height, captured after layout in onBindModel. It is 0 until then, and setVolume
     * does nothing while it is 1 or less.
     */
    @JvmField
    var fullHeight = 0

    /**
     * Ended in onRecycle and restarted by resumeAnimator. When it is null, both do nothing.
     */
    @JvmField
    var animator: AnimatorSet? = null

    private val scrollView: HorizontalScrollView by lazy(HorizontalScrollViewProvider(this))
    val leftContainer: LinearLayout by lazy(CreationActionContainerProvider(this))
    val rightContainer: LinearLayout by lazy(ManipulationContainerProvider(this))

    /**
     * Kept as a Lazy rather than a delegated property, so callers can test isInitialized() without
     * creating the view.
     */
    @JvmField
    val publishViewLazy = lazy(PopEventViewProvider(this))

    override fun getLayoutRes() = R.layout.valmedex_component_detail_bottom_bar

    override fun setupViews() {}

    /**
     * barShown must be true before resumeAnimator, because it only restarts while shown.
     */
    override fun onBind() {
        model.onReset()
        // A recycled bar keeps its horizontal scroll offset, so the offset is reset to the start
        // before reuse.
        scrollView.scrollTo(0, 0)
        barShown = true
        resumeAnimator()
    }

    override fun onRecycle() {
        barShown = false
        // end() jumps the animation to its final values instead of leaving it mid-frame.
        animator?.end()
    }

    fun resumeAnimator() {
        // animator?.isRunning == false is false for a null animator. So this starts only an
        // existing, stopped animator and never restarts one already running.
        if (barShown && animator?.isRunning == false) {
            animator?.let {
                AnimationOptimizer.start(it)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun setVolume(fraction: Float) {
        // fraction is how far the bar is collapsed: the height becomes fullHeight * (1 -
        // fraction), never below 1 px. With fullHeight 200, fraction 0.25 gives 150, and fraction
        // 1 gives 1 with expanded set to true.
        expanded = fraction >= 1.0f
        if (fullHeight > 1) {
            getRootView().let {
                it.layoutParams = it.layoutParams.apply {
                    height = max(1, (fullHeight * (1.0f - fraction)).toInt())
                }
            }
        }
    }

    override fun setSpeed(speed: Float) {
        // alpha = max(0.4, 1 - 1.25 * speed), so speed 0.2 gives 0.75 and any speed from 0.48 up
        // gives 0.4. A bar whose alpha is already 0 stays hidden.
        if (getRootView().alpha > 0.0f) getRootView().alpha = max(0.4f, 1.0f - (speed * 1.25f))
    }

    override fun onBindModel(data: FeedActionViewModel) {
        // The whole bar is hidden only when all three item lists are empty.
        if (data.creationItems.isEmpty() && data.springItems.isEmpty() && data.manipulationItems.isEmpty()) data.setInvisible(
            true
        )
        else data.setVisible(true)

        // Undoes any collapse from setVolume. Clearing fullHeight disables setVolume until the new
        // measurement, and wrap-content lets the rebuilt content set the height measured below.
        fullHeight = 0
        getRootView().let {
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        //左下角创作区
        bindCreationAction()

        //右下角按钮区
        if (ValmeDexWorkFlags.INSTANCE.isEnabled() && data.spring) {
            // Spring items take the right strip only when both the global flag and the model's
            // spring field are on. Both binders fill rightContainer.
            bindSpringAction()
        } else {
            bindManipulation()
        }

        // Bottom padding is the navigation bar height plus 10dp, which keeps the buttons above the
        // system bar.
        getRootView().setPadding(
            getRootView().paddingLeft,
            getRootView().paddingTop,
            getRootView().paddingRight,
            NavigationBarHelper.getNavigationBarHeight() + ViewUtil.dpToPxWithContext(context(), 10.0f)
        )

        // Posted so it runs after the next layout pass. A measuredHeight read earlier would still
        // reflect the old content.
        getRootView().post {
            fullHeight = getRootView().measuredHeight
        }

        // Only models of this subtype carry visibleLiveData, so only they get an observer.
        if (getModel() is DalriNorCommonAssetBottomBarModel) {
            observe(
                (getModel() as DalriNorCommonAssetBottomBarModel).visibleLiveData,
                VisibilityObserver<Boolean>(this)
            )
        }
    }

    /**
     * Each item is freshly inflated, with an 8dp spacer before the first item and after every
     * item, so two items give spacer, item, spacer, item, spacer. An empty list hides the strip
     * but leaves its old children in place.
     */
    private fun bindCreationAction() {
        with(leftContainer) {
            if (model.creationItems.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                removeAllViews()
                addSpacer(8.0f)

                model.creationItems.forEach {
                    ViewInflater.inflate(this@BottomBarComponent.context(), R.layout.valmedex_item_creation_action).apply {
                        val icon = findViewById<ImageView>(R.id.iv_icon)
                        val text = findViewById<TextView>(R.id.tv_text)
                        val vipIcon = findViewById<ImageView>(R.id.valmedex_detail_bottom_vip_tag)
                        val tag = findViewById<TextView>(R.id.valmedex_detail_bottom_bar_extra_info1)

                        icon.setImageResource(it.iconRes)
                        text.setText(it.textRes.strR())
                        // The extra-info tag appears only for a non-empty label, and the VIP mark
                        // follows enabled.
                        if (it.label.isNotEmpty()) {
                            tag.visibility = View.VISIBLE
                            tag.text = it.label
                        } else {
                            tag.visibility = View.GONE
                        }
                        if (it.enabled) {
                            vipIcon.visibility = View.VISIBLE
                        } else {
                            vipIcon.visibility = View.GONE
                        }

                        //禁用时改用拦截点击
                        if (it.isDisabled()) {
                            // Disabled items stay tappable at half alpha, and
                            // CreationActionClickListener takes the place of the item's own
                            // listener.
                            alpha = 0.5f
                            setOnClickListener(CreationActionClickListener(it, this@BottomBarComponent))
                        } else {
                            alpha = 1.0f
                            setOnClickListener(it.clickListener)
                        }

                        this@with.addView(this)

                        this@with.addSpacer(8.0f)
                    }
                }
            }
        }
    }

    /**
     * Builds the right strip with a 12dp spacer at each end and 8dp between items. Weighted items
     * become 50dp-high buttons with gradient bold text and no icon, and the others become 50dp
     * squares with a 24dp icon. An empty list hides the strip without clearing it.
     */
    private fun bindSpringAction() {
        with(rightContainer) {
            if (model.springItems.isEmpty()) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE
            removeAllViews()
            addSpacer(12.0f)

            model.springItems.forEach {
                (ViewInflater.inflate(this@BottomBarComponent.context(), R.layout.valmedex_item_spring_manipulation) as ConstraintLayout).let { item ->
                    val icon = item.findViewById<ImageView>(R.id.iv_icon)
                    val text = item.findViewById<TextView>(R.id.tv_text)
                    val vPointBg = item.findViewById<View>(R.id.v_spring_earn_points)

                    // A zero iconRes keeps whatever icon the inflated layout defines.
                    if (it.iconRes != 0) {
                        icon.setImageResource(it.iconRes)
                    }
                    // Either disabled flag dims the item and hides the points badge. The
                    // unweighted branch hides the badge again, so the badge shows only on enabled
                    // weighted items.
                    if (it.isPublishDisabled || it.isShareDisabled) {
                        item.alpha = 0.5f
                        vPointBg.visibility = View.GONE
                    } else {
                        item.alpha = 1.0f
                        vPointBg.visibility = View.VISIBLE
                    }

                    item.setOnClickListener(SpringManipulationClickListener(it, this@BottomBarComponent))

                    this@with.addView(item)

                    // indexOf returns the first equal element, so only the last item with no equal
                    // earlier item gets the 12dp end spacer.
                    this@with.addSpacer(if (model.springItems.indexOf(it) == model.springItems.size - 1) 12.0f else 8.0f)
                    if (it.weight > 0) { //带权重时展示发布并分享按钮
                        // Width stays as inflated, and the weight gives the item a share of the
                        // strip's spare width.
                        val lp = item.layoutParams as LinearLayout.LayoutParams
                        lp.height = dp(50.0f)
                        lp.weight = it.weight.toFloat()
                        item.layoutParams = lp

                        item.background = getDrawableRes(R.drawable.valmedex_detail_btn_spring_publish_bg_v3)
                        val gradientStyle = ValmeDexVipStyleUtils.TextColors.Gradient(listOf("#FFE4AD", "#FFF7EB"))
                        ValmeDexVipStyleUtils.INSTANCE.applyTextColors(text, gradientStyle, 45.0f)
                        text.text = "一键发布并分享"
                        text.typeface = Typeface.DEFAULT_BOLD

                        text.visibility = View.VISIBLE
                        icon.visibility = View.GONE
                    } else {
                        vPointBg.visibility = View.GONE
                        val lp = item.layoutParams as LinearLayout.LayoutParams
                        lp.width = dp(50.0f)
                        lp.height = dp(50.0f)
                        lp.weight = 0f
                        item.layoutParams = lp

                        val iconLp = (icon.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            width = dp(24.0f)
                            height = dp(24.0f)
                            marginEnd = 0
                        }
                        icon.layoutParams = iconLp
                        icon.visibility = View.VISIBLE
                        text.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * Uses the same spacer pattern as bindSpringAction, but draws from manipulationItems. Items
     * that are disabled or active are dimmed. Weighted items show text on a background, and
     * unweighted items show only a 24dp icon.
     */
    private fun bindManipulation() {
        with(rightContainer) {
            if (model.manipulationItems.isEmpty()) {
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE
            removeAllViews()
            addSpacer(12.0f)

            model.manipulationItems.forEach {
                (ViewInflater.inflate(this@BottomBarComponent.context(), R.layout.valmedex_item_detail_manipulation) as FrameLayout)
                    .let { item ->
                        val icon = item.findViewById<ImageView>(R.id.iv_icon)
                        val text = item.findViewById<TextView>(R.id.tv_text)

                        icon.setImageResource(it.iconRes)
                        text.text = it.textRes.strR()
                        if (it.isDisabled() || it.active) {
                            item.alpha = 0.5f
                        } else {
                            item.alpha = 1.0f
                        }
                        item.setOnClickListener(ManipulationClickListener(it, this@BottomBarComponent))

                        this@with.addView(item)

                        this@with.addSpacer(if (model.manipulationItems.indexOf(it) == model.manipulationItems.size - 1) 12.0f else 8.0f)

                        // A secondaryWeight of 1 turns on a sweep overlay at translationX 0. Its
                        // start is posted, so it runs after the item has been added.
                        if (it.secondaryWeight == 1) {
                            val anim = item.findViewById<ImageView>(R.id.iv_sweep_anim)
                            anim.visibility = View.VISIBLE
                            anim.translationX = 0.0f
                            anim.post(MarqueeAnimationStarter(anim, item, this@BottomBarComponent))
                        }

                        if (it.weight > 0) {
                            val lp = item.layoutParams as LinearLayout.LayoutParams
                            lp.weight = it.weight.toFloat()
                            item.layoutParams = lp
                            text.visibility = View.VISIBLE
                            // A zero secondaryTextRes falls back to black text.
                            if (it.secondaryTextRes != 0) {
                                text.setTextColor(it.secondaryTextRes)
                            } else {
                                text.setTextColor(Color.BLACK)
                            }
                            // A custom background also sets a 100dp minimum width. The default pay
                            // background resets the minimum to 0 and bolds the text.
                            if (it.secondaryIconRes != 0) {
                                item.minimumWidth = NavigationBarHelper.dpToPxInt(100)
                                item.setBackgroundResource(it.secondaryIconRes)
                            } else {
                                item.minimumWidth = 0
                                item.setBackgroundResource(R.drawable.valmedex_btn_pay_bg)
                                text.typeface = Typeface.DEFAULT_BOLD
                            }
                        } else {
                            val lp = icon.layoutParams
                            lp.width = dp(24.0f)
                            lp.height = dp(24.0f)
                            icon.layoutParams = lp

                            text.visibility = View.GONE
                        }
                    }
            }
        }
    }

}
