package valmedex.assets.ui

import android.app.Activity
import android.view.View
import app.bramevio.ValmeDexPageJumper
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo

/**
 * Tap action for one chip of a work's rich prompt, as QuanoTroTapAction is for a prompt item.
 * A chip that is not clickable (voice) does nothing. Omni tasks open the omni edit preview at the
 * chip's input; other tasks open the watch page on the chip's media.
 */
class QuanoTroClickAction(
    private val item: ValmeDexWorkRichTextUtil.RichItem,
    private val view: View,
    private val taskInfo: ValmeDexTaskInfo,
) : Function0<Unit> {
    override fun invoke() {
        if (!item.clickable) return
        val context = view.context
        if (taskInfo.isOmniTask()) {
            // A negative index (no input matched) is sent as "0".
            if (context is Activity) {
                ValmeDexPageJumper.INSTANCE.openOmniEditPreview(context, taskInfo, if (item.index >= 0) item.index.toString() else "0")
            }
        } else {
            ValmeDexPageJumper.INSTANCE.openWatch(context, item.mediaUrl ?: item.url, null, view, item.hashCode(), null, null, false)
        }
    }
}
