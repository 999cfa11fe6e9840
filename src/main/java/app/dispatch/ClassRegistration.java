/*
 * Pairs a Class with the ListenerDispatcher that serves it, and creates a fresh, empty dispatcher
 * when the caller leaves that argument out.
 */
package app.dispatch;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ClassRegistration<T> {
    @NotNull
    public final Class<T> clazz;
    @NotNull
    public final ListenerDispatcher<T> dispatcher;

    /**
     * If i has the value 2 set, a new dispatcher is used and listenerDispatcher is ignored. For
     * example, i = 2 gives a fresh dispatcher even when one was passed in.
     */
    public ClassRegistration(Class cls, ListenerDispatcher listenerDispatcher, int i, DefaultConstructorMarker defaultConstructorMarker) {
        ListenerDispatcher<T> resolvedDispatcher;
        // bit 1 of the defaults mask means no dispatcher was passed
        if ((i & 2) != 0) {
            resolvedDispatcher = new ListenerDispatcher<>();
        } else {
            resolvedDispatcher = listenerDispatcher;
        }
        // These null checks run after the default is applied, so a null dispatcher only throws
        // when the mask bit is clear.
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(resolvedDispatcher, "dispatcher");
        this.clazz = cls;
        this.dispatcher = resolvedDispatcher;
    }
}
