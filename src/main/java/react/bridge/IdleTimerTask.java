package react.bridge;

import com.facebook.react.modules.core.b_2;

public class IdleTimerTask implements Runnable {
   public final b_2 timing;
   public final boolean idle;

   public IdleTimerTask(b_2 timing, boolean idle) {
      this.timing = timing;
      this.idle = idle;
   }

   @Override
   public void run() {
      // Locks timing.f, so this run is serialized with other code holding that lock. The idle flag
      // picks which method runs.
      synchronized(this.timing.f) {
         if(this.idle) {
            this.timing.f();
         } else {
            this.timing.a();
         }

      }
   }
}
