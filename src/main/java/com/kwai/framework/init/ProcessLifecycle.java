/*
 * Runs registered tasks when the app broadcasts its own foreground or background actions. The
 * first registration of each kind lazily creates one receiver and registers it against the
 * application through UniversalReceiver. Later registrations only append to the matching task
 * list, which that receiver walks on every broadcast. The two halves share only the class lock.
 */
package com.kwai.framework.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.context.AppContextHolder;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessLifecycle {

  public static final List<Runnable> backgroundTasks = new CopyOnWriteArrayList<>();
  public static final List<Runnable> foregroundTasks = new CopyOnWriteArrayList<>();

  private static volatile BroadcastReceiver foregroundReceiver = null;
  private static volatile BroadcastReceiver backgroundReceiver = null;

  public static void registerForegroundTask(Runnable runnable) {
    // Double-checked locking: the volatile read skips the lock once the receiver exists, and the
    // second check inside the lock stops two racing callers from registering two receivers.
    if (foregroundReceiver == null) {
      synchronized (ProcessLifecycle.class) {
        if (foregroundReceiver == null) {
          foregroundReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context arg0, Intent arg1) {
              // The copy-on-write list lets tasks be added while a broadcast is being handled, and
              // this loop walks a snapshot taken when it starts.
              for (Runnable task : foregroundTasks) {
                task.run();
              }
            }
          };
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("kwai.intent.action.ON_FOREGROUND");
          UniversalReceiver.registerReceiver(AppContextHolder.getApplication(), foregroundReceiver, intentFilter);
        }
      }
    }
    // The task is added after the receiver exists. The same runnable added twice runs twice per
    // broadcast, and nothing here removes tasks.
    foregroundTasks.add(runnable);
  }

  public static void registerBackgroundTask(Runnable runnable) {
    if (backgroundReceiver == null) {
      synchronized (ProcessLifecycle.class) {
        if (backgroundReceiver == null) {
          backgroundReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context arg0, Intent arg1) {
              for (Runnable task : backgroundTasks) {
                task.run();
              }
            }
          };
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("kwai.intent.action.ON_BACKGROUND");
          UniversalReceiver.registerReceiver(AppContextHolder.getApplication(), backgroundReceiver, intentFilter);
        }
      }
    }
    backgroundTasks.add(runnable);
  }
}
