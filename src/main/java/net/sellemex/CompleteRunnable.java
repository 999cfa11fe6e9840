/*
 * Packages a finished check's error set and message as a Runnable that, when run, hands them to
 * the wrapped listener's onComplete.
 */
package net.sellemex;

import com.kuaishou.aegon.netcheck.NetcheckTaskListenerWrapper;

import java.util.EnumSet;
import java.util.Set;

public final class CompleteRunnable implements Runnable {

    public final NetcheckTaskListenerWrapper listenerWrapper;

    public final Set errors;

    public final String message;

    public CompleteRunnable(NetcheckTaskListenerWrapper listenerWrapper, Set errors, String message) {
        this.listenerWrapper = listenerWrapper;
        this.errors = errors;
        this.message = message;
    }

    @Override
    public final void run() {
        // errors must really be an EnumSet; any other Set fails this cast at run time, not at
        // construction.
        this.listenerWrapper.listener.onComplete((EnumSet<?>) this.errors, this.message);
    }
}
