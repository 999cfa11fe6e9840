package app.tank.registry;

import java.util.ArrayList;

import zh2.Lazy;
import zh2.LazyKt;

public final class ListenerRegistry {
    /**
     * Feeds the lazy value from ListenersFactory. Callers modify the returned ArrayList directly,
     * and it is unsynchronized.
     */
    public static final Lazy listeners$delegate = LazyKt.c(ListenerRegistry$ListenersFactory.INSTANCE);

    public final ArrayList<ListenerCallback> getListeners() {
        return (ArrayList) listeners$delegate.getValue();
    }

    public static final ListenerRegistry instance = new ListenerRegistry();

}
