/*
 * Provides one lazily created, process-wide session id through a holder-class singleton and logs
 * it when created; the public constructor lets other instances get their own id.
 */
package location.sdk;

import app.startup2.LogOptFlag;

import com.velbeno.utility.Log;

import java.util.UUID;

public final class LocationSession {
    public static final String TAG = "y";

    public final String sessionId;

    public static final class InstanceHolder {
        public static final LocationSession INSTANCE = new LocationSession();
    }

    public static LocationSession getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public LocationSession() {
        // Random UUID, then "#", then the wall-clock milliseconds at creation.
        sessionId = UUID.randomUUID().toString() + "#" + System.currentTimeMillis();
        if (LogOptFlag.logOptFlag != 0) {
            Log.info(TAG, "loc sdk session id: " + sessionId);
        }
    }

    @androidx.annotation.NonNull
    public String getSessionId() {
        return sessionId;
    }
}
