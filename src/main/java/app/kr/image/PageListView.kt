/*
 * Page-list view that runs in one of two modes chosen by isModal. In modal mode it applies the
 * modal style and layout defaults to itself and takes children directly. Otherwise addContent
 * creates a FooterComponent in the nearest container's footer slot, and style, layout and child
 * insertion are forwarded to that footer until removeContent or detachContent takes it out. Every
 * override reads isModal at call time, so its value when addContent runs decides whether a footer
 * exists.
 */
package app.kr.image

import app.kcmp.base.FlexContainer
import com.kwai.kcmp.core.base.BaseView
import com.kwai.kcmp.core.base.Style
import com.kwai.kcmp.core.base.BaseView2
import com.kwai.kcmp.core.base.collectChildren
import com.kwai.kcmp.core.base.event.Event
import com.kwai.kcmp.core.layout.LayoutInfo
import com.kwai.kcmp.core.views.ChildSlot
import com.kwai.kcmp.core.views.ModalLayout
import com.kwai.kcmp.core.views.ModalStyle
import flexlayout.FlexBounds

class PageListView : BaseView2<FlexContainer, Event>() {

  var isModal: Boolean = false //是否为Modal模式

  /**
   * Footer created by addContent outside modal mode; while it is null, the forwarded calls do
   * nothing.
   */
  var content: BaseView2<*, *>? = null

  // Walks up the parents until a container view is found, falling back to the host
  fun findContainer(): BaseView2<*, *> {
    // The walk starts at this view, so this view is returned when it is itself a container view.
    var finder: BaseView2<*, *>? = this
    while ((finder != null) && !finder.isContainerView()) {
       finder = finder.getParentContainer()
       if (finder != null && finder.isContainerView()) break
    }
    // Falls back to host when no ancestor is a container view; the cast throws if host is not a
    // BaseView2.
    return finder ?: host as BaseView2<*, *>
  }

  override fun getViewName(): String {
    return if (isModal) "KRModalView" else "KRView"
  }

  override fun createStyle() = FlexContainer()

  override fun createEvents() = Event()

  override fun addContent() {
    if (isModal) {
      // Because isModal is true here, these calls reach the base implementation rather than a
      // footer.
      applyStyleAttrs(ModalStyle.Default)
      applyLayoutAttrs(ModalLayout.Default)
    } else {
      val footer = FooterComponent().also { content = it }
      findContainer().insertChild(footer, ChildSlot.Footer)
    }
  }

  override fun removeContent() {
    super.removeContent()
    if (!isModal) {
      content?.also {
        // The footer's position among the container's current children is passed along with it.
        val index = findContainer().collectChildren().indexOf(it)
        findContainer().removeChildAt(it, index)
      }
    }
  }

  override fun applyLayoutAttrs(init: Init<Style>) {
    if (isModal) super.applyLayoutAttrs(init) else content?.applyLayoutAttrs(init)
  }

  override fun applyStyleAttrs(init: Init<Style>) {
    if (isModal) super.applyStyleAttrs(init) else content?.applyStyleAttrs(init)
  }

  override fun createLayout(frame: LayoutInfo): FlexBounds {
    return if (isModal) frame.bounds() else super.createLayout(frame)
  }

  override fun insertChild(child: BaseView<*, *>, init: Init<Style?>) {
    if (isModal) super.insertChild(child, init) else content?.insertChild(child, init)
  }

  override fun detachContent() {
    super.detachContent()
    // Footer teardown is skipped once the host is destroyed.
    if (!isModal && !host.isDestroyed) {
      content?.also {
        findContainer().unmountChild(it)
        findContainer().destroyChild(it)
      }
    }
  }

  companion object
}
