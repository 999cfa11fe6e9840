package app.validation

import com.kuaishou.krn.context.KrnContext
import java.util.concurrent.ConcurrentHashMap

/** The runtime contexts of the KRN pages that are showing, kept by root tag. */
object KrnContextRegistry {

    private val contexts = ConcurrentHashMap<Int, KrnContext>()

    val all: Collection<KrnContext>
        get() = contexts.values

    operator fun get(id: Int): KrnContext? = contexts[id]

    /** Keeps the page's context under its root tag; null drops it. */
    operator fun set(id: Int, context: KrnContext?) {
        if (context == null) contexts.remove(id) else contexts[id] = context
    }
}
