/*
 * Style initializer that sets all four corner radii to zero.
 */
package app.kr.image

import app.kcmp.base.FlexContainer

object ZeroCornerRadius : Init<FlexContainer> {
  override fun invoke(attrs: FlexContainer) {
    attrs.setCornerRadius(0f, 0f, 0f, 0f)
  }
}
