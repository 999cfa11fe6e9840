/*
 * Forwards changes of one ObservableFlag to the registry's Callback for a fixed activity and flag.
 * An enabled flag is reported as a detach and a disabled flag as an attach.
 */
package app.activity2;

import android.app.Activity;

import app.popup3.ObservableFlag;

public final class ActivityToggleListener implements ObservableFlag.Listener {
    public final ActivityRegistry registry;
    public final Activity activity;
    public final ObservableFlag callback;

    public ActivityToggleListener(ActivityRegistry registry, Activity activity, ObservableFlag callback) {
        this.registry = registry;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onChanged(boolean enabled) {
        ActivityRegistry activityRegistry = this.registry;
        Activity activity = this.activity;
        ObservableFlag callback = this.callback;
        // The mapping is inverted on purpose: true leads to onDetach and false to onAttach, with
        // the stored flag passed to either call.
        if (enabled) {
            activityRegistry.callback.onDetach(activity, callback);
        } else {
            activityRegistry.callback.onAttach(activity, callback);
        }
    }
}
