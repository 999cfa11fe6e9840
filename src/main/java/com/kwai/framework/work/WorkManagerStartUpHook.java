/*
 * Wraps WorkManager.getInstance so StartUpDelegate.INSTANCE.beforeGetInstance always runs first
 * with the same context. It also supplies a handler that logs WorkManager errors.
 */
package com.kwai.framework.work;

import android.content.Context;

import com.velbeno.utility.KLogger;

import d8.WorkManager;

import fk0.StartUpDelegate;

import androidx.annotation.NonNull;

/**
 *  对 WorkManager 进行的一些 startUp 管控
 */
public final class WorkManagerStartUpHook {

  @NonNull
  public static WorkManager getInstance(@NonNull Context context) {
    // Must come before WorkManager.getInstance, so the delegate acts before the instance is
    // obtained.
    StartUpDelegate.INSTANCE.beforeGetInstance(context);
    return WorkManager.getInstance(context);
  }

  public static void defaultExceptionHandler(Throwable throwable) {
    KLogger.c("WorkManager", "workmanager error", throwable);
  }

}
