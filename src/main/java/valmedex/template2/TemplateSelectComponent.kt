/*
 * Shows a horizontal strip of template covers next to an empty-template button, tracks the current
 * choice, and reports choices as intents. TemplateSelectModel holds the template list, the
 * selected id as an observable, an enabled flag and the work context. Its init registers
 * TemplateSelectAction so dispatchIntent can send EmptyTemplate or SelectTemplate. onBindModel
 * hands selectedIdData to SelectListObserver. selectItem clears the previous highlight before
 * setting the new one, and scrollIntoView smooth-scrolls the strip toward the chosen view. A
 * selectedIndex of -1 marks the empty template as chosen.
 */
package valmedex.template2

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import observable.ObservableValue
import app.template.model.TemplateListResult
import app.template.TemplateCoverView
import app.template.TemplateEmptyView
import app.template.TemplateItem
import app.toast2.ToastFactory
import util.DimensionUtils
import app.valmedex.component.BaseViewModel

class TemplateSelectComponent(model: TemplateSelectComponent.TemplateSelectModel) : ValmeDexUiComponent<TemplateSelectComponent.TemplateSelectModel>(model) {

    companion object

    class TemplateSelectModel : BaseViewModel() {
        @JvmField
        var templates: ArrayList<TemplateListResult.TemplateInfo>? = null
        var selectedId: String? = null
        /**
         * Starts at "empty" rather than null, so the observable always holds a string.
         */
        var selectedIdData: ObservableValue<String> = ObservableValue("empty")
        var enabled: Boolean = true
        @JvmField
        var workId: String? = null
        @JvmField
        var isFirstPublish: Boolean = false

        init {
            // Registration lets dispatchIntent accept either action subtype.
            registerIntentType(TemplateSelectAction::class.java)
        }

        sealed class TemplateSelectAction {
            data object EmptyTemplate: TemplateSelectAction()
            data class SelectTemplate(val templateInfo: TemplateListResult.TemplateInfo): TemplateSelectAction()
        }
    }

    lateinit var scrollView: HorizontalScrollView
    lateinit var listContainer: LinearLayout
    lateinit var selectButton: TemplateEmptyView
    var selectedItem: TemplateItem? = null
    @JvmField
    val itemViews = mutableListOf<TemplateCoverView>()
    @JvmField
    var selectedIndex = -1

    override fun setupViews() {
        scrollView = rootView as HorizontalScrollView
        listContainer = findViewById(R.id.ll_template_select_list_container)
        // The empty-template button is built in code rather than found in the layout; its click
        // handler owns the switch back to no template.
        selectButton = TemplateEmptyView(context()).apply {
            setOnClickListener {
                // A click does nothing while the empty template is already chosen. When the model
                // is disabled it shows a toast and keeps the current selection.
                if (selectedIndex != -1) {
                    if (getModel().enabled) {
                        // The index is reset and the view highlighted before the intent goes out,
                        // so listeners see the new selection already applied.
                        selectedIndex = -1
                        (it as? TemplateEmptyView)?.let { view ->
                            selectItem(view)
                            scrollIntoView(view)
                        }
                        getModel().dispatchIntent(TemplateSelectModel.TemplateSelectAction.EmptyTemplate)
                    } else {
                        ToastFactory.makeFromResPlain(2131845924)
                    }
                }
            }
        }
    }

    override fun onBindModel(data: TemplateSelectModel) {
        observe(data.selectedIdData, SelectListObserver(this, data))
    }

    fun scrollIntoView(view: View) {
        // Posting defers the measurement until the view has a window position and a width.
        view.post(object : Runnable {
            override fun run() {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                val svLoc = IntArray(2)
                scrollView.getLocationInWindow(svLoc)
                val left = location[0]
                val right = location[0] + view.width

                // Center the item in the visible screen width
                var visibleLeft = svLoc[0] + DimensionUtils.dp2px(context(), 12f)
                var visibleRight = visibleLeft + scrollView.width - DimensionUtils.dp2px(context(), 24f)
                activity?.let {
                    visibleLeft = DimensionUtils.getScreenWidth(it) / 2 - view.width / 2
                    visibleRight = DimensionUtils.getScreenWidth(it) / 2 + view.width / 2
                }
                // An item already fully inside the band causes no scroll.
                if (left >= visibleLeft && right <= visibleRight) {
                    return
                }
                val delta = if (left < visibleLeft) {
                    left - visibleLeft
                } else {
                    right - visibleRight
                }
                val targetScroll = scrollView.scrollX + delta
                // Keeps the target between 0 and the list's width.
                val clamped = targetScroll.coerceIn(0, listContainer.width)
                scrollView.smoothScrollTo(clamped, 0)
            }
        })
    }

    fun selectItem(v: TemplateItem?) {
        // The old item returns to state 0 and the new one gets state 1; passing null only clears
        // the highlight.
        selectedItem?.setState(0)
        selectedItem = v
        v?.setState(1)
    }

    override fun getLayoutRes() = 2131559046

}
