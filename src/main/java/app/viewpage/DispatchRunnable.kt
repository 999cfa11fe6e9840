/*
 * Runs one registered component action with its intent when posted to the main thread. The view
 * model uses it for intents whose exact class has its own registration.
 */
package app.viewpage

import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent

class DispatchRunnable(val pair: Pair<ValmeDexBaseComponent<*>, (Any) -> Unit>, val intent: Any) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, DispatchRunnable::class.java, "1")) {
            return
        }
        pair.second.invoke(intent)
    }
}
