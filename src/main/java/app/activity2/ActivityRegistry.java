/*
 * Holds the Callback that ActivityToggleListener reports to, plus a per-activity list of
 * Registration entries, each pairing an ObservableFlag request with the listener observing it.
 */
package app.activity2;

import android.app.Activity;

import androidx.collection.ArrayMap;

import app.popup3.ObservableFlag;

import androidx.annotation.NonNull;

import java.util.List;

public class ActivityRegistry {
    public final Callback callback;
    /**
     * ArrayMap looks keys up through hashCode and equals, so each Activity maps to at most one
     * list of registrations.
     */
    public final ArrayMap<Activity, List<Registration>> registrations = new ArrayMap<>();

    public interface Callback {
        void onAttach(Activity activity, ObservableFlag observableFlag);

        void onDetach(Activity activity, ObservableFlag observableFlag);
    }

    public static class Registration {
        public ObservableFlag.Listener listener;
        public ObservableFlag request;

        public Registration() {
        }
    }

    public ActivityRegistry(@NonNull Callback callback) {
        this.callback = callback;
    }
}
