/*
 * Lifecycle observer that, once its owner is destroyed, removes one specific action function from
 * the host's actionListeners map, under the list keyed by clazz. All three fields must be set
 * before onDestroy runs, or it throws on host.
 */
package com.velbeno.gifshow.valmedex.base.component;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleRemovalObserver implements DefaultLifecycleObserver {
    public FenmeRexModel host;
    public Class<Object> clazz;
    public Function1<Object, Unit> action;

    // Removes this observer's own action from the in-action list once the lifecycle is destroyed.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Does nothing if no list was ever registered for this class key.
        if (this.host.actionListeners.containsKey(this.clazz)) {
            ArrayList<Function1<Object, Unit>> actions = this.host.actionListeners.get(this.clazz);
            Object found = null;
            if (actions != null) {
                Function1<Object, Unit> target = this.action;
                for (Object element : actions) {
                    // Matches by Objects.equals and stops at the first hit, so a function
                    // registered twice loses only one entry per destroy.
                    if (Objects.equals(element, target)) {
                        found = element;
                        break;
                    }
                }
            }

            if (found != null) {
                // The list is fetched again from the map rather than reused; a null entry there is
                // skipped.
                ArrayList<Function1<Object, Unit>> list = this.host.actionListeners.get(this.clazz);
                if (list != null) {
                    list.remove(found);
                }
            }
        }

    }

}
