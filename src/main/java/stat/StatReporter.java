package stat;

import org.json.JSONException;
import org.json.JSONObject;

import com.velbeno.gifshow.log.LogManager;

import service.ServiceLocator;

/**
 * Sends one custom stat event through the app's LogManager: the event's JSON (a JsonBuilder, a
 * string or null) under "value", and the id of the task or check it belongs to under "id".
 */
public final class StatReporter {
    private StatReporter() {
    }

    /**
     * ratio is the share of calls that send; bit 8 of mask means it was left out and every call
     * sends.
     */
    public static void report(String key, Object value, Object id, Float ratio, int mask, Object marker) {
        float sampleRatio = (mask & 8) != 0 || ratio == null ? 1f : ratio;
        if (sampleRatio < 1f && Math.random() >= sampleRatio) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("id", String.valueOf(id));
            String content = value == null ? "" : value.toString();
            if (content.length() != 0) {
                event.put("value", content);
            }
        } catch (JSONException e) {
            // put only fails for a null key.
        }
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, event.toString());
    }
}
