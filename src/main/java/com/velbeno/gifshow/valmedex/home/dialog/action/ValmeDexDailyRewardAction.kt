/*
 * Decides whether a daily reward popup should appear and, if so, fetches the reward and shows the
 * matching dialog. execute checks a stored date, the login state and a force flag, then calls
 * fetchPayReward. There, logged-in users get member info and then the reward through an Rx
 * request, while logged-out users get only a hint image. Logged-in results go through
 * handleRewardResponse, which branches on activityType to pick a dialog, and image hints go
 * through showRewardHint. Every path ends by telling listener onStart or onSkip, and
 * ValmedexConfig flags carry state from one run to the next.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import app.valmedex.ValmeDexApiFactory
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kwai.framework.activitycontext.ActivityContext
import com.velbeno.gifshow.widget.popup.KwaiDialogOption
import com.velbeno.image.callercontext.CallerContext
import com.velbeno.image.fresco.wrapper.ImageCallback
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper
import com.velbeno.utility.KLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.ValmeDexUserCenter
import app.bramevio.ValmedexConfig
import app.bramevio.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valmedex.model.CardInfo
import valmedex.model.ValmeDexPayReward
import valmedex.model.PayRewardKt
import network.ResponseMapper
import com.kwai.library.widget.popup.dialog.KSDialog
import retry.RetryWithDelay
import clock.ServerClock
import unnamed.DialogConfig
import app.exception.AppContext
import java.util.Date

/**
 * One instance is built per DialogConfig, and each dialog's listeners and binders receive it.
 * showFirstReward is fixed at construction from isSharing, which showRewardHint sets once its
 * image dialog is on screen.
 */
class ValmeDexDailyRewardAction(item: DialogConfig) : DialogAction(item) {
    @JvmField val logTag = "ValmeDexDailyRewardAction"

    private var showFirstReward = true

    /**
     * Once isSharing is true, later instances start with showFirstReward false and treat the image
     * hint as already seen.
     */
    init {
        showFirstReward = !ValmedexConfig.isSharing
    }

    override fun execute() {
        KLogger.info(logTag, "---》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》")
        // Shows when the formatted server date differs from lastError and the user is logged in,
        // or whenever enableLogging is set. For example, if lastError holds yesterday's formatted
        // date and the user is logged in, isNotSameDay is true.
        val shouldShowGuide =
            run {
                val isNotSameDay = ValmedexConfig.lastError != ValmedexConfig.dateFormat.format(Date(ServerClock.currentTimeMillis())) && LoginHelper.INSTANCE.isLogined()
                isNotSameDay || ValmedexConfig.enableLogging
            }

        if (shouldShowGuide) {
            KLogger.info(logTag, "每日奖励弹窗-->满足条件")
            // 重置标识为false，防止多次展示礼包
            val activity = ActivityContext.getInstance().currentActivity
            // showTipsOnGranted is false here, so a granted reward always goes through
            // handleRewardResponse instead of returning its hint straight to the callback.
            fetchPayReward(activity!!, showFirstReward, false, HintListener(this))
            // Cleared right after the fetch is launched, before it finishes, so a forced show
            // happens only once.
            ValmedexConfig.enableLogging = false
        } else {
            listener?.onSkip()
            KLogger.info(logTag, "每日奖励弹窗-->不满足条件")
        }
    }

    private fun showRewardHint(
        old: Activity,
        hint: CardInfo,
        callBack: RewardCallback,
    ) {
        // The dialog is built only after the image arrives, so a slow load delays the popup.
        val image = ImageRequestBuilder.newBuilderWithSource(Uri.parse(hint.imgUrl)).build()
        ImagePipelineHelper.fetchImage(
            image,
            object : ImageCallback {
                override fun onCompleted(drawable: Drawable?) {
                    super.onCompleted(drawable)
                    // A failed image load shows nothing and reports an empty result to the
                    // callback.
                    if (drawable == null) {
                        callBack.onResult(null, false)
                        return
                    }
                    KSDialog.Builder(old).run {
                        setDialogOption(KwaiDialogOption.DEFAULT)
                        setCancelable(true)
                        // This success path never calls callBack itself; it hands callBack to
                        // PopupCloseListener and RewardImageBinder.
                        setOnDismissListener(PopupCloseListener(callBack, hint, this@ValmeDexDailyRewardAction))
                        setBackground(ColorDrawable(AppContext.getColor(R.color.base_transparent)))
                        setViewStateCallback(RewardImageBinder(old, drawable, callBack, hint, this@ValmeDexDailyRewardAction, R.layout.item_layout))
                        show()
                        // Set after show(); the next instance's init reads it and starts with
                        // showFirstReward false.
                        ValmedexConfig.isSharing = true
                    }
                }
            },
            CallerContext.newBuilder().setBiz(":kl-features:home").build(),
        )
    }

    fun fetchPayReward(
        old: Activity,
        showFirstReward: Boolean,
        showTipsOnGranted: Boolean,
        callBack: RewardCallback,
    ) {
        // GlobalScope.launch runs on Dispatchers.Default and is not tied to the activity's
        // lifecycle, so network work is moved to IO and UI work to Main explicitly.
        GlobalScope.launch {
            if (LoginHelper.INSTANCE.isLogined()) {
                // withContext suspends until member info returns, so the reward request starts
                // only after it.
                withContext(Dispatchers.IO) { ValmeDexUserCenter.INSTANCE.fetchMemberInfoSuspend() }
                // The reward request runs on the Rx IO scheduler, is mapped by ResponseMapper and
                // retried through RetryWithDelay(3, 1000). Results are delivered on the main
                // thread because the handlers show dialogs.
                ValmeDexApiFactory.getService().getReward()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(ResponseMapper())
                    .retryWhen(RetryWithDelay(3, 1000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { f ->
                            f.data ?: run {
                                callBack.onResult(null, false)
                                listener?.onSkip()
                            }
                            f.data?.let { data ->
                                if (f.granted()) {
                                    if (showTipsOnGranted) {
                                        val hint = data.hint
                                        if (hint != null) {
                                            callBack.onResult(hint, false)
                                            listener?.onSkip()
                                        } else {
                                            handleRewardResponse(f, data, showFirstReward, old, showTipsOnGranted, callBack)
                                        }
                                    } else {
                                        handleRewardResponse(f, data, showFirstReward, old, showTipsOnGranted, callBack)
                                    }
                                    // a granted reward leaves the last shown date unchanged
                                    return@subscribe
                                } else {
                                    // Ticket info, when present, is stored before the dialog logic
                                    // runs.
                                    if (f.success) {
                                        data.rewardDetail?.ticketPackage?.let { info ->
                                            ValmeDexUserCenter.INSTANCE.saveTicketInfo(info)
                                        }
                                        handleRewardResponse(f, data, showFirstReward, old, showTipsOnGranted, callBack)
                                    } else {
                                        callBack.onResult(null, false)
                                        KLogger.info("ValmeDexRewardManager", "[getPayReward] failed:$f")
                                        listener?.onSkip()
                                    }
                                }
                            }
                            // Reached for a missing data block and for every non-granted response,
                            // whether successful or failed. It marks today as done, so execute
                            // skips until the server date changes.
                            ValmedexConfig.lastError = ValmedexConfig.dateFormat.format(Date(ServerClock.currentTimeMillis()))
                        },
                        { t: Throwable ->
                            listener?.onSkip()
                            callBack.onResult(null, false)
                            KLogger.error("ValmeDexRewardManager", "updateReward failed", t)
                        },
                    )
            } else {
                // Logged-out users get only a reward hint, fetched on IO.
                val reward = withContext(Dispatchers.IO) {
                    ValmeDexRequestUtil.request(
                        ValmeDexApiFactory.getService().getRewardHint(),
                    )
                }

                // A null response reports an empty result to the callback and a skip to the
                // listener.
                if (reward == null) {
                    withContext(Dispatchers.Main) {
                        callBack.onResult(null, false)
                        listener?.onSkip()
                    }
                }
                reward?.let {
                    withContext(Dispatchers.Main) {
                        // apply runs on the isNullOrEmpty result, so a null or empty imgUrl
                        // (including null data) reports an empty result before ! negates it.
                        // showHint is true only when data exists and has a non-empty imgUrl.
                        val showHint =
                            !it.data?.imgUrl.isNullOrEmpty().apply {
                                if (this) callBack.onResult(null, false)
                            } && it.data != null

                        if (showHint) {
                            showRewardHint(old, it.data!!, callBack)
                            // onStart is reported right away, before showRewardHint finishes
                            // loading the image.
                            listener?.onStart()
                        } else {
                            listener?.onSkip()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call in this class passes false for convertToAvatarDown. A non-null hint is passed in
     * the tips and banner cases and in the daily login case when showTipsOnGranted is set.
     */
    interface RewardCallback {
        fun onResult(hint: CardInfo?, convertToAvatarDown: Boolean)
    }

    private fun handleRewardResponse(
        f: ValmeDexPayReward,
        data: ValmeDexPayReward.Data,
        showFirstReward: Boolean,
        old: Activity,
        showTipsOnGranted: Boolean,
        callBack: RewardCallback,
    ) {
        // showDialog decides the single listener report at the end: true gives onStart and false
        // gives onSkip.
        var showDialog = true
        when (f.data?.activityType) {
            "normal_bonus_monthly" -> {
                // A missing hint skips the monthly bonus without any callback call.
                data.hint?.let { hint ->
                    if (f.data?.firstApply == true && showFirstReward) { // 首次发放且是首访则直接展示
                        showRewardHint(old, hint, callBack)
                    } else if (f.data?.firstApply == true) {
                        PayRewardKt.showPayReward(hint)
                        callBack.onResult(null, false)
                    } else {
                        // 非首次发放
                        if (ValmedexConfig.showGuide) {
                            if (showFirstReward && !hint.imgUrl.isNullOrEmpty()) {
                                showRewardHint(old, hint, callBack)
                            } else {
                                PayRewardKt.showPayReward(hint)
                                callBack.onResult(null, false)
                            }
                            ValmedexConfig.showGuide = false
                        } else {
                            if (ValmedexConfig.showBanner) {
                                callBack.onResult(hint, false)
                                ValmedexConfig.showBanner = false
                            } else {
                                callBack.onResult(null, false)
                            }
                            showDialog = false
                        }
                    }
                } ?: run { showDialog = false }
            }

            "login_bonus_daily" -> { // 登录签到积分发放
                // rewardPoints must be positive. For example, 5 points opens a top, full-width,
                // non-cancelable dialog and reports onStart, while 0 skips with an empty result.
                val me = f.rewardPoints
                if (me > 0) {
                    KSDialog.Builder(old).run {
                        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL)
                        setDialogOption(KwaiDialogOption.DEFAULT)
                        setCancelable(false)
                        setOnDismissListener(ConfirmDismissListener(callBack, this@ValmeDexDailyRewardAction))
                        setBackground(ColorDrawable(AppContext.getColor(R.color.ui_basic_color_black_80)))
                        setViewStateCallback(RewardBinder(me, callBack, this@ValmeDexDailyRewardAction, R.layout.item_layout2))
                        show()
                    }
                    // With no hint, this branch makes no onResult call.
                    data.hint?.let {
                        if (showTipsOnGranted && it.title.isNotEmpty()) {
                            callBack.onResult(it, false)
                        } else {
                            callBack.onResult(null, false)
                        }
                    }
                } else {
                    showDialog = false
                    callBack.onResult(null, false)
                }
            }

            "new_member_login_bonus_daily" -> { // 注册赠送积分发放
                val me = f.rewardPoints
                if (me > 0) {
                    // If this drawable comes back null, no dialog is shown, yet showDialog stays
                    // true, so the listener still gets onStart.
                    val empty = AppContext.getDrawable(R.drawable.valmedex_assets_summer_half_price_dialog_bg)
                    empty?.let {
                        KSDialog.Builder(old).run {
                            setDialogOption(KwaiDialogOption.DEFAULT)
                            setCancelable(true)
                            setOnDismissListener(CloseDismissListener(callBack, this@ValmeDexDailyRewardAction))
                            setBackground(ColorDrawable(AppContext.getColor(R.color.base_white_transparent)))
                            setViewStateCallback(
                                IncentiveBinder(
                                    old,
                                    empty,
                                    me,
                                    this@ValmeDexDailyRewardAction,
                                    callBack,
                                    R.layout.incentive_dialog_layout,
                                ),
                            )
                            show()
                        }
                    }
                } else {
                    showDialog = false
                    callBack.onResult(null, false)
                }
            }

            else -> {
                // A null or unknown activityType shows nothing.
                showDialog = false
                callBack.onResult(null, false)
            }
        }
        if (showDialog) listener?.onStart() else listener?.onSkip()
    }
}
