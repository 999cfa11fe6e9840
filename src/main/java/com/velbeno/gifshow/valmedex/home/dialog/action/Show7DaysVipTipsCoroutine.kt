/*
 * Decides whether to show the new-user seven-day VIP dialog and, separately, whether to request an
 * in-app push for the account contract. For a logged-in user it first waits for a member-info
 * refresh on Dispatchers.IO. It then fetches experience info on the io scheduler and delivers it
 * on the main thread to SevenDaysExperienceCallback. That callback picks one of three image URLs
 * by matching the experience name, shows the dialog or calls onSkip, and then checks the push
 * conditions on its own. Errors from the experience request go to SevenDaysErrorCallback, which
 * calls onSkip.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action

import android.app.Activity
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexUserCenter
import app.bramevio.LoginHelper
import app.valmedex.dialog2.ErrorLogConsumer
import app.valmedex.dialog2.SevenDayVipPushConsumer
import model.ExperienceInfo
import network.ResponseMapper
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager
import com.velbeno.utility.KLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Show7DaysVipTipsCoroutine(
    private val action: NewUser7DaysAction,
    private val activity: Activity,
    private val callBack: NewUser7DaysAction.DialogCallback
) {
    suspend fun show7DaysVipTips() {
        if (LoginHelper.INSTANCE.isLogined()) {
            withContext(Dispatchers.IO) {
                val eligibilityCheckCoroutine: EligibilityCheckCoroutine =
                    EligibilityCheckCoroutine()
                // The returned Boolean is not used. Because withContext suspends until the refresh
                // finishes, the experience request below starts only after it.
                eligibilityCheckCoroutine.check()
            }
        }
        // This runs whether or not the user is logged in. The login state only decides whether the
        // refresh above happens.
        ValmeDexApiFactory.getService().getExperienceInfo()
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SevenDaysExperienceCallback(
                    action,
                    activity,
                    callBack
                ), SevenDaysErrorCallback(action)
            )
    }

    private class EligibilityCheckCoroutine {
        suspend fun check(): Boolean {
            // A null result counts as false.
            return ValmeDexUserCenter.INSTANCE.fetchMemberInfoSuspend() == true
        }
    }

    private class SevenDaysExperienceCallback(
        private val action: NewUser7DaysAction,
        private val activity: Activity,
        private val callBack: NewUser7DaysAction.DialogCallback
    ) : Consumer<ExperienceInfo> {
        override fun accept(experienceInfo: ExperienceInfo) {
            val experienceName = experienceInfo.experienceName
            if (experienceName != null && experienceName.isNotEmpty()) {
                val currentName = experienceName
                // The keys are checked in order and the first match wins. For example, a name
                // equal to standardTypeKey but not to contractTypeKey shows the dialog with
                // secondImageUrl.
                if (currentName == action.contractTypeKey) {
                    action.show7DaysVipDialog(
                        activity,
                        callBack,
                        action.firstImageUrl
                    )
                    KLogger.info(action.tag, "7天弹窗-->显示7天1弹窗")
                } else if (currentName == action.standardTypeKey) {
                    action.show7DaysVipDialog(
                        activity,
                        callBack,
                        action.secondImageUrl
                    )
                    KLogger.info(action.tag, "7天弹窗-->显示7天2弹窗")
                } else if (currentName == action.contract70offTypeKey) {
                    action.show7DaysVipDialog(
                        activity,
                        callBack,
                        action.thirdImageUrl
                    )
                    KLogger.info(action.tag, "7天弹窗-->显示7天2弹窗")
                } else {
                    KLogger.info(action.tag, "7天弹窗-->执行下一步")
                    action.getListener()?.onSkip()
                }
                // This is logged for every non-empty name, whether or not it matched a key.
                KLogger.error("ValmeDexRewardManager", currentName)
            }
            val name = experienceInfo.experienceName
            // This covers the case the check above leaves out, so a null or empty name also ends
            // in onSkip.
            if (name == null || name.isEmpty()) {
                KLogger.info(action.tag, "7天弹窗-->name为null 执行下一个")
                action.getListener()?.onSkip()
            }
            // The in-app push is only requested when no invite code is present
            if (ValmeDexInviteManager.instance.getInviteCode().isEmpty() && LoginHelper.INSTANCE.isLogined() && action.isPopupDue()
            ) {
                // This is reached after the dialog decision whatever its outcome, so either a
                // shown dialog or an onSkip can be followed by this request. Errors from this
                // request go only to ErrorLogConsumer and do not call the listener.
                ValmeDexApiFactory.getService().getAccountContract()
                    .subscribeOn(Schedulers.io())
                    .map(ResponseMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SevenDayVipPushConsumer(
                            activity,
                            action
                        ), ErrorLogConsumer.INSTANCE
                    )
            } else {
                KLogger.info(action.tag, "7天弹窗-->show7DaysVipInappPush 提前结束")
            }
        }
    }

    private class SevenDaysErrorCallback(private val action: NewUser7DaysAction) :
        Consumer<Throwable?> {
        override fun accept(th: Throwable?) {
            action.getListener()?.onSkip()
            KLogger.info(action.tag, "7天弹窗-->异常 进行下一步")
            // A null message is logged as an empty string.
            KLogger.error("ValmeDexRewardManager", th?.message ?: "")
        }
    }
}
