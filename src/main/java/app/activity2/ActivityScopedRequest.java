/*
 * An ObservableFlag that starts enabled and is bound to one Activity. Equality and hashing use
 * only that activity, so two requests for the same activity count as the same key in maps and
 * sets.
 */
package app.activity2;

import android.app.Activity;

import app.popup3.ObservableFlag;

public class ActivityScopedRequest extends ObservableFlag {
    public final Activity activity;

    public ActivityScopedRequest(Activity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ActivityScopedRequest) {
            return ((ActivityScopedRequest) obj).activity.equals(this.activity);
        }
        // Objects that are not ActivityScopedRequest fall back to ObservableFlag's own equality.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public void onActivate() {
    }

    /**
     * Deactivation turns the flag back on, so the enabled state is restored once nothing is
     * observing it.
     */
    @Override
    public void onDeactivate() {
        setEnabled(true);
    }
}
