/*
 * Tracks the current page for the monitor through activity lifecycle callbacks. On creation it
 * warns about, and optionally reports, activities that are none of the monitored base types. For
 * fragment activities it also registers a callback that writes each resumed fragment's class name
 * into UeiManager.currentPage. Resuming any other activity sets currentPage to null, and the
 * remaining callbacks do nothing.
 */
package uei;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;
import app.monitor.MonitoredActivity;
import app.monitor.MonitoredFragment;
import app.monitor.MonitoredHost;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@androidx.annotation.NonNull Activity activity, Bundle savedInstanceState) {
        // An activity passes if it is an instance of any one of the three monitored types; only
        // activities that match none of them are logged or reported.
        if (!(activity instanceof MonitoredActivity) && !(activity instanceof MonitoredFragment) && !(activity instanceof MonitoredHost)) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiManager", "onActivityCreated() | " + activity + " not uei base activity");
            }
            if (UeiManager.config.reportUnexpected) {
                UeiManager.reportUnexpected("activity_not_uei_base", activity.getClass().getName());
            }
        }
        // A new callback is registered on every creation of a fragment activity; the false
        // argument limits it to this manager's fragments and leaves out nested child fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@androidx.annotation.NonNull FragmentManager fragmentManager, @androidx.annotation.NonNull Fragment fragment) {
                    UeiManager.currentPage = fragment.getClass().getName();
                }
            }, false);
        }
    }

    @Override
    public void onActivityDestroyed(@androidx.annotation.NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@androidx.annotation.NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@androidx.annotation.NonNull Activity activity) {
        // Fragment activities are skipped because their resumed fragments set the page; for any
        // other activity the page is cleared.
        if (!(activity instanceof FragmentActivity)) {
            UeiManager.currentPage = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@androidx.annotation.NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@androidx.annotation.NonNull Activity activity) {
    }
}
