/*
 * Renders a page title bar from a PageTitleModel: status-bar padding, a back button, a row of icon
 * actions, an end button, and the title text and loading state observed from the model. setupViews
 * must run before onBindModel because it resolves the views that binding fills. It also registers
 * setButtonStatus through onInAction for ActionStatus values, which the model's setActionStatus
 * hands to dispatchLifecycleIntent. actionViews links each bound action to its icon, so a later
 * status change reaches the right view.
 */
package com.velbeno.gifshow.valmedex.uicomponent

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.exception.AppContext
import util.DimensionUtils
import observable.ObservableValue
import app.valmedex.ui.PopupMenu
import app.valmedex.component.BaseViewModel

open class ValmeDexPageTitle(model: PageTitleModel) :ValmeDexUiComponent<FenmeRexModel>(model) {
    /**
     * These views are assigned only in setupViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBackView: ImageView
    lateinit var mEndBtnView: ImageView
    lateinit var mActionListView: LinearLayout
    lateinit var titleView: TextView
    @JvmField
    internal var callback: PopupMenu? = null
    @JvmField internal val actionViews = hashMapOf<Action, View>()

    /**
     * status is declared in the body, so it is left out of equals and hashCode; changing it keeps
     * the action's actionViews key stable. Two actions with the same icon and listener are equal
     * and share one key.
     */
    data class Action(val iconId: Int, val action: View.OnClickListener) {
        var status: ActionStatus? = null
    }

    data class MoreAction(
        var iconId: Int,
        var actionName: String,
        var action: View.OnClickListener
    )

    override fun getLayoutRes(): Int = R.layout.valmedex_page_titlebar

    override fun setupViews() {
        mBackView = findViewById(R.id.valmedex_title_btn_back)
        mEndBtnView = findViewById(R.id.valmedex_title_btn_end)
        mActionListView = findViewById(R.id.valmedex_title_action_list)
        titleView = findViewById(R.id.valmedex_page_title)

        (getModel() as PageTitleModel)
            .onInAction(this, ActionStatus::class.java, ::setButtonStatus)
    }

    override fun onBindModel(model: FenmeRexModel) {
        // 页面标题
        model as PageTitleModel
        getRootView().apply {
            if (model.paddingEnabled) {
                // Only the top padding changes: status-bar height, or 0 when noStatusBarPadding is
                // set; the other sides keep their values.
                setPadding(
                    paddingLeft,
                    if (model.noStatusBarPadding) 0 else DimensionUtils.getStatusBarHeight(context),
                    paddingRight,
                    paddingBottom
                )
            }
        }

        // 页面返回按钮
        mBackView.isVisible = model.getBackButtonModel() != null
        // The listener is attached even when the back button is hidden.
        mBackView.setOnClickListener(ComponentClickListener(model))

        // 页面右侧按钮
        mActionListView.removeAllViews()
        model.getActions().forEach {action ->
            val content = ImageView(context()).apply {
                setImageResource(action.iconId)
                setOnClickListener(DelegatingClickListener(action))
                // Added before layoutParams is read, because LinearLayout supplies
                // LinearLayout.LayoutParams on addView; before that the cast would fail on null.
                mActionListView.addView(this)
                (layoutParams as LinearLayout.LayoutParams).also {
                    // Each icon is 24dp square with 12dp space to its right.
                    it.width = AppContext.dpToPx(24f)
                    it.height = AppContext.dpToPx(24f)
                    it.rightMargin = AppContext.dpToPx(12f)
                }.let {
                    layoutParams = it
                }
                // Reapplies a stored status so it survives a rebind; disabled icons are drawn at
                // half opacity.
                action.status?.let {
                    isEnabled = it.isEnabled()
                    alpha = if (it.isEnabled()) 1f else 0.5f
                }
            }
            actionViews[action] = content
        }

        // Reset to visible because an earlier bind may have hidden it. endButtonModel wins over
        // moreActions, and both cases use the refresh icon.
        mEndBtnView.visibility = View.VISIBLE
        if (model.getEndButtonModel() != null) {
            // 页面右边点击事件
            mEndBtnView.setImageResource(R.drawable.icon_refresh)
            mEndBtnView.setOnClickListener(PageTitleRefreshClickListener(model, this))
        } else if (model.getMoreActions().isNotEmpty()) {
            // 更多操作
            mEndBtnView.setImageResource(R.drawable.icon_refresh)
            mEndBtnView.setOnClickListener(PageTitleEndButtonClickListener(this, model))
        } else {
            mEndBtnView.isGone = true
        }
        observe(model.getTitle(), PageTitleTextObserver<String>(this)) // 页面文本内容

        observe(model.getLoadingState(), ActionListVisibilityObserver<Boolean>(this))
    }

    internal open fun setButtonStatus(status: ActionStatus) {
        // An action with no bound view is ignored and its status is not stored. Otherwise every
        // equal action in the model receives the status.
        actionViews[status.action]?.let {
            (getModel() as PageTitleModel).getActions()
                .filter { a -> a == status.action }
                .forEach { a -> a.status = status }
            it.isEnabled = status.enable
            it.alpha = if (status.enable) 1f else 0.5f
        }
    }

    data class ActionStatus(val action: Action, val enable: Boolean) {
        fun isEnabled() = enable
    }

    // PageTitleModel 作为 ViewModel：负责“存数据 / 协调行为”
    // PageTitle作为Component（ViewHolder）：负责“根据数据渲染 UI”
    class PageTitleModel: BaseViewModel() {
        private var backButtonModel: FenmeRexModel.Consumer<View>? = null
        private var endButtonModel: FenmeRexModel.Consumer<ArrayList<MoreAction>>? = null
        private val actions = arrayListOf<Action>()
        private val moreActions = arrayListOf<MoreAction>()
        /**
         * Title starts empty and loading starts false until callers update them.
         */
        private val title = ObservableValue("")
        private val loadingState = MutableLiveData(false)
        internal var noStatusBarPadding = false
        /**
         * Internal, so code outside this module can only turn this off through the model's own
         * members.
         */
        internal var paddingEnabled = true // 启用默认的padding 用于比如顶部状态栏高度的计算

        fun getActions() = actions
        fun getLoadingState() = loadingState
        fun getMoreActions(): ArrayList<MoreAction> = moreActions
        fun getBackButtonModel(): FenmeRexModel.Consumer<View>? = backButtonModel
        fun getEndButtonModel(): FenmeRexModel.Consumer<ArrayList<MoreAction>>? = endButtonModel
        fun getTitle(): ObservableValue<String> = title
        /**
         * Only read in onBindModel, so the change shows on the next bind.
         */
        fun setNoStatusBarPadding(noStatusBarPadding: Boolean) {
            this.noStatusBarPadding = noStatusBarPadding
        }

        fun setBackButtonModel(model: FenmeRexModel.Consumer<View>?) {
            this.backButtonModel = model
        }

        fun setEndButtonModel(model: FenmeRexModel.Consumer<ArrayList<MoreAction>>?) {
            this.endButtonModel = model
        }

        fun setActionStatus(status: ActionStatus) {
            dispatchLifecycleIntent(status)
        }
    }

    companion object
}
