package app.trace;

import logging.AppLogger;

/**
 * Named trace points: Traces.Event.of(name).log() records that the point was passed in the app log.
 */
public final class Traces {
    private Traces() {
    }

    public static final class Event {
        public final String name;

        private Event(String name) {
            this.name = name;
        }

        public static Event of(String name) {
            return new Event(name);
        }

        public void log() {
            AppLogger.info("Traces", name);
        }
    }
}
