/*
 * Decides whether to warn that credits are about to expire, and shows that warning. checkAndShow
 * gates on a stored preference and showForTestChannel on the test build channel; both go through
 * queryAndShow, which fetches point records, adds up the balances expiring within five days and
 * passes that sum divided by 100 to showDialog. showDialog builds a message with an icon and a
 * highlighted amount, and ties the dialog's buttons to the callback and to launching the create
 * page. Each time the page resumes, it fetches points again through refreshPoints. The dialog
 * field holds the latest dialog, and queryAndShow dismisses it before starting a new query.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.context.AppContextHolder
import appcontext.AppInfoHolder
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType
import createpage.KLingCreatePageLauncher
import creditdialog.ValmeDexCreditExpiredDialog
import creditrefresh.PointRefreshConsumer
import creditrefresh.PointRefreshErrorConsumer
import dialogitem.KLingActionItem
import io.reactivex.android.schedulers.AndroidSchedulers
import pointapi.KLingPointApi
import preference.ValmeDexPreferenceHelper
import rxutil.RxUtils
import schedulers.AppSchedulers
import servertime.ServerClock

class ValmeDexCreditExpiredAction(item: KLingActionItem) : ValmeDexDialogAction(item) {

    companion object

    /**
     * Readable from outside but set only here; showDialog replaces it and queryAndShow clears it
     * after dismissing.
     */
    var dialog: ValmeDexCreditExpiredDialog? = null
        private set

    override fun checkAndShow() {
        // When PatchProxy reports the call as handled, the body is skipped; every method in these
        // files opens with the same kind of guard.
        if (PatchProxy.applyVoid(this, ValmeDexCreditExpiredAction::class.java, "1")) return

        // 商业化触达配置为 1 或 5 时才继续展示
        val commerceReach = ValmeDexPreferenceHelper.getInt("valmedex_key_commerce_reach", 0)
        if (commerceReach != 1 && commerceReach != 5) {
            // Any other value, including the default 0 when the key was never stored, ends the
            // action through onDismiss without a network request.
            callback?.onDismiss()
            return
        }

        queryAndShow(isForTest = false)
    }

    override fun showForTestChannel() {
        if (PatchProxy.applyVoid(this, ValmeDexCreditExpiredAction::class.java, "2")) return

        val isTestChannel = AppInfoHolder.get().isTestChannel()
        // Outside the test channel this returns without calling the callback at all.
        if (!isTestChannel) return

        // isForTest makes queryAndShow show a dialog with 100 when the sum is too small or the
        // request fails.
        queryAndShow(isForTest = true)
    }

    /**
     * 判断积分是否在到期前 5 天内失效（即 endTime 距当前时间为 1~5 天）
     */
    fun isExpiringSoon(endTime: Long): Boolean {
        val patchResult = PatchProxy.applyLong(ValmeDexCreditExpiredAction::class.java, "4", this, endTime)
        // Any value other than the PatchProxyResult class object is a patched result and is
        // returned instead.
        if (patchResult !== PatchProxyResult::class.java) return patchResult as Boolean
        // Time comes from ServerClock rather than the device clock, so a wrong local clock does
        // not shift the window.
        val now = ServerClock.currentTimeMillis()
        if (endTime <= now) {
            return false
        }
        val oneDayMillis = 86_400_000L
        // Ceiling division: 1 ms left gives (1 + 86,399,999) / 86,400,000 = 1 day; exactly 5 days
        // gives 5; 5 days plus 1 ms gives 6.
        val daysUntilExpiry = ((endTime - now + oneDayMillis - 1) / oneDayMillis)
        // Because endTime is already past now, the count is at least 1, so in practice only the
        // upper bound of 5 filters.
        return daysUntilExpiry in 1..5
    }

    /**
     * 构建富文本消息，将 point 高亮加粗
     */
    fun buildMessage(activity: Activity, point: String): SpannableStringBuilder {
        val patchResult = PatchProxy.applyTwoRefs(activity, point, this, ValmeDexCreditExpiredAction::class.java, "7")
        if (patchResult !== PatchProxyResult::class.java) return patchResult as SpannableStringBuilder
        val template = activity.getString(R.string.commerce_valmedex_credit_expiring_tips, point)

        // Takes the first occurrence, so the formatted template must contain point; if the same
        // digits appear earlier in the text, those are styled instead.
        val pointIndex = template.indexOf(point)
        val pointEnd = pointIndex + point.length
        val ssb = SpannableStringBuilder(template)

        // 在 point 前插入占位空格，用于放置积分图标
        val iconIndex = pointIndex
        val ssbWithIcon = ssb
        // Inserting shifts point one place right. For example, with point at 9..11 the space goes
        // to 9 and the digits move to 10..12.
        ssbWithIcon.insert(iconIndex, " ")

        // 插入图标
        val icon = AppContextHolder.getContext().getDrawable(R.drawable.valmedex_point_icon)

        if (icon != null) {
            // ImageSpan draws using the drawable's bounds, so they are set to the intrinsic size
            // first; if the drawable is null, the space stays as plain text.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            ssbWithIcon.setSpan(
                ImageSpan(icon, DynamicDrawableSpan.ALIGN_CENTER),
                iconIndex,
                iconIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置 point 文字颜色和加粗
        val color = ContextCompat.getColor(activity, R.color.commerce_valmedex_common_credit_brand_color)
        // The +1 offsets follow the inserted space, so color and bold cover exactly the digits of
        // point.
        ssbWithIcon.setSpan(
            ForegroundColorSpan(color),
            pointIndex + 1, pointEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssbWithIcon.setSpan(
            StyleSpan(Typeface.BOLD),
            pointIndex + 1, pointEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ssbWithIcon
    }

    /**
     * 查询积分数据
     */
    fun queryAndShow(isForTest: Boolean) {
        if (PatchProxy.applyVoidBoolean(ValmeDexCreditExpiredAction::class.java, "3", this, isForTest)) return
        // Only one dialog is kept: an open one is dismissed before the new query, even if the
        // query then ends without a dialog.
        if (dialog?.isShowing() == true) {
            dialog?.dismiss()
            dialog = null
        }
        RxUtils.mapResponse(KLingPointApi.get().getPoint().subscribeOn(AppSchedulers.background()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    var total: Long = 0L
                    val points = response.data?.points
                    val hasPoints = !points.isNullOrEmpty()
                    if (hasPoints) {
                        // Safe because hasPoints is false for null data or an empty list; in that
                        // case total stays 0.
                        points!!.filter { isExpiringSoon(it.endTime) }
                            .forEach { total += it.balance }
                    }
                    if (total / 100 > 0) {
                        // Integer division by 100 truncates, so 2550 shows 25; a total below 100
                        // shows no dialog.
                        showDialog(total / 100)
                    } else if (isForTest) {
                        // The test channel always gets a dialog, showing a fixed 100 when no real
                        // amount qualifies.
                        showDialog(100)
                    } else {
                        callback?.onDismiss()
                    }
                },
                { _ ->
                    if (isForTest) {
                        // A failed request ends in the same way as a zero total: a fixed dialog in
                        // test mode, otherwise onDismiss.
                        showDialog(100)
                    } else {
                        callback?.onDismiss()
                    }
                }
            )
    }

    fun showDialog(point: Long) {
        if (PatchProxy.applyVoidLong(ValmeDexCreditExpiredAction::class.java, "5", this, point)) return
        // With no current activity, nothing is shown and neither onShow nor onDismiss is called.
        val activity = ActivityContext.getInstance().getCurrentActivity() ?: return

        // onShow fires before the dialog is built and shown.
        callback?.onShow()

        dialog = ValmeDexCreditExpiredDialog(activity)
        val message = buildMessage(activity, point.toString())
        dialog?.show(
            message,
            activity.getString(R.string.commerce_valmedex_icon_credit_expiring_recharge),
            Runnable {
                callback?.onConfirm()
                // Confirm reports onConfirm first, then opens the create page.
                gotoPurchase()
            },
            Runnable {
                callback?.onCancel()
            },
            // 页面恢复时重新查询积分
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    if (PatchProxy.applyVoidOneRefs(owner, this, javaClass, "1")) return
                    super.onResume(owner)
                    // Uses the activity captured when the dialog was shown, not the activity that
                    // is current at resume time.
                    refreshPoints(activity)
                }
            }
        )
    }

    private fun refreshPoints(activity: Activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, ValmeDexCreditExpiredAction::class.java, "6")) return
        // No observeOn here, so the consumers receive results on whatever thread the request
        // completes on; they are given this action and the activity.
        RxUtils.mapResponse(KLingPointApi.get().getPoint().subscribeOn(AppSchedulers.background()))
            .subscribe(PointRefreshConsumer(this, activity), PointRefreshErrorConsumer(this))
    }

    private fun gotoPurchase() {
        if (PatchProxy.applyVoid(this, ValmeDexCreditExpiredAction::class.java, "8")) return
        val activity = ActivityContext.getInstance().getCurrentActivity() ?: return
        // Opens the create page for image-to-video, tagged as coming from this dialog; does
        // nothing if there is no current activity.
        KLingCreatePageLauncher.launch(
            activity,
            ValmeDexCreatePageTaskType.ImageToVideo,
            ValmeDexCreatePageSource.PointExpiredDialog
        )
    }

}
