package com.kwai.kds.list

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.uimanager.ReactRoot

// The list was written for a React Native build that lists an instance's attached root views and
// filters UI dispatch per root view. Stock React Native keeps the roots in a private set and
// dispatches to each root's own views already, so the list reads the set and sets no filter.

internal fun ReactInstanceManager.attachedRootViews(): List<ReactRoot> {
    val field = ReactInstanceManager::class.java.getDeclaredField("mAttachedReactRoots")
    field.isAccessible = true
    val roots = field.get(this) as Set<*>
    synchronized(roots) {
        return roots.filterIsInstance<ReactRoot>()
    }
}

@Suppress("UNUSED_PARAMETER")
internal fun CatalystInstance.setMultiReactRootViewDispatcherFilter(enabled: Boolean) {
}
