/*
 * Rebuilds the dot indicator whenever the item count changes. It clears the root view and, for
 * counts above one, posts a DotIndicatorDrawer so the drawing runs later on the view's message
 * queue.
 */
package app.valmedex.refer

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.kwai.robust.PatchProxy

class CountObserver<T>(val component: ReferImageEditItemComponent) : Observer<Int> {
    override fun onChanged(count: Int) {
        if (PatchProxy.applyVoidOneRefs(
                count,
                this,
                CountObserver::class.java,
                "1"
            )
        ) {
            return
        }
        val compose = component.rootView as ViewGroup
        compose.removeAllViews()
        // A count of zero or one leaves the row empty.
        if (count > 1) {
            compose.post(DotIndicatorDrawer(compose, count, component))
        }
    }
}
