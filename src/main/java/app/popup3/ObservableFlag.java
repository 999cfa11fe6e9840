/*
 * Boolean state with change listeners. `setEnabled` updates the value and calls every registered
 * listener only when the value actually changes. Subclasses supply `onActivate` and
 * `onDeactivate`, which nothing here invokes.
 */
package app.popup3;

import androidx.collection.ArraySet;

import java.util.Set;

import kotlin.Metadata;

public abstract class ObservableFlag {
    /**
     * Public and writable, so assigning it directly skips listener notification.
     */
    public boolean enabled;
    /**
     * A set, so adding the same listener twice still yields one callback per change.
     */
    public final Set<Listener> listeners;

    @Metadata
    public interface Listener {
        void onChanged(boolean enabled);
    }

    public ObservableFlag(boolean initial) {
        enabled = initial;
        listeners = new ArraySet<>();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        // Setting the current value again is a no-op: no listener runs.
        if (enabled == value) {
            return;
        }
        enabled = value;
        notifyListeners(value);
    }

    /**
     * Public, so callers can re-broadcast a value without a change, e.g. `notifyListeners(true)`
     * while already enabled.
     */
    public final void notifyListeners(boolean value) {
        for (Listener listener : listeners) {
            listener.onChanged(value);
        }
    }

    public abstract void onActivate();

    public abstract void onDeactivate();
}
