/*
 * Posted with a 50 ms delay to re-enter the main-thread task loop.
 */
package app.telsalio;

public final class MainThreadRescheduler implements Runnable {

  public static final MainThreadRescheduler INSTANCE = new MainThreadRescheduler();

  @Override
  public final void run() {
    TelsaLioScheduler.INSTANCE.scheduleOnMainThread();
  }
}
