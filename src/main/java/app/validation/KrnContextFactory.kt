package app.validation

import com.facebook.react.bridge.ReactContext
import com.kuaishou.krn.context.KrnContext

/** Gives the runtime context of the KRN page whose React instance runs a React context. */
object KrnContextFactory {

    @JvmStatic
    fun create(context: ReactContext): KrnContext? =
        KrnContextRegistry.all.firstOrNull { it.reactInstanceManager?.currentReactContext === context }
}
