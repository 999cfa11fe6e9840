/*
 * Updates dot opacity when the selected index changes: the dot at that index becomes fully opaque
 * and every other dot drops to 0.35 alpha.
 */
package app.valmedex.refer

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.core.view.get
import com.kwai.robust.PatchProxy

class SelectionObserver<T>(
    val component: ReferImageEditItemComponent
) : Observer<Int> {
    override fun onChanged(selected: Int) {
        if (PatchProxy.applyVoidOneRefs(
                selected,
                this,
                SelectionObserver::class.java,
                "1"
            )
        ) {
            return
        }
        val compose = component.rootView as ViewGroup
        // An index outside the current children, such as -1 or a value equal to childCount, leaves
        // all dots unchanged.
        if (selected in 0 until compose.childCount) {
            for (i in 0 until compose.childCount) {
                compose[i].alpha = if (selected == i) 1.0f else 0.35f
            }
        }
    }
}
