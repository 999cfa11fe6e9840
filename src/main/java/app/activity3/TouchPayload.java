/*
 * Pairs a MotionEvent with a mutable, unsynchronized string-keyed map of extra values.
 */
package app.activity3;

import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public class TouchPayload {
    public final MotionEvent event;
    public final Map<String, Object> extras = new HashMap<>();

    public TouchPayload(MotionEvent event) {
        this.event = event;
    }
}
