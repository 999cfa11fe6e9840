/*
 * Tracks process foreground state and the live activities, and fans lifecycle events out to
 * registered observers. One singleton is registered both as an Application activity callback and
 * as a process lifecycle observer. Process start and stop flip the static foreground flag and are
 * relayed to observers. Activity creation adds the activity to a weak-reference list before being
 * relayed, and destruction removes it. The other activity callbacks do nothing.
 */
package com.kwai.performance.fluency.hardware.monitor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;

public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

  public static final ActivityLifecycle INSTANCE = new ActivityLifecycle();

  /**
   * Copy-on-write lets observers be added from other threads or inside a callback without breaking
   * an ongoing loop; an observer added mid-dispatch is not called in that pass.
   */
  public static final List<ActivityCreationObserver> lifecycleObservers = new
      CopyOnWriteArrayList<>();
  public static boolean foreground;
  /**
   * Plain list guarded by synchronizing on itself; weak references keep the list from holding
   * activities alive.
   */
  public static final List<WeakReference<Activity>> activities = new ArrayList<>();

  public final boolean getForeground() {
    return foreground;
  }

  @NotNull
  final public List<WeakReference<Activity>> getActivities() {
    // Copies under the lock, so callers can iterate the result without holding it while activities
    // are added or removed.
    List lock = activities;
    List snapshot;
    synchronized(lock) {
      snapshot = CollectionsKt.toList(activities);
    }
    return snapshot;
  }

  public final void addLifecycleObserver(@NotNull ActivityCreationObserver lifecycleObserver) {
    lifecycleObservers.add(lifecycleObserver);
  }

  @Override
  public void onStart(@NotNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
    // The flag is set before observers run, so they read the new state.
    foreground = true;
    for (ActivityCreationObserver observer : lifecycleObservers) {
      observer.onStart(owner);
    }
  }

  @Override
  public void onStop(@NotNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
    foreground = false;
    for (ActivityCreationObserver observer : lifecycleObservers) {
      observer.onStop(owner);
    }
  }

  @Override
  public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    synchronized(activities) {
      Iterator<WeakReference<Activity>> it = activities.iterator();
      boolean contained = false;
      while (it.hasNext()) {
        // Identity comparison; a cleared reference never matches a live activity.
        if (it.next().get() == activity) {
          contained = true;
          break;
        }
      }
      // 同一个 Activity 只记录一次
      if (!contained) {
        activities.add(new WeakReference<>(activity));
      }
    }
    // Observers are called outside the lock, so a slow observer does not block other threads using
    // the activity list.
    for (ActivityCreationObserver observer : lifecycleObservers) {
      observer.onActivityCreated(activity, savedInstanceState);
    }
  }

  @Override
  public void onActivityDestroyed(@NotNull Activity activity) {
    if (activity != null) {
      synchronized(activities) {
        Iterator<WeakReference<Activity>> iter = activities.iterator();
        while (iter.hasNext()) {
          Activity a = iter.next().get();
          // Also drops references whose activity was already collected, so the list is pruned on
          // every destroy.
          if (a == activity || a == null) {
            iter.remove();
          }
        }
      }
    }
  }

  @Override
  public void onActivityStarted(@NotNull Activity activity) {
  }

  @Override
  public void onActivityResumed(@NotNull Activity activity) {
  }

  @Override
  public void onActivityPaused(@NotNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NotNull Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
  }

  /**
   * Extends DefaultLifecycleObserver, so an implementer gets process start/stop through default
   * methods and must supply only activity creation.
   */
  public  interface ActivityCreationObserver extends DefaultLifecycleObserver {

    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState);

  }
}
