/*
 * Sends one timeout-stage report with no target class; does nothing if a report already happened.
 */
package com.velbeno.gifshow.init.module;

public final class DelayedUnregisterTask implements Runnable {

  public static final DelayedUnregisterTask INSTANCE = new DelayedUnregisterTask();

  @Override
  public final void run() {
    SubProcessStatInitModule.Companion.report("unknow", 0, 1, "", "");
  }
}
