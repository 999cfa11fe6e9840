/*
 * Keeps a list of ListenerCallback receivers that is created on first access and, being held in a
 * static field, is shared by every ListenerRegistry.
 */
package app.tank.registry;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListenerRegistry {
    public static final Lazy listeners$delegate = LazyKt.lazy(ListenerRegistry$ListenersFactory.INSTANCE);

    public final ArrayList<ListenerCallback> getListeners() {
        return (ArrayList) listeners$delegate.getValue();
    }

    public static final ListenerRegistry instance = new ListenerRegistry();

}
