/*
 * Adapts a Kotlin Function0 to a Runnable so runOnMainThread can post it to the main Handler.
 */
package app.unzip;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadRunnable implements Runnable {
    public final Function0 action;

    public MainThreadRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action's result must be non-null; Unit-returning functions satisfy this.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
