/*
 * Runs tasks during the next frame callback of one fixed Choreographer, optionally after a delay
 * in milliseconds.
 */
package task;

import android.view.Choreographer;

/**
 * Implementation of ThreadBoundTaskRunner that posts to a Choreographer.
 */
public final class ChoreographerTaskRunner implements ThreadBoundTaskRunner {
  public final Choreographer choreographer;

  /**
   * Constructs a new ChoreographerTaskRunner from the given choreographer.
   */
  public ChoreographerTaskRunner(Choreographer choreographer) {
    this.choreographer = choreographer;
  }

  @Override
  public boolean isCurrentThread() {
    try {
      // Choreographer.getInstance() returns the calling thread's instance and throws
      // IllegalStateException on a thread without a Looper, which counts as not current.
      return choreographer == Choreographer.getInstance();
    } catch (IllegalStateException e) {
      return false;
    }
  }

  @Override
  public void post(final Runnable runnable) {
    choreographer.postFrameCallback(new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        // frameTimeNanos is ignored; the task simply runs once in that frame.
        runnable.run();
      }
    });
  }

  @Override
  public void postDelayed(final Runnable runnable, long delay) {
    choreographer.postFrameCallbackDelayed(new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        runnable.run();
      }
    }, delay);
  }
}
