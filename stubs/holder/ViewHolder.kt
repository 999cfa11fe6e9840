// Stand-in for the cross-platform page engine's view holder: keeps the view its builder made.
// There is no frame scheduler here, so deferred work runs at once.
package holder

import view.KView
import view.ViewBuilder

open class ViewHolder<T : ViewBuilder>(val builder: T) {
    val view: KView = builder.build()

    fun defer(action: Runnable) {
        action.run()
    }
}
