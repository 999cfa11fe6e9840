/*
 * Builds a share panel and shows it as a dialog. create must run first, because it sets the
 * activity and the lateinit fragment from the share items. showSharePanel then shows the fragment
 * and passes a callback that clears the container background and gives the panel rounded top
 * corners, a one-dp border and bottom padding for the navigation bar. The fragment's dialog is
 * then set to a DismissController that dismisses the dialog stored in the shared holder.
 */
package app.valmedex.sharepanel

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.exception.AppContext
import app.insets.NavigationBarHelper
import app.recycler.layout.Dismissable
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareFragment
import kotlin.jvm.internal.Ref

class SharePanelHelper {

  /**
   * Reading this before create assigns it throws, so only helpers built by create are usable.
   */
  lateinit var shareFragment: ValmeDexShareFragment

  var subtitle: String? = null
  var title: String? = null

  var activity: GifshowActivity? = null

  companion object {
    fun create(activity: GifshowActivity, shareItems: List<ValmeDexShareFragment.ShareItem>): SharePanelHelper {
      val result = PatchProxy.applyTwoRefs(activity, shareItems, this, Companion::class.java, "2")
      // Any value other than the PatchProxyResult class sentinel is a patched result and is
      // returned in place of a new helper.
      if (result != PatchProxyResult::class.java) {
        return result as SharePanelHelper
      }

      val helper = SharePanelHelper()
      helper.activity = activity
      helper.shareFragment = ValmeDexShareFragment(shareItems)

      return helper
    }
  }

  fun showSharePanel() {
    if (PatchProxy.applyVoid(this, SharePanelHelper::class.java, "2")) {
      return
    }

    // Both the styling callback's dialog and the DismissController use this single holder, so
    // dismissal reaches whatever dialog showAsDialog returned.
    val dialog = Ref.ObjectRef<DialogFragment?>()

    // With a null activity nothing is shown, the holder stays null and later dismiss calls do
    // nothing.
    dialog.element = activity?.let { activity ->
      ShareDialogUtils.showAsDialog(shareFragment, activity.supportFragmentManager, "", object : Runnable {
        override fun run() {
          if (PatchProxy.applyVoid(this, javaClass, "1")) {
            return
          }

          // Same precondition as the layout's container: the fragment view's grandparent must be a
          // FrameLayout, or this cast throws.
          val parent = shareFragment.view?.parent?.parent as FrameLayout
          parent.background.alpha = 0

          val popupView = shareFragment.view?.findViewById<View>(R.id.forward_panel_background)
          popupView?.apply {
            val drawable = GradientDrawable()

            val color = AppContext.getColor(2131102826)
            val cornerRadius = AppContext.dpToPx(20f).toFloat()
            drawable.setColor(color)
            // The four corners take the x/y pairs in top-left, top-right, bottom-right,
            // bottom-left order, so only the top two are rounded by 20dp and the bottom stays
            // square.
            drawable.cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f)

            // dpToPx returns whole pixels, for example 3 at density 3, so the insets below move
            // the border by exactly its width.
            val strokeWidth = AppContext.dpToPx(1f)
            drawable.setStroke(
                strokeWidth, AppContext.getColor(2131102827))
            // Negative insets hide the stroke on the left, right and bottom edges
            setBackground(
                InsetDrawable(drawable, -strokeWidth, 0, -strokeWidth, -strokeWidth))

            // Keeps the existing side and top padding and only lifts the content above the
            // navigation bar.
            setPadding(
                paddingLeft, paddingTop, paddingRight, NavigationBarHelper.getNavigationBarHeight())
          }
        }
      })
    }

    shareFragment.dialog = DismissController(dialog)
  }

  /**
   * Dismissal is delegated to the holder's current dialog and does nothing while it is null.
   */
  class DismissController(val dialog: Ref.ObjectRef<DialogFragment?>) : Dismissable {
    override fun dismiss() {
      if (PatchProxy.applyVoid(this, DismissController::class.java, "1")) {
        return
      }

      dialog.element?.dismiss()
    }
  }
}
