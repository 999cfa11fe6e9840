package com.velbeno.gifshow.valmedex.common.util.inpush

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.kwai.robust.PatchProxy

import push.PushOwnerChecker
import push.PushSessionHolder

/**
 * Releases the in-app push session when it is destroyed, but only if the session
 * is bound to [lifecycleOwner] (per [PushOwnerChecker]); otherwise it does nothing.
 */
class InAppPushLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, InAppPushLifecycleObserver::class.java, "1")) return
        // Checks the owner given at construction, not the destroyed owner argument, so a session
        // bound to another owner is left alone.
        if (PushOwnerChecker.isBound(lifecycleOwner)) {
            PushSessionHolder.manager.release()
        }
    }
}
