/*
 * Passes the stored result to owner.b unless owner.d is set, and sets owner.c to 2 either way.
 */
package task;

public final class TaskPostRunnable implements Runnable {
  public final aegon.chrome.base.task.b_2 owner;
  public final Object result;

  public TaskPostRunnable(aegon.chrome.base.task.b_2 owner, Object result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    if (!owner.d.get())  owner.b(result);
    owner.c = 2;
  }
}
