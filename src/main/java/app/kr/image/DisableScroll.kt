/*
 * Scroll-event callback that disables scrolling on the holder's view, which must be a ScrollerView
 * or the cast throws, then forwards the event.
 */
package app.kr.image

import com.kwai.kcmp.core.views.ScrollEvent
import com.kwai.kcmp.core.views.ScrollHolder
import com.kwai.kcmp.core.views.ScrollerView

class DisableScroll(
  private val holder: ScrollHolder,
  private val callback: (ScrollEvent) -> Unit,
) : Callback<ScrollEvent> {
  override fun invoke(args: ScrollEvent) {
    (holder.view as ScrollerView<*, *>).setScrollEnabled(false)
    callback(args)
  }
}
