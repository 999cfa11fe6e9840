/*
 * Ends a download batch by clearing the card's loading state and reporting the result. Any failure
 * gives a plural toast, audio without failures gives a dialog or opens the download folder, and
 * anything else gives a plain toast.
 */
package com.velbeno.gifshow.valmedex.assets.common

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.kwai.library.widget.popup.common.PopupInterface
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig
import com.kwai.library.widget.popup.dialog.DialogStyleConfig
import com.velbeno.gifshow.valmedex.R
import com.kwai.library.widget.popup.dialog.KSDialog
import kotlin.jvm.internal.Ref
import toast.ToastHelper
import app.exception.AppContext
import app.bramevio.ValmeDexWorkUtil

internal fun CommonAssetsPageViewModel.showResultDialog(
    failCount: Int,
    haveAudioRef: Ref.BooleanRef,
    haveImageOrVideoRef: Ref.BooleanRef,
) {
    //隐藏loading
    cardViewModel.setLoading(false)
    // Failures take precedence over the kind flags. For example, failCount 2 is passed twice: once
    // to pick the plural form and once as the format argument.
    if (failCount > 0) {
        ToastHelper.show(
            2131887301,
            AppContext.getResources2().getQuantityString(R.plurals.download_asset_failed_tip, failCount, failCount)
        )
    } else if (haveAudioRef.element == true) {
        var dialogMsg: CharSequence = ""
        // Without an activity, the audio branch shows nothing.
        val ctx: Activity? = getActivity()
        if (ctx != null) {
            // Audio mixed with image or video gets a message with a clickable span. Audio alone
            // opens the download folder and leaves the message empty, so no dialog follows.
            dialogMsg = if (haveImageOrVideoRef.element == true) {
                SpannableStringBuilder().apply {
                    val msg = AppContext.getString(2131829969)
                    append(msg)

                    // 引号之间的文字设置为可点击
                    val start = msg.indexOf("\"", startIndex = 0) + 1
                    // The span covers the text between the first two double quotes. For example,
                    // in a "bc" d, start is 3 and end is 5, which marks bc.
                    val end = msg.indexOf("\"", startIndex = start + 1)
                    setSpan(CommonAssetsPageViewModel.ActivityLinkSpan(ctx, 0, 2, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                ValmeDexWorkUtil.INSTANCE.openDownloadFolder(ctx)
                ""
            }
            // Only the mixed audio case reaches the dialog.
            if (dialogMsg.isNotEmpty()) {
                KSDialog.Builder(ctx)
                    .addConfig(DialogStyleConfig())
                    .addConfig(DialogAnimationConfig())
                    .setViewStateCallback(PopupInterface.LayoutViewCreator(R.layout.valmedex_download_result_dialog))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(AppContext.getString(R.string.dialog_tips_title))
                    .setContentText(dialogMsg)
                    .setPositiveText(AppContext.getString(R.string.dialog_btn_title))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    } else {
        // Reached only when there are no failures and no audio.
        ToastHelper.showToast(
            AppContext.getString(R.string.video_detail_valmedex_download_toast)
        )
    }
}
