/*
 * Saves the items in the view model's copied selection and then reports the outcome to the user.
 * The per-item work runs on the IO dispatcher and briefly switches to Main to update a progress
 * title. It counts failures and records whether any audio or any image or video was seen. Back on
 * Main it clears the loading state and shows exactly one outcome: a failure toast, an audio dialog
 * (a linked-tip dialog when visual media was also saved, a confirm dialog for audio only), or a
 * success toast. The nested listener dismisses the tip dialog.
 */
package com.velbeno.gifshow.valmedex.assets.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import app.exception.AppContext
import app.insets.ToastHelper
import app.bramevio.ValmeDexWorkUtil
import app.toast2.ToastUtil
import com.kwai.library.widget.popup.common.PopupInterface
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig
import com.kwai.library.widget.popup.dialog.DialogStyleConfig
import popup.dialog.DialogViewCallback
import com.kwai.library.widget.popup.dialog.KSDialog
import com.kwai.robust.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * removeWater is passed unchanged to every updateItemSelection call, so one setting applies to the
 * whole batch.
 */
class DownloadSelectList(val viewModel: CommonAssetsPageViewModel,private val removeWater:Boolean) {

    /**
     * Must be called from a coroutine; it returns only after the result UI has been posted on
     * Main.
     */
    suspend fun downloadSelectList() {
        var haveAudio = false
        var haveImageOrVideo = false
               // Iterating a copy keeps the loop stable even if the live selection changes while
               // the IO work is running.
               val downloadList = viewModel.selectedItemsCopy
               val failedCount = withContext(Dispatchers.IO) {
                                var failCount = 0
                                var i = 0
                                downloadList.forEach {
                                       // items are skipped once the download has been cancelled
                                       if (!viewModel.cardViewModel.loading) {
                                           withContext(Dispatchers.Main) {
                               // With three items processed, the title reads 1/3, 2/3 and then
                               // 3/3. i advances only for items that pass the loading check.
                               viewModel.cardViewModel.title.setValue("${i+1}/${downloadList.size}")}
                        if( it.isAudio()){
                            haveAudio = true
                        }
                        else if(it.isVideo()||it.isImage()){
                            haveImageOrVideo = true
                        }
                        // A null result counts as a failure just like false, because anything
                        // other than true increments failCount.
                        if (viewModel.updateItemSelection(
                                        it,
                                        removeWater
                                ) != true
                        ) {
                            failCount++
                        }
                        i++
                                       }
                    }
                    return@withContext failCount
                }
                withContext(Dispatchers.Main) {
                    // Loading is cleared before any message is shown, whatever the outcome.
                    viewModel.cardViewModel.setLoading(false)
                    // Failures take priority, so a batch with one failed item shows only the
                    // plural failure toast, even if audio was saved.
                    if (failedCount > 0) {
                        ToastUtil.show(
                                R.string.download_fail,
                                AppContext.getResources2().getQuantityString(
                                        R.plurals.save_failed_files,
                                        failedCount,
                                        failedCount,
                                )
                        )
                    }
                    else if (haveAudio){
                        val activity = viewModel.getActivity()
                        if (activity != null) {
                            // This branch is reached only when some audio was saved and nothing
                            // failed.
                            if(haveImageOrVideo) {
                                val sss = SpannableStringBuilder()
                                val content = AppContext.getString(R.string.download_audio_tip)
                                sss.append(content)
                                // With the tip text Tap "here", the first quote is at index 4, so
                                // start is 5 and end is 9, and the span covers only the quoted
                                // word.
                                val start = content.indexOf("\"", 0) + 1
                                val end = content.indexOf("\"", start + 1)
                                sss.setSpan(
                                    CommonAssetsPageViewModel.ActivityLinkSpan(activity, 0, 2, null),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                KSDialog.Builder(activity).addConfig(DialogStyleConfig())
                                    .addConfig(DialogAnimationConfig())
                                    .setContentView(PopupInterface.LayoutRes(R.layout.kds_dialog_response))
                                    .setCancelable(true).setCanceledOnTouchOutside(true)
                                    .setTitle(AppContext.getString(R.string.edit_sound_title))
                                    .setMessage(sss as CharSequence)
                                    .setPositiveText(AppContext.getString(R.string.know_it))
                                    .setPositiveAction(DismissDialogListener).show()
                            }
                            else{
                                // The null and 2 arguments select the defaulted overload, so only
                                // the activity is supplied explicitly.
                                ValmeDexWorkUtil.`showConfirmDialog$default`(ValmeDexWorkUtil.INSTANCE, activity, null, 2, null)

                            }
                        }

                    }
                    else {
                        ToastHelper.INSTANCE.showToast(AppContext.getString(R.string.save_gif_success_content_work))

                    }
                }
    }
    /**
     * A singleton that holds no state, so every tip dialog can share the same instance as its
     * positive action.
     */
    object DismissDialogListener : DialogViewCallback {
        override fun onAction(ksDialog: KSDialog, view: View) {
            // When this proxy call returns true, it has already handled the action and the dialog
            // is not dismissed here.
            if (PatchProxy.applyVoidTwoRefs(
                        ksDialog,
                        view,
                        this,
                        DismissDialogListener::class.java,
                        "1"
                    )
            ) {
                return
            }
              ksDialog.dismiss()
        }
    }
}
