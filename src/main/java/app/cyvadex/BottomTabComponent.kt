/*
 * Bottom strip of quick-action tabs that fades in as the page scrolls. onBindModel puts a click
 * handler on the action layout and inflates one weighted item view per entry in model.items into
 * touchLayout. onScroll compares abs(dy) with totalDy. The strip stays hidden up to fadeStartRatio
 * of that distance, then fades and slides up with touch disabled, and beyond totalDy it is fully
 * shown and touchable. Views are looked up lazily, and setupViews does nothing.
 */
package app.cyvadex

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import util.DimensionUtils
import app.valmedex.entrance.QuavoZaAction
import app.valmedex.entrance.ValmedexTaskPresets
import app.valmedex.entrance.TextViewExtKt
import app.valmedex.component.BaseViewModel
import app.valmedex.intent.TabIntent
import inflater.ViewInflater
import device.DeviceUtils
import com.kwai.kling.R
import com.velbeno.gifshow.detail.view.ValmeDexTouchEventInterceptorLinearLayout
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import kotlin.math.abs

/**
 * 底部快捷入口栏，随滚动距离渐显。
 */
class BottomTabComponent(model: BottomTabComponent.TabModel) : ValmeDexUiComponent<BottomTabComponent.TabModel>(model), ScrollListener {

    val touchLayout by lazy {
        findViewById<ValmeDexTouchEventInterceptorLinearLayout>(R.id.layerNotTouch)
    }
    private val actionLayout by lazy {
        findViewById<RelativeLayout>(R.id.action)
    }

    /**
     * Share of totalDy below which the strip stays hidden; 0.60 leaves the last 40% of the
     * distance for the fade.
     */
    val fadeStartRatio = 0.60f


    /**
     * Registers TabIntent and takes its tab list from the quickTabs presets when constructed.
     */
    class TabModel : BaseViewModel() {
        var items: List<QuavoZaAction>
        init {
            registerIntentType(TabIntent::class.java)
            items = ValmedexTaskPresets.quickTabs
        }
    }

    override fun setupViews() {

    }

    /**
     * The let only sequences the item loop after the click listener is set; its Unit receiver is
     * unused.
     */
    override fun onBindModel(model: TabModel) =
        actionLayout
            .setOnClickListener {
                val click = it
                ClickHandler(model).onClick(click)
            }.let {
                model.items.forEach { tab ->
                    val inflate = ViewInflater.inflate(context(), R.layout.trans_page_bottom_tab_item)
                    val iconView = inflate.findViewById<ImageView>(R.id.iv_icon)
                    val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
                    iconView.setImageResource(tab.iconRes)
                    tvTitle.text = tab.text
                    // Chinese, Korean and Japanese get 14sp titles and all other languages get
                    // 15sp; both branches then call adjustForLocale.
                    if (DeviceUtils.getLanguage() == "zh" || DeviceUtils.getLanguage() == "ko" || DeviceUtils.getLanguage() == "ja"){
                        tvTitle.textSize = 14f
                        TextViewExtKt.adjustForLocale(tvTitle)
                    }else{
                        tvTitle.textSize = 15f
                        TextViewExtKt.adjustForLocale(tvTitle)
                    }

                    // Each item is inserted at index 0, so the items appear in reverse order of
                    // model.items, ahead of any views already present.
                    touchLayout.addView(inflate, 0)
                    (inflate.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                        marginStart = DimensionUtils.dpToPx(context(), 4f)
                        marginEnd = DimensionUtils.dpToPx(context(), 4f)
                    }.also { layoutParams -> inflate.layoutParams = layoutParams }
                    inflate.setOnClickListener {
                        ClickTracker(this@BottomTabComponent, tab).onClick(it)
                    }
                }
            }

    override fun onScroll(
        dy: Int,
        totalDy: Int,
    ) {
        val triggerOffset = totalDy.toFloat()
        val fadeThreshold = triggerOffset * fadeStartRatio

        // Example: totalDy 100 gives a threshold of 60. dy 50 hides the strip. dy 80 gives alpha
        // (80-60)/(100-60) = 0.5 and a 5dp offset. dy 120 shows it fully. Because abs is used,
        // scroll direction does not matter.
        when {
            abs(dy) <= fadeThreshold -> {
                touchLayout.visibility = View.GONE
            }
            abs(dy) <= totalDy -> {
                // Touch stays disabled throughout the fade and is turned back on only in the fully
                // shown branch.
                touchLayout.setDisableTouch(true)
                touchLayout.visibility = View.VISIBLE
                val alpha = (abs(dy) - fadeThreshold) / (triggerOffset - fadeThreshold)
                touchLayout.alpha = alpha
                touchLayout.translationY = (DimensionUtils.dpToPx(context(), 10f) * (1 - alpha))
            }
            else -> {
                touchLayout.alpha = 1F
                touchLayout.translationY = 0f
                touchLayout.setDisableTouch(false)
                touchLayout.visibility = View.VISIBLE
            }
        }
    }



    override fun getLayoutRes(): Int = R.layout.trans_page_bottom_tab_content
}
