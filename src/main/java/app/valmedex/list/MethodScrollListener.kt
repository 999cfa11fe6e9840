/*
 * On every scroll event, reflectively invokes scrollMethod with no arguments on the layout
 * manager. The result is cast to Boolean and then discarded.
 */
package app.valmedex.list

import androidx.recyclerview.widget.RecyclerView
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.recycler.widget.KwaiStaggeredGridLayoutManager
import java.lang.reflect.Method

class MethodScrollListener(
    val scrollMethod: Method,
    val layoutManager: KwaiStaggeredGridLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.applyVoidObjectIntInt(MethodScrollListener::class.java, "1", this, recyclerView, dx, dy)) {
            return
        }
        // A non-Boolean return value makes this cast throw inside the scroll callback.
        scrollMethod.invoke(layoutManager) as Boolean
    }
}
