/*
 * Shares an item as a note through the Xhs share SDK. It shows a progress fragment, resolves the
 * image URI on the IO dispatcher and builds a note from the title, introduction and that single
 * image. It then dismisses the progress and hands the note to the SDK. On any failure it dismisses
 * the progress, shows a toast and logs the message, except that cancellation is rethrown. As a
 * suspend function type taking a scope, it can be launched directly as a coroutine body.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote
import com.velbeno.gifshow.fragment.ProgressFragment
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.utility.KLogger
import app.insets.NavigationBarHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.toast2.ToastFactory

internal class XhsShareCoroutine(
    val activityRef: WeakReference<Activity>,
    val item: ValmeDexShareUtil.SharedItem,
    val ownWork: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadingFg: ProgressFragment = NavigationBarHelper.showProgressFragment(activityRef.get() as FragmentActivity, "")
        try {
            // The shared image is prepared off the main thread
            val imageUrl: Uri = withContext(Dispatchers.IO) {
                XhsShareUtil.getShareFileUrl(item, activityRef, ownWork)
            }
            val xhsNote: XhsNote = XhsNote()
            xhsNote.title = item.title
            xhsNote.content = item.introduction
            xhsNote.imageInfo = XhsImageInfo(listOf(XhsImageResourceBean(imageUrl)))
            // Dismissed before shareNote runs; the catch block dismisses again for failures that
            // happen earlier.
            loadingFg.dismissAllowingStateLoss()
            // The !! throws if shareNote returns null, which sends control to the catch block and
            // its failure toast.
            XhsShareSdk.shareNote(activityRef.get(), xhsNote)!!
        } catch (e: Exception) {
            loadingFg.dismissAllowingStateLoss()
            // Rethrown after dismissing, so cancelling the scope ends the coroutine instead of
            // showing the error toast.
            if (e is CancellationException) throw e
            ToastFactory.make("分享失败")
            KLogger.c("XhsShareUtil", "Error sharing to XHS: " + e.message)
        }

    }
}
