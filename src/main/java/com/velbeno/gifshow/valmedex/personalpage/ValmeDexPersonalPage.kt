/*
 * Runs a guest profile screen built from components over a PersonalPageViewModel. The header, the
 * user-info block and a tabbed pager of work lists share one collapsing app bar and one
 * pull-to-refresh layout. onCreate binds the views, sizes the header background and wires refresh,
 * then calls initScrollPinPadding, which ties the app bar offset to avatar alpha,
 * header-background alpha and whether refresh is allowed. onPageCreated and buildPage bind the
 * user id from the bundle, add components and forward LiveData and Rx events into the tabs model.
 * A follow snackbar is armed when a follow-relation event reports no relation for the shown user,
 * and shows on a later work-item action once enough plays and works are counted and a per-day
 * counter in KeyValueStore allows it.
 */
package com.velbeno.gifshow.valmedex.personalpage

import app.valmedex.workitem.WorkItemComponent
import util.DimensionUtils
import util.StringUtils2
import util.ViewFinder
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.bridge2.BridgeCallback
import app.exception.AppContext
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.kwai.library.widget.refresh.RefreshLayout
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager
import com.velbeno.utility.KLogger
import report.ReportPage
import storage.KeyValueStore
import follow.FollowRelationEvent
import valmedex.personal.like.TrackingClickListener
import valmedex.personalpage.tab.EffectivePlayEvent
import valmedex.personalpage.tab.OtherTabComponent
import valmedex.personalpage.tab.UserInfoComponent
import app.fragment2.Scrollable
import io.reactivex.functions.Consumer
import info.FollowStateResult
import app.insets.ImageViewUtilsKt
import app.evmero.report.EvmeroLogger
import app.bramevio.ValmeDexPageJumper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Most methods and callbacks here first ask PatchProxy for a replacement; the body runs only when
 * it returns the PatchProxyResult class, or false for the void variants. The bundle must carry
 * "user_id" and may carry "index"; a missing id becomes an empty string and a missing index
 * becomes 0. mEffectivePlayWorks and introductionPaddingTop outlive single callbacks and are
 * shared between the event handlers and the scroll listener.
 */
@Keep
class ValmeDexPersonalPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) :
    FenmeRexPage<PersonalPageViewModel>(
        lifecycleOwner,
        PersonalPageViewModel::class.java
    ) {


    companion object {
        const val TAG = "ValmeDexPersonalPage"
        /**
         * Used both for the report page built in buildReportPage and for EvmeroLogger.initPage in
         * buildPage.
         */
        const val PAGE_NAME = "KLAPP_GUEST_PROFILE"
        const val VAILD_PLAYWORKS_LIMIT = 2
        /**
         * The value stored under this key is today's yyyyMMdd date followed directly by the number
         * of snackbar showings counted today, for example the eight date digits then "3".
         */
        const val VALMEDEX_FOLLOW_SNACKBAR_KEY = "valmedex_follow_snackbar_key"

        // 每天关注 SnackBar 的最多展示次数
        @JvmField
        val VALMEDEX_EXPOSE_LIMIT =
            ValmeDexSwitchManager.getFloat("profilePageFollowSnackBarShowLimitPerDay", 10f)
    }


    /**
     * These lateinit views are assigned in onCreate, and initScrollPinPadding and its offset
     * listener read them, so they must be bound before that method runs.
     */
    lateinit var headBgView: View
    lateinit var refreshLayout: KwaiRefreshLayout
    /**
     * The getter treats a stored value of zero or less as unset and returns 9/16 of the screen
     * width in px instead; on a screen 1080 px wide that is 1080 / 16 * 9 = 607.5. A positive
     * stored value is returned as it is.
     */
    var introductionPaddingTop = 0f
        get() {
            val result = PatchProxy.apply(this, ValmeDexPersonalPage::class.java, "1")
            if (result !== PatchProxyResult::class.java) return (result as Number).toFloat()
            return if (field <= 0) {
                //按屏幕宽度（px）的 9/16 计算
                DimensionUtils.getScreenWidth(context()) / 16f * 9
            } else {
                field
            }
        }

    /**
     * Builds the report event under PAGE_NAME unless a patch supplies the page.
     */
    override fun buildReportPage(): ReportPage? {
        val result = PatchProxy.apply(this, ValmeDexPersonalPage::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as ReportPage?
        return EvmeroLogger.createEvent(PAGE_NAME)
    }

    /**
     * Its vertical offset drives the alpha and refresh rules set up in initScrollPinPadding.
     */
    lateinit var mAppBarLayout: AppBarLayout

    /**
     * Always eight digits, which isExposeLimit compares with the first eight characters of the
     * stored value; a fixed locale is passed rather than the device default.
     */
    val currentDate: String
        get() {
            val result = PatchProxy.apply(this, ValmeDexPersonalPage::class.java, "7")
            if (result !== PatchProxyResult::class.java) return result as String
            val formatter = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val date = Date()
            return formatter.format(date)
        }

    /**
     * Raises scrollToTopSignal in the pager model; the offset listener calls this when the app bar
     * returns to fully expanded.
     */
    fun scrollSubFragment2Top() {
        if (PatchProxy.applyVoid(this, ValmeDexPersonalPage::class.java, "10")) return
        model().pagerModel.scrollToTopSignal.setValue(true)
    }

    /**
     * Checks and counts in one step: every path that returns false has already written the new
     * count, so a call here stands for a showing. An empty value, or a value from another day,
     * restarts the count at 1. Any exception, such as a stored value shorter than eight characters
     * or a count that is not a number, is treated as limit reached.
     */
    fun isExposeLimit(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexPersonalPage::class.java, "6")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        try {
            val currentDate = currentDate
            val value = KeyValueStore.getString(VALMEDEX_FOLLOW_SNACKBAR_KEY, "")
            if (StringUtils2.isEmpty(value)) {
                KeyValueStore.putString(
                    VALMEDEX_FOLLOW_SNACKBAR_KEY,
                    currentDate + "1"
                )
                return false
            } else {
                // The first eight characters are the date written from currentDate; everything
                // after them is the count.
                val date = value.substring(0, 8)
                if (date != currentDate) {
                    // 缓存确不是今天, 重新计数
                    KeyValueStore.putString(
                        VALMEDEX_FOLLOW_SNACKBAR_KEY,
                        currentDate + "1"
                    )
                    return false
                } else {
                    val num = value.substring(8, value.length)
                    val exposeNum = num.toInt()
                    // The count is written before the snackbar shows, so with the default limit
                    // of 10 the checks that read 1 to 9 pass. Counting the first check that writes
                    // 1, up to 10 showings a day are allowed; the check that reads 10 returns true.
                    if (exposeNum >= VALMEDEX_EXPOSE_LIMIT) {
                        return true
                    }
                    // Example: a stored count of 3 for today becomes 4, and the method falls
                    // through to return false.
                    KeyValueStore.putString(
                        VALMEDEX_FOLLOW_SNACKBAR_KEY,
                        currentDate + (exposeNum + 1)
                    )
                }
            }
        } catch (e: Exception) {
            return true
        }
        return false

    }

    /**
     * Arms the snackbar by installing a WorkItemAction listener on stateModel2; nothing shows
     * until that listener fires. The listener removes itself after a showing attempt, when fewer
     * than 12 works are loaded, or when the daily limit is hit. It stays in place while fewer than
     * two effective plays are counted, so a later action can try again.
     */
    fun ProcessSnackBarLogic(b: PersonalPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(b, this, ValmeDexPersonalPage::class.java, "5")) return

        b.stateModel2.setListener(object : WorkItemComponent.WorkItemAction {
            override fun onAction() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) return
                // Returns without clearing the listener, so each later action checks again until
                // mEffectivePlayWorks reaches 2.
                if (mEffectivePlayWorks < 2) return

                // 如果作品加载不够，则不显示
                if (b.worksRecycleModel.dataList.size < 12) {
                    b.stateModel2.setListener(null)
                    return
                }
                // 过期或展示已经SnackBar超过限定次数
                if (isExposeLimit()) {
                    b.stateModel2.setListener(null)
                    return
                }
                // 开始展示SnackBar
                KLogger.f(TAG, "onExpose")
                // With no activity nothing is shown, yet isExposeLimit has already counted this
                // attempt and the listener is still cleared at the end.
                val activity = activity()
                activity?.let {
                    val companion = SnackbarViewPair.companion
                    // Each step on the SnackbarViewPair goes through PatchProxy first. A pair
                    // returned by the patch replaces snackbarPair and skips the default step;
                    // otherwise the default branch builds or fills the pair.
                    val createResult = PatchProxy.applyObjectLong(
                        SnackbarViewPair.Companion::class.java, "1", companion, activity, 5000L
                    )
                    var snackbarPair: SnackbarViewPair
                    if (createResult !== PatchProxyResult::class.java) {
                        snackbarPair = createResult as SnackbarViewPair
                    } else {
                        // LENGTH_INDEFINITE disables Snackbar's own timer; the 5000 ms limit comes
                        // from SnackbarDismissTask posted below.
                        val snackbar = Snackbar.make(
                            activity.window.decorView.findViewById<View>(android.R.id.content),
                            "",
                            Snackbar.LENGTH_INDEFINITE
                        )
                        // 替换 Snackbar 默认内容为自定义布局
                        val group = snackbar.view as ViewGroup
                        // Removes the snackbar's default children and background so that only the
                        // inflated layout draws.
                        group.removeAllViews()
                        group.setBackgroundColor(Color.TRANSPARENT)
                        val snackbarView = LayoutInflater.from(activity).inflate(2131558808, group, false)
                        group.addView(snackbarView)
                        // The cast requires the snackbar view to carry FrameLayout params. Gravity
                        // pins it to the bottom centre, with 20 dp side margins and 12 dp above
                        // the bottom edge.
                        val params = group.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        val horizontalMargin = AppContext.dpToPx(20f)
                        params.setMargins(horizontalMargin, 0, horizontalMargin, AppContext.dpToPx(12f))
                        group.layoutParams = params
                        // SnackbarDismissTask runs 5000 ms after posting, the same duration that
                        // was handed to the patch hook above.
                        snackbar.view.postDelayed(SnackbarDismissTask(snackbar), 5000L)
                        // anchorView is the inflated layout, and the later lookups for the avatar,
                        // title, subtitle and button all search inside it.
                        snackbarPair = SnackbarViewPair(snackbar, snackbarView, null)
                    }

                    val avatarUrl = b.userWorksModel.avatarUrl
                    val avatarResult = PatchProxy.applyOneRefs(
                        avatarUrl, snackbarPair, SnackbarViewPair::class.java, "2"
                    )
                    if (avatarResult !== PatchProxyResult::class.java) {
                        snackbarPair = avatarResult as SnackbarViewPair
                    } else {
                        val avatarView =
                            snackbarPair.anchorView.findViewById<View>(R.id.valmedex_snackbar_user_avatar)
                        // The avatar view must be a KwaiImageView, or this cast throws.
                        ImageViewUtilsKt.loadImage(avatarView as KwaiImageView, avatarUrl, 200)
                    }

                    val title = b.userWorksModel.userName
                    val titleResult = PatchProxy.applyOneRefs(
                        title, snackbarPair, SnackbarViewPair::class.java, "3"
                    )
                    if (titleResult !== PatchProxyResult::class.java) {
                        snackbarPair = titleResult as SnackbarViewPair
                    } else {
                        snackbarPair.anchorView.findViewById<TextView>(R.id.valmedex_snackbar_title).text = title
                    }

                    val subtitle = AppContext.getString(R.string.valmedex_snackbar_subtitle)
                    val subtitleResult = PatchProxy.applyOneRefs(
                        subtitle, snackbarPair, SnackbarViewPair::class.java, "4"
                    )
                    if (subtitleResult !== PatchProxyResult::class.java) {
                        snackbarPair = subtitleResult as SnackbarViewPair
                    } else {
                        snackbarPair.anchorView.findViewById<TextView>(R.id.valmedex_snackbar_subtitle).text =
                            subtitle
                    }

                    // The button shows the follow label from resources.
                    val buttonText = AppContext.getString(R.string.valmedex_follow_status_follow)
                    val buttonTextResult = PatchProxy.applyOneRefs(
                        buttonText, snackbarPair, SnackbarViewPair::class.java, "5"
                    )
                    if (buttonTextResult !== PatchProxyResult::class.java) {
                        snackbarPair = buttonTextResult as SnackbarViewPair
                    } else {
                        snackbarPair.anchorView.findViewById<TextView>(R.id.valmedex_snackbar_btn).text =
                            buttonText
                    }

                    val clickListener = object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) return
                            KLogger.f(TAG, "Follow button clicked")
                            // Values are read at click time, not when the snackbar was built. With
                            // no user id yet, the click does nothing, not even the report below.
                            var id = b.userWorksModel.userIdLiveData.value
                            val likeStatus = b.userWorksModel.followRelationLiveData.value ?: ""
                            if (id == null) return
                            // Passes the scene type, the user id twice (as a number and as text)
                            // and the current relation, or an empty string when it is unknown;
                            // both callbacks only log.
                            ValmeDexFollowUtils.followUser(
                                id.toLong(),
                                ValmeDexFollowScenesType.APP_PROFILE.getValue(),
                                id.toString(),
                                likeStatus,
                                object : BridgeCallback<FollowStateResult> {
                                    override fun onSuccess(result: FollowStateResult?) {
                                        if (PatchProxy.applyVoidOneRefs(
                                                result,
                                                this,
                                                javaClass,
                                                "1"
                                            )
                                        ) return
                                        KLogger.f(TAG, "followUser success")
                                    }

                                    override fun onError(code: Int, message: String?, extras: Bundle?) {
                                        if (PatchProxy.applyVoidIntObjectObject(
                                                javaClass,
                                                "2",
                                                this, code, message, extras
                                            )
                                        ) return
                                        KLogger.f(TAG, "followUser error")
                                    }
                                }
                            )
                            // Reported right after the follow request is sent, without waiting for
                            // its callback.
                            EvmeroLogger.reportPageEvent(
                                activity(),
                                "FOLLOW",
                                mapOf("type" to "FOLLOW", "position" to "SNACKBAR")
                            )
                        }
                    }

                    val listenerResult = PatchProxy.applyOneRefs(
                        clickListener, snackbarPair, SnackbarViewPair::class.java, "6"
                    )
                    if (listenerResult !== PatchProxyResult::class.java) {
                        snackbarPair = listenerResult as SnackbarViewPair
                    } else {
                        // The click listener is wrapped in TrackingClickListener together with the
                        // pair.
                        snackbarPair.anchorView.findViewById<TextView>(R.id.valmedex_snackbar_btn)
                            .setOnClickListener(TrackingClickListener(snackbarPair, clickListener))
                    }

                    // For applyVoid, true means a patch handled the call, so show runs only when
                    // none did.
                    if (!PatchProxy.applyVoid(snackbarPair, SnackbarViewPair::class.java, "7")) {
                        snackbarPair.snackbar.show()
                    }
                    // Reported whenever an activity exists, whether show ran or a patch took over.
                    EvmeroLogger.reportStatEvent("FOLLOW_SNACKBAR", emptyMap())
                }
                // Cleared after any attempt, so one armed listener shows the snackbar at most
                // once.
                b.stateModel2.setListener(null)
            }
        })
    }

    /**
     * Counts EffectivePlayEvent receipts; this class never resets it, and the snackbar needs at
     * least 2.
     */
    var mEffectivePlayWorks: Int = 0

    /**
     * Binds the user id from the bundle and seeds the tabs model's user name with that id. The
     * back action finishes the hosting activity.
     */
    override fun onPageCreated(viewModel: PersonalPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(
                viewModel,
                this,
                ValmeDexPersonalPage::class.java,
                "8"
            )
        ) return
        super.onPageCreated(viewModel)
        val userId = bundle.getString("user_id") ?: ""
        viewModel.bindUserId(userId)
        viewModel.tabsModel.backAction = object :
            FenmeRexModel.Consumer<View> {
            override fun accept(view: View) {
                if (PatchProxy.applyVoidOneRefs(
                        view,
                        this,
                        javaClass,
                        "1"
                    )
                ) return
                activity()?.finish()
            }
        }
        viewModel.tabsModel.userNameLiveData.setValue(userId)
        viewModel.tabsModel.startLoading()
        // Tapping a work opens the home feed under the key "personal_page_publish_model" plus the
        // bundle index, so index 3 gives "personal_page_publish_model3". currentPosition is then
        // set to the tapped position.
        viewModel.stateModel2.setCoverProvider(object :
            FenmeRexModel.DeprecatedBiAction<Int, View> {
            override fun accept(position: Int, view: View) {
                if (PatchProxy.applyVoidIntObject(
                        javaClass,
                        "1",
                        this, position, view
                    )
                ) return
                val index = bundle.getInt("index")
                ValmeDexPageJumper.INSTANCE.openHomeFeedWithViewModel(
                    context(),
                    "personal_page_publish_model$index",
                    viewModel.javaClass,
                    ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue(),
                    view,
                    true,
                    "",
                    0
                )
                viewModel.workListModel.currentPosition.setValue(position)
            }
        })
    }

    /**
     * headerHeight is the header dimension plus the status bar height. The padding and margin
     * changes are posted, while introductionPaddingTop is adjusted at once and corrected later
     * from the real layout.
     */
    fun initScrollPinPadding(view: View) {
        if (PatchProxy.applyVoidOneRefs(
                view,
                this,
                ValmeDexPersonalPage::class.java,
                "9"
            )
        ) return
        val status = DimensionUtils.getStatusBarHeight(view.context)
        val pinView = view.findViewById<View>(R.id.pinView)
        val collapsingToolbarLayout = view.findViewById<View>(R.id.collapsingToolbarLayout)
        val headerHeight = AppContext.getDimensionPixelSize(
            R.dimen.valmedex_personal_page_header_height,
        ) + status
        // Each call adds headerHeight to pinView's top padding and takes it off the toolbar's
        // bottom margin, so this method must run once per view, as onCreate does.
        pinView.post(object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) return
                pinView.setPadding(
                    pinView.paddingLeft,
                    pinView.paddingTop + headerHeight,
                    pinView.paddingRight,
                    pinView.paddingBottom
                )

                (collapsingToolbarLayout.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        bottomMargin -= headerHeight
                        collapsingToolbarLayout.layoutParams = this
                    }
            }
        })
        // Reads through the getter: with the field unset on a 1080 px screen it yields 607.5, and
        // with headerHeight 200 this stores 407.5. If the result is zero or less, the getter falls
        // back to 9/16 of the width.
        introductionPaddingTop -= headerHeight
        // 布局完成后按简介的实际位置重新计算
        val introductionView = view.findViewById<View>(R.id.valmedex_user_introduction)
        // Once layout gives the introduction a positive top, the estimate is replaced by that top
        // minus headerHeight, and the listener unregisters so this happens once. For example, top
        // 650 with headerHeight 200 gives 450.
        introductionView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) return
                if (introductionView.top > 0) {
                    introductionView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    introductionPaddingTop = introductionView.top - headerHeight.toFloat()
                }
            }
        })
        //header-bg-alpha变化
        mAppBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {

            // Computed once when the listener is created, for example 180 px at density 2.
            val collapseThreshold = DimensionUtils.dpToPx(context(), 90f)

            override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
                if (PatchProxy.applyVoidObjectInt(javaClass, "1", this, layout, offset)) return

                // Avatar alpha rises linearly from 0 when fully expanded to 1 at the threshold;
                // offset -90 with a 180 px threshold gives 0.5, and past the threshold it stays 1.
                if (kotlin.math.abs(offset) <= collapseThreshold) {
                    model().tabsModel.avatarAlpha
                        .setValue(offset.absoluteValue.toFloat() / collapseThreshold)
                } else {
                    model().tabsModel.avatarAlpha.setValue(1f)
                }
                //header-bg透明度叠加变化
                if (kotlin.math.abs(offset) <= introductionPaddingTop) {
                    headBgView.alpha =
                        offset.absoluteValue / introductionPaddingTop
                } else {
                    headBgView.alpha = 1f
                }
                // Refresh is allowed only at offset 0, when the bar is fully expanded. On
                // returning to 0 from the disabled state, the sub-fragment is first told to scroll
                // to the top.
                if (offset == 0) {
                    if (!refreshLayout.isEnabled) {
                        scrollSubFragment2Top()
                    }
                    refreshLayout.isEnabled = true
                } else {
                    refreshLayout.isEnabled = false
                }
            }
        })
    }


    /**
     * Adds the title and user-info components and subscribes the Rx events and LiveData that feed
     * the snackbar logic, the play counter and the tabs model. The tab component is added only
     * under a FenmeRexFragment owner.
     */
    override fun buildPage(viewModel: PersonalPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(
                viewModel,
                this,
                ValmeDexPersonalPage::class.java,
                "3"
            )
        ) return
        // Title
        addComponent(PersonTitleComponent(viewModel.tabsModel), R.id.valmedex_stub_page_tilte)

        observableRxEvent(
            FollowRelationEvent::class.java,
            object : Consumer<FollowRelationEvent> {
                override fun accept(event: FollowRelationEvent) {
                    if (PatchProxy.applyVoidOneRefs(
                            event,
                            this,
                            javaClass,
                            "1"
                        )
                    ) return
                    // Reacts only to events for the user shown on this page whose follow
                    // relation is NO_FOLLOW_RELATION.
                    if (viewModel.userWorksModel.userId == event.userId.toString()) {
                        if (event.followRelation == ValmeDexFollowType.NO_FOLLOW_RELATION.getValue()) {
                            // SnackBar显示逻辑
                            ProcessSnackBarLogic(viewModel)
                        }
                    }
                }
            })

        observableRxEvent(
            EffectivePlayEvent::class.java,
            object : Consumer<EffectivePlayEvent> {
                override fun accept(event: EffectivePlayEvent) {
                    if (PatchProxy.applyVoidOneRefs(
                            event,
                            this,
                            javaClass,
                            "1"
                        )
                    ) return
                    // Any EffectivePlayEvent counts; the event's contents are not inspected.
                    mEffectivePlayWorks++
                    KLogger.f(TAG, "mEffectivePlayWorks:${mEffectivePlayWorks}")
                }
            }
        )
        observeLiveData(viewModel.userWorksModel.userIdLiveData, object : Observer<String> {
            override fun onChanged(value: String) {
                if (PatchProxy.applyVoidOneRefs(
                        value,
                        this,
                        javaClass,
                        "1"
                    )
                ) return
                // Copies the loaded user id into the tabs model.
                viewModel.tabsModel.userId.value = value
            }
        })
        observeLiveData(viewModel.userWorksModel.avatarUrlLiveData, object : Observer<String> {
            override fun onChanged(value: String) {
                if (PatchProxy.applyVoidOneRefs(
                        value,
                        this,
                        javaClass,
                        "1"
                    )
                ) return
                viewModel.tabsModel.followCountText.value = value
            }
        })

        EvmeroLogger.initPage(PAGE_NAME)

        // user info
        addComponent(UserInfoComponent(viewModel.userWorksModel), R.id.headViewStub)

        //获取like 状态
        viewModel.userWorksModel.likeListVisibleLiveData.onChange(
            object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (PatchProxy.applyVoidOneRefs(
                            value,
                            this,
                            javaClass,
                            "1"
                        )
                    ) return
                    // Records whether the like tab is wanted. If the tab component exists and no
                    // patch takes over, it rebuilds the tabs and refreshes the adapter. The
                    // selected index is republished from currentTab even when a patch handled the
                    // rebuild.
                    val pageModel = viewModel.pagerModel
                    pageModel.showLikeTab = value
                    val stub = getComponent(R.id.valmedex_stub_other_tab)
                    (stub as? OtherTabComponent)?.apply {
                        if (!PatchProxy.applyVoid(this, OtherTabComponent::class.java, "9")) {
                            buildTabs()
                            val pagerAdapter = viewPager.adapter
                            pagerAdapter?.notifyDataSetChanged()
                        }
                        viewModel.indexLiveData.value = currentTab
                    }
                }
            }
        )

        val owner = lifecycleOwner
        val fenmeRexFragment =
            if (owner is FenmeRexFragment) owner else null
        // The other-tab component is added only when the owner is a FenmeRexFragment.
        // Otherwise getComponent finds no OtherTabComponent and the like-status handler skips the
        // rebuild.
        fenmeRexFragment?.childFragmentManager?.let {
            addComponent(
                OtherTabComponent(
                    viewModel, bindView(R.id.valmedex_page_my_viewpage) as ValmeDexViewPager, it
                ),
                R.id.valmedex_stub_other_tab
            )

            // Starts on the first tab.
            viewModel.indexLiveData.value = 0
        }
    }

    /**
     * Binds the three views first, because initScrollPinPadding at the end reads them. The header
     * background height is the status bar height plus the header dimension, with the dimension
     * truncated to an int.
     */
    override fun onCreate(context: Context, contentView: View) {
        if (PatchProxy.applyVoidTwoRefs(
                context,
                contentView,
                this,
                ValmeDexPersonalPage::class.java,
                "4"
            )
        ) return
        super.onCreate(context, contentView)
        headBgView = ViewFinder.bindWidget(contentView, R.id.bgView)
        refreshLayout = ViewFinder.bindWidget(contentView, R.id.valmedex_other_swipe_refresh_layout)
        mAppBarLayout = ViewFinder.bindWidget(contentView, R.id.appBarLayout)

        // 头部背景高度 = 状态栏高度 + 头部高度
        activity()?.let {
            val statusBarHeight = DimensionUtils.getStatusBarHeight(it)
            val layoutParam = headBgView.layoutParams
            layoutParam.height = statusBarHeight +
                    (it.resources.getDimension(R.dimen.valmedex_personal_page_header_height))
                        .toInt()
            headBgView.layoutParams = layoutParam
        }

        //刷新返回 top
        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            // Pull-to-refresh rebinds the same user id from the bundle, then attaches a finish
            // callback to every tab fragment.
            override fun onRefresh() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) return
                val userId = bundle.getString("user_id") ?: ""
                model().bindUserId(userId)

                val stub = getComponent(R.id.valmedex_stub_other_tab)
                (stub as? OtherTabComponent)?.let {
                    it.fragments.forEachIndexed { index, fragment ->
                        fragment.setFinishCallback(object : ValmeDexBaseFragment.FinishCallback {
                            // Any fragment that finishes scrolls itself to the top if it is
                            // Scrollable, but only the selected tab's finish stops the refresh
                            // spinner; currentTab is read at finish time.
                            override fun onFinish() {
                                if (PatchProxy.applyVoid(this, javaClass, "1")) return
                                val currentItem = it.currentTab
                                if (fragment is Scrollable) {
                                    fragment.scrollToTop()
                                }
                                if (index == currentItem) {
                                    refreshLayout.isRefreshing = false
                                }
                            }
                        })
                    }
                }
            }
        })
        // Must follow the binding above, since it registers the offset listener on mAppBarLayout,
        // which reads headBgView and refreshLayout.
        initScrollPinPadding(contentView)
    }

    /**
     * This layout is inflated as the page's content view.
     */
    override fun layoutId(): Int {
        return R.layout.valmedex_page_my
    }
}
