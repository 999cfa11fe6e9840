/*
 * Records Activity and Fragment lifecycle events as timestamped text lines kept in memory.
 * Registered as ActivityLifecycleCallbacks, it logs each activity callback. For every
 * FragmentActivity it also registers a FragmentLifecycleTracker, whose callbacks log through the
 * same path. Every event becomes a RecordEventAction handed to BackgroundTaskRunner, which formats
 * the line in the shared logBuilder and appends it to logs, keeping at most 200 entries.
 * recordEvent lets other code add entries with its own names.
 */
package page.monitor2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import common.BackgroundTaskRunner;

import java.text.SimpleDateFormat;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final PageActivityTracker INSTANCE = new PageActivityTracker();

    /**
     * Holds only the tracker made by the latest onActivityCreated for a FragmentActivity. Each new
     * FragmentActivity replaces it.
     */
    public static FragmentLifecycleTracker fragmentCallbacks;
    /**
     * Shared by every RecordEventAction to format the time part of an entry.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Scratch buffer for one entry. RecordEventAction appends to it, copies it into logs, and
     * clears it. Concurrent records would interleave text here.
     */
    public static final StringBuilder logBuilder = new StringBuilder();
    @NotNull
    public static final CopyOnWriteArrayList<String> logs = new CopyOnWriteArrayList();

    @NotNull
    public static final CopyOnWriteArrayList<String> getLogs() {
        return logs;
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Mask 12 routes through logEventDefault, which records no bundle information.
        logEventDefault(this, "onActivityDestroyed", activity, null, false, 12, null);
        // Only FragmentActivity instances got a tracker registered in onActivityCreated.
        if (activity instanceof FragmentActivity) {
            FragmentLifecycleTracker fragmentLifecycleTracker = fragmentCallbacks;
            if (fragmentLifecycleTracker != null) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleTracker);
            }
        }
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logEventDefault(this, "onActivityPaused", activity, null, false, 12, null);
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logEventDefault(this, "onActivityResumed", activity, null, false, 12, null);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logEventDefault(this, "onActivityStarted", activity, null, false, 12, null);
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logEventDefault(this, "onActivityStopped", activity, null, false, 12, null);
    }

    /**
     * Static accessor for the shared buffer; the tracker argument is not needed to reach it.
     */
    public static final StringBuilder getLogBuilder(PageActivityTracker tracker) {
        return logBuilder;
    }

    /**
     * Public entry for callers outside the lifecycle callbacks. name may be any label, and page
     * supplies the class name and hash code shown in the entry.
     */
    public final void recordEvent(@NotNull String name, @NotNull Object page) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(page, "page");
        logEventDefault(this, name, page, null, false, 12, null);
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Passing true adds a has bundle field. It reads true when the activity is being recreated
        // from saved state and false on a fresh start.
        logEvent("onActivityCreated", activity, bundle, true);
        if (activity instanceof FragmentActivity) {
            // A new tracker is made for each FragmentActivity and stored over the previous one.
            fragmentCallbacks = new FragmentLifecycleTracker();
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentLifecycleTracker fragmentLifecycleTracker = fragmentCallbacks;
            Intrinsics.checkNotNull(fragmentLifecycleTracker);
            // Passing true also reports fragments in child fragment managers nested under this
            // activity.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleTracker, true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Here the bundle is the outgoing state, so the entry normally reads has bundle: true.
        logEvent("onActivitySaveInstanceState", activity, bundle, true);
    }

    public final void logEvent(String name, Object page, Bundle bundle, boolean recordBundle) {
        // Formatting and storing happen inside RecordEventAction. This method only builds that
        // action and passes 0L with it to BackgroundTaskRunner.
        BackgroundTaskRunner.runInBackground(0L, new RecordEventAction(page, name, recordBundle, bundle));
    }

    /**
     * Only bit 8 of mask is checked. With 12, bit 8 is set, so recordBundle becomes false. The
     * bundle argument is never forwarded: null is passed in every case.
     */
    public static void logEventDefault(PageActivityTracker pageActivityTracker, String name, Object page, Bundle bundle, boolean recordBundle, int mask, Object handler) {
        if ((mask & 8) != 0) {
            recordBundle = false;
        }
        pageActivityTracker.logEvent(name, page, null, recordBundle);
    }

    /**
     * Forwards every fragment lifecycle callback to the shared INSTANCE, using the callback name
     * as the method field of the entry and the fragment as the page.
     */
    public static final class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentDestroyed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // Mask 12 means fragment entries never carry a has bundle field.
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentDestroyed", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentDetached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentDetached", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentPaused(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentPaused", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentResumed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentResumed", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentStarted(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentStarted", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentStopped(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentStopped", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentViewDestroyed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentViewDestroyed", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentActivityCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentActivityCreated", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentAttached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(context, "context");
            // The context only goes through the null check; the entry records the fragment alone.
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentAttached", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentCreated", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentPreAttached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(context, "context");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentPreAttached", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentPreCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentPreCreated", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentSaveInstanceState(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(bundle, "outState");
            // Unlike the activity version, this path records no has bundle field.
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentSaveInstanceState", fragment, null, false, 12, null);
        }

        @Override
        public void onFragmentViewCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull View view, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The created view is checked for null and then left out of the entry.
            Intrinsics.checkNotNullParameter(view, "v");
            PageActivityTracker.logEventDefault(PageActivityTracker.INSTANCE, "onFragmentViewCreated", fragment, null, false, 12, null);
        }
    }
}
