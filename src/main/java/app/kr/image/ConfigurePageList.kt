/*
 * Style initializer that clears the margins, makes the element relatively positioned and adds the
 * child to the page list; horizontal lists also fill the width.
 */
package app.kr.image

import com.kwai.kcmp.core.base.BaseView
import com.kwai.kcmp.core.base.Style
import com.kwai.kcmp.core.base.BaseView2
import com.kwai.kcmp.core.layout.FlexPositionType
import com.kwai.kcmp.core.views.PageList

class ConfigurePageList(
  private val view: BaseView2<*, *>,
  private val pageListView: PageList,
  private val child: BaseView<*, *>
) : Init<Style> {
  override fun invoke(style: Style) {
    val attrs = view.getAttrs() as PageListAttr
    style.setMargin(0f, 0f, 0f, 0f)
    style.setPositionType(FlexPositionType.RELATIVE)
    pageListView.addChild(child)
    // The cast throws if the view's attributes are not a PageListAttr.
    if ((view.getAttrs() as PageListAttr).horizontal) {
      style.fillWidth = true
    }
  }
}
