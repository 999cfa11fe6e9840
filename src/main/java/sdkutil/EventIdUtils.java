package sdkutil;

/**
 * Event ids travel as text and are sent as numbers; an id that is empty or not a number is sent
 * as 0 (no id).
 */
public final class EventIdUtils {
    private EventIdUtils() {
    }

    public static long toEventId(String eventId) {
        if (eventId == null || eventId.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(eventId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
