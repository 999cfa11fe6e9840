/*
 * Prepares an already-shown share panel for a seasonal activity layout once its view exists.
 * Running the task makes the panel container's background fully transparent. It then attaches
 * click listeners: one view reports an event and opens a campaign page, and a close view dismisses
 * whatever dialog the shared reference holds at click time. Finally it replaces the title text
 * when a non-empty title was given. Each method first asks PatchProxy whether the call is already
 * handled and, if so, returns without running its body.
 */
package app.valmedex.sharepanel

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import kotlin.jvm.internal.Ref
import app.bramevio.KwaiRnLauncher
import app.evmero.report.EvmeroLogger

class BindPanelTask(
    val owner: ShareContext,
    val title: String?,
    val dismissRef: Ref.ObjectRef<DialogFragment?>
) :
    Runnable {

  /**
   * The dialog is read from the shared holder on every click, not at construction, so the holder
   * can be filled after this listener is attached.
   */
  class DismissClickListener(val dismissRef: Ref.ObjectRef<DialogFragment?>) : View.OnClickListener {

    override fun onClick(v: View) {
      if (PatchProxy.applyVoidOneRefs(v, this, DismissClickListener::class.java, "1")) {
        return
      }

      // If no dialog has been stored yet, the click does nothing.
      dismissRef.element?.dismiss()
    }
  }

  class ActivityClickListener(val owner: ShareContext) : View.OnClickListener {
    override fun onClick(v: View) {
      if (PatchProxy.applyVoidOneRefs(v, this, ActivityClickListener::class.java, "1")) {
        return
      }

      // The event is reported before the page opens, so the report is sent even if opening the
      // page fails.
      EvmeroLogger.reportSimpleEvent(
          "SHARE_PANEL_ACTIVITY_BUTTON",
          EvmeroLogger.toParamsString(
              mapOf("activity_name" to "26chunjie")))

      KwaiRnLauncher.openRnPage(
          owner.activity,
          "ValmeDexCampaign",
          "springFestivalVenue",
          HashMap())
    }
  }

  override fun run() {
    if (PatchProxy.applyVoid(this, BindPanelTask::class.java, "1")) {
      return
    }

    // Requires the fragment view to be attached with a FrameLayout as its grandparent; a null view
    // or any other container type makes this cast throw.
    val parent = owner.shareFragment.view?.parent?.parent as FrameLayout

    val drawable: Drawable = parent.background
    // Alpha 0 keeps the drawable in place but makes it fully transparent, hiding the dimmed
    // backdrop behind the panel.
    drawable.alpha = 0

    owner.shareFragment.view?.findViewById<View>(R.id.ll_spring_detail)?.setOnClickListener(
        ActivityClickListener(owner))
    owner.shareFragment.view?.findViewById<View>(R.id.v_close)
        ?.setOnClickListener(DismissClickListener(dismissRef))

    // A null or empty title leaves the layout's own title text unchanged.
    if (title?.isEmpty() == false) {
      owner.shareFragment.view?.findViewById<TextView>(R.id.tv_spring_title)
          ?.apply {
            text = title
          }
    }
  }
}
