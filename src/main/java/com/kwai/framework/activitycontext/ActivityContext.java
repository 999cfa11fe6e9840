package com.kwai.framework.activitycontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities through the lifecycle callbacks: the live ones in creation order,
 * the current (last resumed) one, and whether any is started, that is, whether the app is in the
 * foreground. Listeners hear of activity events and of the app going to the foreground or the
 * background.
 */
public class ActivityContext implements Application.ActivityLifecycleCallbacks {

    /**
     * Told of activity events and of foreground and background changes, on the main thread.
     */
    public interface LifecycleListener {
        default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        default void onActivityResumed(Activity activity) {
        }

        default void onActivityPaused(Activity activity) {
        }

        default void onForeground() {
        }

        default void onBackground() {
        }
    }

    /**
     * Also told each time another activity becomes the current one.
     */
    public interface ActivityChangeListener extends LifecycleListener {
        void onActivityChanged(Activity activity);
    }

    private static final ActivityContext INSTANCE = new ActivityContext();

    /** Live activities, oldest first. */
    public final List<WeakReference<Activity>> activityStack = new CopyOnWriteArrayList<>();

    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private WeakReference<Activity> currentActivity;
    private int startedCount;
    @Nullable
    private Application application;

    public static ActivityContext getInstance() {
        return INSTANCE;
    }

    public static void registerListener(@NonNull LifecycleListener listener) {
        INSTANCE.listeners.add(listener);
    }

    /**
     * Starts following the application's activities; a second call for it does nothing. Another
     * Application is followed afresh.
     */
    public synchronized void init(@NonNull Application application) {
        if (this.application != application) {
            if (this.application != null) {
                listeners.clear();
            }
            this.application = application;
            activityStack.clear();
            currentActivity = null;
            startedCount = 0;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Nullable
    public Activity getCurrentActivity() {
        WeakReference<Activity> reference = currentActivity;
        return reference != null ? reference.get() : null;
    }

    /**
     * The most recently created activity still alive.
     */
    @Nullable
    public Activity getTopActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Whether the activity should stay open rather than finish: it is the last live activity,
     * so finishing it would leave the app.
     */
    public boolean shouldKeepOpen(@NonNull Activity activity) {
        for (WeakReference<Activity> reference : activityStack) {
            Activity stacked = reference.get();
            if (stacked != null && stacked != activity && !stacked.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The current activity while the app is in the foreground, else null.
     */
    @Nullable
    public Activity getForegroundActivity() {
        return isAppOnForeground() ? getCurrentActivity() : null;
    }

    /**
     * The current activity, or the application when there is none.
     */
    public Context getContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : AppContextHolder.getApplication();
    }

    public boolean isAppOnForeground() {
        return startedCount > 0;
    }

    private void setCurrent(Activity activity) {
        if (getCurrentActivity() == activity) {
            return;
        }
        currentActivity = new WeakReference<>(activity);
        for (LifecycleListener listener : listeners) {
            if (listener instanceof ActivityChangeListener) {
                ((ActivityChangeListener) listener).onActivityChanged(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityStack.add(new WeakReference<>(activity));
        setCurrent(activity);
        for (LifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (++startedCount == 1) {
            for (LifecycleListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurrent(activity);
        for (LifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (LifecycleListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        for (WeakReference<Activity> reference : activityStack) {
            Activity stacked = reference.get();
            if (stacked == null || stacked == activity) {
                activityStack.remove(reference);
            }
        }
        if (getCurrentActivity() == activity) {
            currentActivity = null;
            Activity top = getTopActivity();
            if (top != null) {
                setCurrent(top);
            }
        }
    }
}
