package navigation

import android.view.View
import android.widget.TextView
import app.valmedex.component.BaseViewModel
import app.valmedex.picker.ValmeDexPickerResultItem
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import valmedex.picker.PickedItemManager
import valmedex.picker.PickerResultListener

/**
 * Bottom navigation of the picker page: the number of picked items and a confirm button that
 * sends Action, on which the page submits the selection. It shares the page's selection and is
 * hidden while picking (selectionFlag) is on, since a pick then submits at once.
 */
class PickerNavigation(navigator: Navigator) : ValmeDexUiComponent<PickerNavigation.Navigator>(navigator) {

    /**
     * Sent when the confirm button is clicked.
     */
    class Action

    class Navigator : BaseViewModel() {
        lateinit var selectionModel: PickedItemManager

        // The page links the selection only once it is created.
        fun isSelectionLinked(): Boolean = this::selectionModel.isInitialized

        /**
         * Added to the selection by the page; redraws the bar on every pick and unpick.
         */
        val listener = object : PickerResultListener {
            override fun onPicked(item: ValmeDexPickerResultItem) {
                startLoading()
            }

            override fun onCancelled(item: ValmeDexPickerResultItem) {
                startLoading()
            }
        }

        init {
            registerIntentType(Action::class.java)
        }
    }

    override fun getLayoutRes(): Int = R.layout.valmedex_picker_navigation

    override fun setupViews() {
        findViewById<View>(R.id.valmedex_btn_confirm).setOnClickListener {
            getModel().dispatchIntent(Action())
        }
    }

    override fun onBindModel(model: Navigator) {
        // Until the page links the selection nothing is picked.
        val selection = if (model.isSelectionLinked()) model.selectionModel else null
        val count = selection?.items?.size ?: 0
        findViewById<TextView>(R.id.tv_title).text = count.toString()
        findViewById<View>(R.id.valmedex_btn_confirm).isEnabled = count > 0
        // The caller's confirmTitle (SelectAssetParams.getNextStepTitle) names the button; without one it stays "OK".
        selection?.params?.nextStepTitle?.let { findViewById<TextView>(R.id.valmedex_btn_confirm).text = it }
        getRootView().visibility = if (selection?.selectionFlag?.value == true) View.GONE else View.VISIBLE
    }
}
