// Stands in for the looper-observer SDK's dispatch session, which no registry serves: the extras a
// listener keeps from the begin of a dispatch to its end; no session is ever stopped here.
package looper;

import android.os.Bundle;

public final class LooperSession {

    private final Bundle extras = new Bundle();

    public Bundle extras() {
        return extras;
    }

    public boolean isActive() {
        return true;
    }
}
