/*
 * Enables scrolling on the presenter's KCMPScrollView, then passes the event parameters to the
 * callback. A JsonObject argument is parsed with ScrollEventParams.fromJson, and a
 * ScrollEventParams argument is forwarded as it is.
 */
package kcmp.scroll.bridge

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject
import com.kwai.kcmp.core.views.kcmp.scroll.KCMPScrollView
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEvent
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams

class ScrollEnableHandler(
    val presenter: ScrollEvent,
    val callback: (ScrollEventParams) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val presenter = presenter
        val callback = callback
        (presenter.view as KCMPScrollView).setScrollEnabled(true)
        // For null or any other type, scrolling stays enabled and the callback is skipped.
        when (p1) {
            is JsonObject -> {
                callback(ScrollEventParams.fromJson(p1))
            }
            is ScrollEventParams -> {
                callback(p1)
            }
        }
    }

}
