/*
 * Zero-argument Kotlin function that returns a new empty list of ListenerCallback on each call;
 * ListenerRegistry uses its shared INSTANCE as the initializer for its lazy listener list.
 */
package app.tank.registry;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListenerRegistry$ListenersFactory extends Lambda<ArrayList<ListenerCallback>> implements Function0<ArrayList<ListenerCallback>> {
    public static final ListenerRegistry$ListenersFactory INSTANCE = new ListenerRegistry$ListenersFactory();

    @Override
    @NotNull
    public final ArrayList<ListenerCallback> invoke() {
        return new ArrayList<>();
    }



    public ListenerRegistry$ListenersFactory() {
        super(0);
    }
}
