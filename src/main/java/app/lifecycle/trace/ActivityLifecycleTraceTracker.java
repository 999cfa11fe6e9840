/*
 * Turns activity and fragment lifecycle events into named trace markers. startTracing registers
 * activityCallbacks with the application, and each activity event goes to traceActivity. For a
 * FragmentActivity, traceActivity also registers fragmentCallbacks on its support fragment manager
 * at creation and unregisters them at destruction. Fragment events go to traceFragment. Both build
 * a marker from the class's canonical name, an underscore and the event name, and hand it to
 * markTrace, which opens and closes a custom mark at once. The two callback objects are the shared
 * state, and one fragmentCallbacks instance serves every FragmentActivity.
 */
package app.lifecycle.trace;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;

import common.AppContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * ActivityLifecycleTraceTracker
 * <p>
 * This class monitors and records the lifecycle events of
 * fragments and activities within the application
 */
public final class ActivityLifecycleTraceTracker implements LifecycleTracker {

    /**
     * Tracks fragment lifecycle events
     */
    @NotNull
    public final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        // Every override below checks its non-null arguments, then forwards the fragment with a
        // fixed event name; the FragmentManager itself is never used.
        @Override
        public void onFragmentActivityCreated(@NotNull FragmentManager fm, @NotNull Fragment f, @Nullable Bundle savedInstanceState) {
            // checkNotNullParameter throws a NullPointerException naming the parameter when the
            // value is null, so a null argument fails here rather than inside traceFragment.
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            // For a fragment of class app.ui.HomeFragment this records
            // app.ui.HomeFragment_onFragmentActivityCreated.
            traceFragment(f, "onFragmentActivityCreated");
        }

        @Override
        public void onFragmentAttached(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(context, "context");
            traceFragment(f, "onFragmentAttached");
        }

        @Override
        public void onFragmentCreated(@NotNull FragmentManager fm, @NotNull Fragment f, @Nullable Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentCreated");
        }

        @Override
        public void onFragmentDestroyed(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentDestroyed");
        }

        @Override
        public void onFragmentPaused(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentPaused");
        }

        // Pre-attach and pre-create events get their own marker names, so a trace shows them
        // separately from onFragmentAttached and onFragmentCreated.
        @Override
        public void onFragmentPreAttached(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(context, "context");
            traceFragment(f, "onFragmentPreAttached");
        }

        @Override
        public void onFragmentPreCreated(@NotNull FragmentManager fm, @NotNull Fragment f, @Nullable Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentPreCreated");
        }

        @Override
        public void onFragmentResumed(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentResumed");
        }

        @Override
        public void onFragmentSaveInstanceState(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Bundle outState) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(outState, "outState");
            traceFragment(f, "onFragmentSaveInstanceState");
        }

        @Override
        public void onFragmentStarted(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentStarted");
        }

        @Override
        public void onFragmentStopped(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentStopped");
        }

        // The view and bundle are not part of the marker; only the fragment's class and the event
        // name are.
        @Override
        public void onFragmentViewCreated(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull View v, @Nullable Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(v, "v");
            traceFragment(f, "onFragmentViewCreated");
        }

        @Override
        public void onFragmentViewDestroyed(@NotNull FragmentManager fm, @NotNull Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            traceFragment(f, "onFragmentViewDestroyed");
        }
    };

    /**
     * Tracks activity lifecycle events
     */
    @NotNull
    public final Application.ActivityLifecycleCallbacks activityCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NotNull Activity activity,
                                              @Nullable Bundle savedInstanceState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // This event is also where traceActivity hooks up fragment tracking, so
                    // fragments are only traced for activities created after startTracing.
                    traceActivity(activity, "onActivityCreated");
                }

                @Override
                public void onActivityStarted(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    traceActivity(activity, "onActivityStarted");
                }

                @Override
                public void onActivityResumed(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    traceActivity(activity, "onActivityResumed");
                }

                @Override
                public void onActivityPaused(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    traceActivity(activity, "onActivityPaused");
                }

                @Override
                public void onActivityStopped(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    traceActivity(activity, "onActivityStopped");
                }

                @Override
                public void onActivitySaveInstanceState(@NotNull Activity activity,
                                                        @NotNull Bundle outState) {
                    // This event records no marker; only the arguments are checked.
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }

                @Override
                public void onActivityDestroyed(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Besides the marker, this event detaches fragmentCallbacks from a
                    // FragmentActivity's fragment manager.
                    traceActivity(activity, "onActivityDestroyed");
                }
            };

    @Override
    public void startTracing(long captureTimeUs) {
        // captureTimeUs is not used; registration is on the Application from AppContext, so from
        // then on every activity event in the process reaches activityCallbacks.
        AppContext.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public void stopTracing(long captureTimeUs) {
        // captureTimeUs is not used; this removes the activity callbacks registered by
        // startTracing.
        AppContext.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public void logInfo(@NotNull String info, boolean isCurrentInspected) {
        // Apart from rejecting a null info, the message and the isCurrentInspected flag are
        // ignored.
        Intrinsics.checkNotNullParameter(info, "info");
    }

    @Override
    @NotNull
    public String name() {
        // Fixed identifier, matching the simple class name.
        return "ActivityLifecycleTraceTracker";
    }

    /**
     * Adds a custom trace marker
     */
    public final void markTrace(String trace) {
        // Begin followed directly by end produces a zero-length mark named by the trace string;
        // the end call closes the mark that was just begun.
        TraceMonitor.customMarkBegin(trace);
        TraceMonitor.customMarkEnd();
    }

    /**
     * Records fragment lifecycle events
     */
    public final void traceFragment(Fragment fragment, String lifecycle) {
        StringBuilder sb = new StringBuilder();
        // getCanonicalName returns null for anonymous and local classes; the empty string is then
        // used, giving a marker such as _onFragmentResumed.
        String canonicalName = fragment.getClass().getCanonicalName();
        sb.append(canonicalName == null ? "" : canonicalName)
                .append('_')
                .append(lifecycle);

        markTrace(sb.toString());
    }

    /**
     * Records activity lifecycle events
     */
    public final void traceActivity(Activity activity, String lifecycle) {
        // Only a FragmentActivity has a support fragment manager, so plain activities get a marker
        // but no fragment tracking.
        if (activity instanceof FragmentActivity) {
            // Passing true also delivers events for child fragments nested inside other fragments,
            // so the whole fragment tree of the activity is traced.
            if (Intrinsics.areEqual(lifecycle, "onActivityCreated")) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
            // Unregistering at destruction stops this manager from holding the shared
            // fragmentCallbacks after the activity is gone.
            if (Intrinsics.areEqual(lifecycle, "onActivityDestroyed")) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }
        StringBuilder sb = new StringBuilder();
        // The marker is built the same way as in traceFragment: for app.ui.MainActivity and
        // onActivityResumed it is app.ui.MainActivity_onActivityResumed.
        String canonicalName = activity.getClass().getCanonicalName();
        sb.append(canonicalName == null ? "" : canonicalName)
                .append('_')
                .append(lifecycle);
        markTrace(sb.toString());
    }
}
