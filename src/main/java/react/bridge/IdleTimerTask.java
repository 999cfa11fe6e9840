/*
 * Runs one step on the timer manager while holding the lock on its f field: f() when built with
 * idle true, a() otherwise. Holding that lock keeps the step from overlapping other code that
 * locks the same object.
 */
package react.bridge;

import com.facebook.react.modules.core.JavaTimerManager;

public class IdleTimerTask implements Runnable {
   public final JavaTimerManager timing;
   public final boolean idle;

   public IdleTimerTask(JavaTimerManager timing, boolean idle) {
      this.timing = timing;
      this.idle = idle;
   }

   @Override
   public void run() {
      synchronized(this.timing.f) {
         if(this.idle) {
            this.timing.f();
         } else {
            this.timing.a();
         }

      }
   }
}
