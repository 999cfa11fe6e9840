/*
 * Inflates the login reason bottom card and sizes it, and places its two logos, from the screen
 * size and the tablet orientation. Construction binds the child views, sets tablet logo margins
 * and runs updateLayout once. onSizeChanged runs updateLayout again. updateLayout keeps the last
 * screen height in lastHeight, so a call with an unchanged height does nothing. When the width is
 * known, it reports the small-mode flag through smallModeCallback.
 */
package login.reason

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.upslide.UpSlideManager
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.widget.cdn.KwaiCDNImageView
import device.DeviceUtils
import util.DimensionUtils
import util.DimensionUtils as DimenHelper

class LoginReasonCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) :
  FrameLayout(context, attrs) {
  @JvmField val loginReasonBottomCard: View
  @JvmField val background: KwaiCDNImageView
  @JvmField val logo: KwaiCDNImageView
  @JvmField val logoLand: KwaiCDNImageView
  private val rootContainer: View
  /**
   * Receives curSmallMode after each layout pass that gets past the height check with a nonzero
   * width.
   */
  var smallModeCallback: SmallModeCallback? = null

  /**
   * Starts at 0, so the first call with a nonzero height proceeds, while a height of zero matches
   * and is skipped.
   */
  private var lastHeight = 0

  var curSmallMode = false

  fun updateLayout() {
    // When PatchProxy.applyVoid returns true, the whole body is skipped.
    if (PatchProxy.applyVoid(this, LoginReasonCardView::class.java, "3")) {
      return
    }

    // Screen measurements need an Activity; any other context leaves the layout untouched.
    val activity = context as? Activity
    if (activity == null) {
      return
    }
    var h = DimensionUtils.getScreenHeight(activity)
    var w = DimensionUtils.getScreenWidth(activity)
    // A zero screen height falls back to the window height plus the status bar height.
    if (h == 0) {
      h = DimensionUtils.getWindowHeight(activity) + DimensionUtils.getStatusBarHeight(activity)
    }
    // A zero width is rebuilt from the screen or real-screen dimensions, and which of the two is
    // taken depends on the orientation.
    if (w == 0) {
      val isPortrait = DimensionUtils.isPortrait(activity)
      var waterW = DimensionUtils.getScreenWidth(activity)
      var waterH = DimensionUtils.getScreenHeight(activity)
      if (waterW == 0) {
        waterW = DimensionUtils.getRealScreenWidth(activity)
      }
      if (waterH == 0) {
        waterH = DimensionUtils.getRealScreenHeight(activity)
      }
      w = waterH
      if (isPortrait) {
        if (waterW >= waterH) {
          w = waterW
        }
      } else {
        if (waterW <= waterH) {
          w = waterW
        }
      }
    }
    if (!PatchProxy.applyVoidIntInt(LoginReasonCardView::class.java, "4", this, h, w)) {
      // Only a change in height triggers a relayout; a width change alone returns here.
      if (lastHeight == h) {
        return
      }
      lastHeight = h

      // Tablet landscape is judged by width (at most 600dp) and everything else by height: a phone
      // 640dp tall is small and gets a 439dp card, or 471dp with useTallCard, while one 800dp tall
      // gets 518dp.
      val tmp = ((UpSlideManager.isTablet()) && (UpSlideManager.isLandscape()))
      curSmallMode = if (tmp) {
        w <= DimenHelper.dpToPx(600f)
      } else {
        h <= DimenHelper.dpToPx(667f)
      }
      val containerHeight = if (curSmallMode) {
        DimenHelper.dpToPx(if (DeviceUtils.useTallCard()) 471f else 439f)
      } else {
        DimenHelper.dpToPx(518f)
      }

      // Setting layoutParams back makes the view request a new layout with the new height.
      loginReasonBottomCard.layoutParams.let {
        it.height = containerHeight
        loginReasonBottomCard.layoutParams = it
      }

      // Logo placement and the callback run only with a known, nonzero width.
      if (w != 0) {
        if (UpSlideManager.isTablet()) {
          if (!UpSlideManager.isLandscape()) {
            logo.visibility = View.VISIBLE
            logoLand.visibility = View.INVISIBLE
          } else {
            logo.visibility = View.INVISIBLE
            logoLand.visibility = View.VISIBLE
            // A small tablet in landscape gives the landscape logo equal top and bottom margins.
            if (curSmallMode) {
              (logoLand.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                DimenHelper.getDimensionPixelSize(R.dimen.public_card_margin_top)
              (logoLand.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DimenHelper.getDimensionPixelSize(R.dimen.public_card_margin_top)
            }
          }
        }

        // Narrow pages give the logo 10dp side margins and no bottom margin, and tie its top to
        // the parent (ConstraintLayout's PARENT_ID is 0).
        if (w <= DimenHelper.getDimensionPixelSize(R.dimen.login_reason_narrow_landscape_page_width)) {
          val logoLp = (logo.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = DimenHelper.getDimensionPixelSize(R.dimen.public_10dp)
            marginEnd = DimenHelper.getDimensionPixelSize(R.dimen.public_10dp)
            bottomMargin = 0
            this.topToTop = 0
          }
          logo.layoutParams = logoLp
        }
        smallModeCallback?.let {
          it.onSmallModeChanged(curSmallMode)
        }
      }
    }
  }

  /**
   * Same PatchProxy early exit, then the superclass call, then a layout pass for the new size.
   */
  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    if (PatchProxy.isSupport(LoginReasonCardView::class.java) && PatchProxy.applyVoidFourRefs(
        w, h, oldw, oldh,
        this, LoginReasonCardView::class.java, "2"
      )
    ) {
      return
    }
    super.onSizeChanged(w, h, oldw, oldh)
    updateLayout()
  }

  init {
    // Makes onDraw run for this FrameLayout.
    setWillNotDraw(false)
    inflate(context, R.layout.login_reason_bottom_card, this)
    loginReasonBottomCard = findViewById(R.id.login_reason_bottom_card)
    background = findViewById(R.id.background)
    logo = findViewById<KwaiCDNImageView>(R.id.account_login_reason_logo).apply {
      // Tablets widen the portrait logo's side margins and lift its bottom margin.
      if (UpSlideManager.isTablet()) {
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.marginStart = DimenHelper.getDimensionPixelSize(R.dimen.public_login_bottom_card)
        lp.marginEnd = DimenHelper.getDimensionPixelSize(R.dimen.public_login_bottom_card)
        lp.bottomMargin = DimenHelper.getDimensionPixelSize(R.dimen.dimen_center_card_top)
        layoutParams = lp
      }

    }
    logoLand = findViewById<KwaiCDNImageView>(R.id.account_login_reason_logo_land)
    rootContainer = findViewById(R.id.root_container)
    // First pass at construction; a later onSizeChanged with the same screen height is stopped by
    // the lastHeight check.
    updateLayout()
  }

  companion object
}
