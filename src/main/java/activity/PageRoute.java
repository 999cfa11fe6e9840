package activity;

import android.app.Activity;

import app.lifecycle.BaseLifecycleCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs an Activity class with a route name, and neither may be null.
 */
public interface PageRoute extends BaseLifecycleCallback {
    @NotNull
    Class<? extends Activity> getActivityClass();

    @NotNull
    String getRouteName();
}
