/*
 * Routes intent objects for a page item to the component actions registered in lifecycleActions,
 * and runs each one on the main thread. Registrations keyed by the intent's exact class are used
 * when present; otherwise every key that is a supertype of the intent's class is used. position
 * holds the item's page index, and rebind applies it again through setSelectedIndex.
 */
package app.viewpage

import util.MainThreadRunner
import androidx.lifecycle.Lifecycle
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import listitem.ItemModel

@Suppress("UNCHECKED_CAST")
open class ValmeDexViewPage2ItemViewModel<T : ItemModel> : ValmeDexRecycleItemViewModel() {
    var item: T? = null

    var position = 0

    fun rebind() {
        if (PatchProxy.applyVoid(this, ValmeDexViewPage2ItemViewModel::class.java, "1")) {
            return
        }
        setSelectedIndex(position)
    }

    fun dispatchIntent(position: Int, intent: Any) {
        if (PatchProxy.applyVoidIntObject(ValmeDexViewPage2ItemViewModel::class.java, "2", this, position, intent)) {
            return
        }
        // When the exact class has a registration, handlers registered under its supertypes are
        // not reached.
        if (lifecycleActions.containsKey(intent.javaClass)) {
            // The loop runs over a copy, so changes to the registered list during the loop do not
            // affect it.
            for (pair in lifecycleActions[intent.javaClass]?.toList() ?: return) {
                // Page components get only the intents for their own position, while other
                // components get every intent.
                if (pair.first is ViewPageItemComponent<*, *>) {
                    if ((pair.first as ViewPageItemComponent<*, *>).position != position) {
                        continue
                    }
                }
                val state = pair.first.getLifecycle()?.currentState
                // Only started or resumed components get the action, and a null lifecycle counts
                // as neither.
                if (state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED) {
                    MainThreadRunner.post(DispatchRunnable(pair, intent))
                }
            }
        } else {
            for (entry in lifecycleActions.entries) {
                if ((entry.key as Class<*>).isAssignableFrom(intent.javaClass)) {
                    for (pair in lifecycleActions[entry.key]?.toList() ?: continue) {
                        if (pair.first is ViewPageItemComponent<*, *>) {
                            if ((pair.first as ViewPageItemComponent<*, *>).position != position) {
                                continue
                            }
                        }
                        val state = pair.first.getLifecycle()?.currentState
                        if (state != Lifecycle.State.STARTED && state != Lifecycle.State.RESUMED) {
                            continue
                        }
                        MainThreadRunner.post(LifecycleDispatchRunnable(pair, intent))
                    }
                }
            }
        }
    }
}
