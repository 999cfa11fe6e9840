/*
 * Does the same work as DispatchRunnable; the view model posts this one for intents matched
 * through a registered supertype.
 */
package app.viewpage

import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent

class LifecycleDispatchRunnable(val pair: Pair<ValmeDexBaseComponent<*>, (Any) -> Unit>, val intent: Any) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, LifecycleDispatchRunnable::class.java, "1")) {
            return
        }
        pair.second.invoke(intent)
    }
}
