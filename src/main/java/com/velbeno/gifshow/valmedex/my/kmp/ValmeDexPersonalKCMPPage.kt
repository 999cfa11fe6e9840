/*
 * Drives a guest profile screen through a PersonalPageViewModel: it binds the viewed user's id
 * from the bundle, assembles title, user-info and tab-pager components, and links app bar
 * scrolling to the header's fade and to when pull-to-refresh is allowed. onCreate binds the views
 * and must run before initScrollPinPadding, which it calls last. A follow prompt is armed by a
 * FollowRelationEvent for this user with no follow relation. It then fires on the next stateModel2
 * action only after two effective plays, at least 12 loaded works, and while a per-day count kept
 * in KeyValueStore is under the switch-controlled cap.
 */
package com.velbeno.gifshow.valmedex.my.kmp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.bramevio.ValmeDexPageJumper
import app.bridge2.BridgeCallback
import app.evmero.report.EvmeroLogger
import app.fragment2.Scrollable
import com.google.android.material.appbar.AppBarLayout
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.kwai.library.widget.refresh.RefreshLayout
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherPublishedFragment_KMP
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexSnackbarBuilder
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager
import com.velbeno.utility.KLogger
import app.valmedex.workitem.WorkItemComponent
import follow.FollowRelationEvent
import info.FollowStateResult
import personaltab.KLingTabPagerComponent
import report.ReportPage
import resource.ResourceUtils
import storage.KeyValueStore
import util.DimensionUtils
import util.StringUtils2
import util.ViewFinder
import valmedex.personalpage.tab.EffectivePlayEvent
import valmedex.personalpage.tab.UserInfoComponent
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 可灵个人主页
 */
@Keep
class ValmeDexPersonalKCMPPage(
    lifecycleOwner: LifecycleOwner,
    val bundle: Bundle,
) : FenmeRexPage<PersonalPageViewModel>(lifecycleOwner, PersonalPageViewModel::class.java) {

    companion object {
        const val PAGE_NAME = "KLAPP_GUEST_PROFILE"
        const val VALMEDEX_FOLLOW_SNACKBAR_KEY = "valmedex_follow_snackbar_key"
        /**
         * Read once when the companion object is initialised. isExposeLimit compares an Int count
         * against this Float, so the default of 10 allows ten showings a day.
         */
        @JvmField
        val VALMEDEX_EXPOSE_LIMIT = ValmeDexSwitchManager.getFloat("profilePageFollowSnackBarShowLimitPerDay", 10f) //snackbar 最多展示次数
        const val VAILD_PLAYWORKS_LIMIT = 2 //有效播放的作品数量
        const val TAG = "ValmeDexPersonalPage"
    }

    /**
     * These lateinit views are assigned in onCreate. Reading them earlier, for example from the
     * app bar listener, throws UninitializedPropertyAccessException.
     */
    private lateinit var headBgView: View
    private lateinit var refreshLayout: KwaiRefreshLayout
    private lateinit var mAppBarLayout: AppBarLayout
    /**
     * Incremented once per EffectivePlayEvent. The snackbar listener stays idle until it reaches
     * VAILD_PLAYWORKS_LIMIT.
     */
    var mEffectivePlayWorks = 0
    /**
     * While the stored value is zero or negative, the getter returns 9/16 of the screen width; a
     * 1080 px screen gives 607.5. Writes such as the -= in initScrollPinPadding therefore start
     * from this estimate, not from zero.
     */
    var introductionPaddingTop: Float = 0f
        get() {
            if (field <= 0f) {
                val screenWidth = DimensionUtils.getScreenWidth(context())
                return (screenWidth / 16f * 9)
            }
            return field
        }

    override fun buildReportPage(): ReportPage? {
        return EvmeroLogger.createEvent(PAGE_NAME)
    }

    /**
     * Always eight characters, which isExposeLimit relies on when it splits the stored record at
     * index 8. The default time zone decides when the day rolls over.
     */
    fun getCurrentDate(): String {
        // 格式化为 yyyyMMdd
        val dateFormat = java.text.SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val formattedDate = dateFormat.format(Date())
        return formattedDate
    }

    /**
     * Yields the page tag only when the pager's current tab is a
     * ValmeDexOtherPublishedFragment_KMP. A missing pager, no current fragment, or any other tab
     * type all give an empty string.
     */
    fun getWorkingViewModelKey(): String {
        val pageTag = getComponent(R.id.valmedex_stub_other_tab) as? KLingTabPagerComponent
        return pageTag?.currentFragment()?.let { fragment ->
            if (fragment is ValmeDexOtherPublishedFragment_KMP) {
                fragment.getPageTag()
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * The record is the eight-character date followed by a count. Checking consumes a showing: the
     * first call of a day writes count 1 and returns false, and a later call with count 3 writes
     * 4. With a limit of 10, calls return false until the stored count is 10, then true. A
     * malformed record makes substring or toInt throw, and the catch then returns true,
     * suppressing the snackbar without rewriting the record.
     */
    fun isExposeLimit(): Boolean {
        try {
            val currentDate = getCurrentDate()
            val followRecord= KeyValueStore.getString(VALMEDEX_FOLLOW_SNACKBAR_KEY, "")
            if(StringUtils2.isEmpty(followRecord)){
                //无记录，记为当天第一次
                KeyValueStore.putString(VALMEDEX_FOLLOW_SNACKBAR_KEY,"$currentDate" + "1")
                return false
            }else{
                // Any record from an earlier day resets to count 1 instead of being carried over.
                val curprossEvent = followRecord.substring(0,8)
                //非当天
                if(curprossEvent != currentDate){
                    KeyValueStore.putString(VALMEDEX_FOLLOW_SNACKBAR_KEY,"$currentDate" + "1")
                    return false
                }else{
                    //当天
                    val curCount = followRecord.substring(8,followRecord.length)
                    var curContInt = curCount.toInt()
                    if(curContInt >= VALMEDEX_EXPOSE_LIMIT){
                        return true
                    }else{
                        curContInt++
                        KeyValueStore.putString(VALMEDEX_FOLLOW_SNACKBAR_KEY,"$currentDate" + "$curContInt")
                    }
                }
            }
        } catch (e: Exception) {
            return true;
        }
        return false
    }

    /**
     * Sets the signal to true on every call, so pager-side observers receive each request, not
     * just the first.
     */
    fun scrollSubFragment2Top(){
        //通知子 Fragment 滚动到顶部
        model().pagerModel.scrollToTopSignal.setValue(true)
    }

    /**
     * Each call replaces any earlier listener on stateModel2. The listener removes itself once it
     * shows the snackbar or rejects it for too few works or the daily cap. It stays installed
     * while effective plays are below the limit, so a later action can still trigger it.
     */
    fun ProcessSnackBarLogic(viewModel: PersonalPageViewModel) {
        viewModel.stateModel2.setListener(object : WorkItemComponent.WorkItemAction {
            override fun onAction() {
                //有效播放的作品达到2个才触发. 在snakbar展示时检测
                if(mEffectivePlayWorks < VAILD_PLAYWORKS_LIMIT) return
                // isExposeLimit comes after the play and size checks because it increments the
                // stored count as a side effect. Checking it first would use up daily showings
                // that never appear.
                if(viewModel.worksRecycleModel.dataList.size < 12) {
                    //数量不到12个，无需弹窗，直接移除
                    viewModel.stateModel2.setListener(null)
                    return
                }
                if(isExposeLimit()) {
                    //超过每日最多展示次数
                    viewModel.stateModel2.setListener(null)
                    return
                }
                KLogger.f(TAG, "onExpose")
                val activity = activity()
                // Without an activity nothing is shown or reported, but the listener is still
                // removed below.
                if (activity != null) {
                    val userHeadPic = viewModel.userWorksModel.avatarUrl
                    val userNickName = viewModel.userWorksModel.userName
                    val snackBarBuilder = ValmeDexSnackbarBuilder.create(activity, 5000L)
                        .setAvatarUrl(userHeadPic)
                        .setUserName(userNickName)
                        .setFollowText(ResourceUtils.string(R.string.valmedex_text_follow))
                        .setDismissText(ResourceUtils.string(R.string.valmedex_text_know_it))
                        .setOnFollowClickListener {
                            KLogger.f("ValmeDexPersonalPage", "Follow button clicked")
                            // When the user id is null, neither the follow request nor the FOLLOW
                            // page event is sent. The id goes to followUser both as a Long and as
                            // a string, together with the current relation or an empty string.
                            val followid = viewModel.userWorksModel.userIdLiveData.value
                            followid?.let {
                                ValmeDexFollowUtils.followUser(followid.toLong(), ValmeDexFollowScenesType.APP_PROFILE.value, "$followid",viewModel.userWorksModel.followRelationLiveData.value ?: "",object : BridgeCallback<FollowStateResult> {
                                    override fun onSuccess(result: FollowStateResult?) {
                                        KLogger.f(TAG,"followUser success")
                                    }
                                    override fun onError(code: Int, errorMsg: String?, errorData: Bundle?) {
                                        KLogger.f(TAG,"followUser error")
                                    }
                                })
                                // Reported right after the followUser call rather than inside its
                                // callbacks, so it is logged whether the follow succeeds or fails.
                                EvmeroLogger.reportPageEvent(activity(),"FOLLOW", mapOf("type" to "FOLLOW", "position" to "SNACKBAR"))
                            }
                        }
                    snackBarBuilder.show()
                    EvmeroLogger.reportStatEvent("FOLLOW_SNACKBAR", emptyMap())
                }

                //展示后移除监听
                viewModel.stateModel2.setListener(null)
            }
        })
    }

    fun getWorkingViewModelClass(viewModel: PersonalPageViewModel): Class<*> {
        return PersonalPageViewModel::class.java
    }

    /**
     * jtHeight is the action bar height plus the status bar height. The pinned view gains that
     * much top padding and the collapsing toolbar gives up the same bottom margin, so the pinned
     * area ends up below the title bar while the total height is unchanged.
     */
    fun initScrollPinPadding(view: View) {
        // 获取状态栏高度
        val statusBarHeight = DimensionUtils.getStatusBarHeight(view.context)
        val pinView = view.findViewById<View>(R.id.pinView)
        val collapsingToolbarLayout = view.findViewById<View>(R.id.collapsingToolbarLayout)
        val jtHeight = (ResourceUtils.getDimensionPixelSize(R.dimen.valmedex_action_bar_height) + statusBarHeight)
        pinView.post {
            // pinView 增加顶部间距，collapsingToolbarLayout 相应减少底部外边距
            pinView.setPadding(pinView.paddingLeft, pinView.paddingTop + jtHeight, pinView.paddingRight, pinView.paddingBottom)
            (collapsingToolbarLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.bottomMargin -= jtHeight
                collapsingToolbarLayout.layoutParams = it
            }
            Unit
        }
        // Runs through the getter. If nothing has been measured yet, a 1080 px screen with
        // jtHeight 200 stores 607.5 - 200 = 407.5 as the provisional fade distance.
        introductionPaddingTop -= jtHeight
        // 找到要测量的View，代表顶部间距
        val topMarginView: View? = view.findViewById<View?>(R.id.valmedex_user_introduction)
        // 查看 topMarginView 的位置
        topMarginView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes with top still 0 are ignored. The first positive top replaces the
            // estimate with the introduction's real position minus jtHeight, after which the
            // listener is removed so later layouts cannot move it again.
            override fun onGlobalLayout() {
                if (topMarginView.top > 0) {
                    // 获取 topMarginView 的 Y 坐标
                    val yPosition = topMarginView.top

                    // 移除监听器，避免重复调用
                    topMarginView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // 记录测量结果
                    introductionPaddingTop=yPosition - jtHeight.toFloat()
                }
            }
        })


        // This listener uses mAppBarLayout, headBgView and refreshLayout, so it can only be added
        // after onCreate has bound all three.
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            private val threshold: Int =
                DimensionUtils.dpToPx(context(), 90f) // 定义滚动距离的阈值
            // With a 90 dp threshold at density 3 (270 px), an offset of -135 gives avatar alpha
            // 0.5. With introductionPaddingTop at 407.5, an offset of -203.75 gives the header
            // background alpha 0.5. Past either distance the alpha stays at 1.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 根据滚动偏移量计算并设置 collapsingToolbarLayout 的背景透明度
                val alpha = if (abs(verticalOffset) <= threshold) {
                    // 在阈值范围内，透明度从 0 到 1 变化
                    abs(verticalOffset).toFloat() / threshold
                } else {
                    // 超过阈值时，透明度保持为 1
                    1f
                }
                model().tabsModel.avatarAlpha.setValue(alpha)//更新透明用于记录当前状态
                // 根据滚动偏移量更新头部背景透明度
                if (abs(verticalOffset).toFloat() <=  introductionPaddingTop) {
                    headBgView.setAlpha(abs(verticalOffset)/ introductionPaddingTop.toFloat())
                } else {
                    headBgView.setAlpha(1f)
                }

                // Because refresh is disabled at every other offset, finding it disabled here
                // means the bar has just returned to full expansion. That transition is when the
                // sub-fragment list is sent back to the top.
                if (verticalOffset == 0) {
                    //当 AppBarLayout 完全展开时，允许刷新
                    if (!refreshLayout.isEnabled) {
                        //当 AppBarLayout 完全展开后，滚动列表到顶
                        scrollSubFragment2Top()
                    }
                    refreshLayout.isEnabled = true
                } else {
                    //当 AppBarLayout 不能全部展开时，不能刷新
                    refreshLayout.isEnabled = false
                }
            }
        })
    }

    /**
     * A missing "user_id" becomes an empty string. The refresh handler in onCreate reads the same
     * key again. The title name starts as the raw user id until loading supplies more.
     */
    override fun onPageCreated(viewModel: PersonalPageViewModel) {
        super.onPageCreated(viewModel)
        val userId = bundle.getString("user_id") ?: ""
        viewModel.bindUserId(userId)

        viewModel.tabsModel.backAction = object : FenmeRexModel.Consumer<View> {
            override fun accept(v: View) {
                val activity = activity()
                activity?.finish()
            }
        }

        viewModel.tabsModel.userNameLiveData.setValue(userId)
        viewModel.tabsModel.startLoading()

        // Opens the feed with the current tab's view-model key, using that tab fragment's context
        // or, failing that, the page's own context. It then forwards the tapped position to
        // publishListClick.
        viewModel.stateModel2.setCoverProvider(object : FenmeRexModel.DeprecatedBiAction<Int, View> {
            override fun accept(position: Int, v: View) {
                val index = bundle.getInt("index")
                val pageTag = getComponent(R.id.valmedex_stub_other_tab) as? KLingTabPagerComponent
                val pageContext: Context = pageTag?.currentFragment()?.context ?: context()
                ValmeDexPageJumper.INSTANCE.openHomeFeedWithViewModel(pageContext, this@ValmeDexPersonalKCMPPage.getWorkingViewModelKey(), getWorkingViewModelClass(viewModel), ValmeDexFeedTrackType.APP_PROFILE_SLIDE.value, v, true, "", 0)
                //更新选中
                this@ValmeDexPersonalKCMPPage.publishListClick(viewModel, position)
            }
        })
    }

    /**
     * Components are added in order: title, then user info, then the tab pager. The follow and
     * play subscriptions are made before any component exists.
     */
    override fun buildPage(viewModel: PersonalPageViewModel) {
        addComponent(PersonTitleComponent(viewModel.tabsModel), R.id.valmedex_stub_page_tilte)
        //监听关注事件
        observableRxEvent(FollowRelationEvent::class.java, io.reactivex.functions.Consumer<FollowRelationEvent> {
            //当前用户且无关注关系时，处理关注引导 snackbar 逻辑
            if(viewModel.userWorksModel.userId == it.getUserId().toString()
                && it.getFollowRelation() == ValmeDexFollowType.NO_FOLLOW_RELATION.value) {
                this.ProcessSnackBarLogic(viewModel)
            }
        });

        //监听有效播放事件
        observableRxEvent(EffectivePlayEvent::class.java, io.reactivex.functions.Consumer<EffectivePlayEvent> {
            mEffectivePlayWorks += 1
            KLogger.f(TAG,"mEffectivePlayWorks:${mEffectivePlayWorks}")
        })

        observeLiveData(
            viewModel.userWorksModel.userIdLiveData
        ) {
            viewModel.tabsModel.userId.setValue(it)
        }
        observeLiveData(
            viewModel.userWorksModel.avatarUrlLiveData
        ) {
            viewModel.tabsModel.followCountText.setValue(it)
        }
        EvmeroLogger.initPage(PAGE_NAME)
        addComponent(UserInfoComponent(viewModel.userWorksModel), R.id.headViewStub)
        // Toggling the like tab rebuilds the pager's pages and then republishes the pager's
        // current index, so index observers follow the changed tab set.
        observeLiveData(
            viewModel.userWorksModel.likeListVisibleLiveData,
            Observer<Boolean> { show ->
                val _show = show as Boolean
                val last = viewModel.pagerModel
                last.showLikeTab = _show
                val pageTag = getComponent(R.id.valmedex_stub_other_tab) as? KLingTabPagerComponent
                pageTag?.let {
                    it.notifyPageChanged()
                    viewModel.indexLiveData.setValue(it.currentIndex())
                }
            }
        )
        // 发表的作品
        val lifecycleOwner: LifecycleOwner = this.lifecycleOwner
        // The tab pager is only added when hosted by a FenmeRexFragment. Otherwise every
        // lookup of valmedex_stub_other_tab returns null, and the paths that use it do nothing.
        val fragment = if (lifecycleOwner is FenmeRexFragment) lifecycleOwner else null
        if (fragment != null) {
            val childFragmentManager = fragment.getChildFragmentManager()
            if (childFragmentManager != null) {
                val publishedComponent =
                    KLingTabPagerComponent(
                        viewModel,
                        bindView(R.id.valmedex_page_my_viewpage) as ValmeDexViewPager,
                        childFragmentManager
                    )
                addComponent(publishedComponent, R.id.valmedex_stub_other_tab)
                // The index is reset to the first tab only after the pager component exists.
                viewModel.indexLiveData.setValue(0)
            }
        }
    }

    /**
     * The position is written into the model of the published fragment's own page, not into the
     * PersonalPageViewModel passed in. Any other current tab type, or no pager, leaves selection
     * unchanged.
     */
    fun publishListClick(viewModel: PersonalPageViewModel, position: Int){
        val pagerComponent = getComponent(R.id.valmedex_stub_other_tab) as? KLingTabPagerComponent
        pagerComponent?.let { tab->
            val fragment = tab.currentFragment()
            if(fragment is ValmeDexOtherPublishedFragment_KMP){
                fragment.getPage()?.let {
                    val viewModel = it.model() as? PersonalPageViewModel
                    viewModel?.workListModel?.currentPosition?.setValue(position)
                }
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.valmedex_page_my_guest
    }

    /**
     * The header background is sized to status bar plus action bar height only when an activity is
     * available; otherwise it keeps its layout height.
     */
    override fun onCreate(context: Context, view: View) {
        super.onCreate(context, view)
        headBgView = ViewFinder.bindWidget(view, R.id.bgView)
        refreshLayout = ViewFinder.bindWidget(view, R.id.valmedex_other_swipe_refresh_layout)
        mAppBarLayout = ViewFinder.bindWidget(view, R.id.appBarLayout)
        //设置 bgview 高度为 actionBar 高度 + 状态栏高度
        activity()?.let { activity ->
            val statusBarHeight = DimensionUtils.getStatusBarHeight(activity)
            val actionBarHeight = activity.resources.getDimension(R.dimen.valmedex_action_bar_height)
            headBgView.layoutParams = headBgView.layoutParams.apply {
                height = statusBarHeight + actionBarHeight.toInt()
            }
        }

        // A refresh rebinds the same bundle user id and then installs fresh finish callbacks on
        // every tab fragment before their loads complete.
        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val userId = bundle.getString("user_id") ?: ""
                model().bindUserId(userId)
                val wrap = getComponent(R.id.valmedex_stub_other_tab) as? KLingTabPagerComponent
                // Each tab fragment must be a FenmeRexFragment, because this cast throws
                // otherwise. The callback is set again on every refresh, replacing the previous
                // one.
                wrap?.fragments()?.forEachIndexed { index, it ->
                    val fragment = it as FenmeRexFragment
                    fragment.setFinishCallback(object : ValmeDexBaseFragment.FinishCallback{
                        override fun onFinish() {
                            // The current index is read when a fragment finishes, not when the
                            // refresh began. The spinner therefore stops only when the tab
                            // selected at that moment reports, and finishes from other tabs are
                            // ignored.
                            val currentIndex = wrap.currentIndex()
                            if (fragment is Scrollable) {
                                (fragment as? Scrollable)?.scrollToTop()
                            }
                            if (index == currentIndex) {
                                refreshLayout.setRefreshing(false)
                            }
                        }
                    })
                }
            }
        })
        // Called last because its app bar listener uses all three views bound at the start of this
        // method.
        initScrollPinPadding(view)
    }
}
