/*
 * Receives idle-callback runs for a frame time, a batch of timer ids to fire, and time-drift
 * warnings.
 */
package react.bridge;

import com.facebook.react.bridge.WritableArray;

public interface JsTimerCallbacks {

    void callIdleCallbacks(double frameTime);

    void callTimers(WritableArray timerIDs);

    void emitTimeDriftWarning(String warningMessage);
}
