// Stands in for the config of the logging SDK's controller (com.kwai.component.logging), which no
// registry serves: what one module's logs carry. It keeps what the builder was given; the
// stand-in LogDispatcher puts the head event in front of each message. a_2 is the builder under
// the name its callers use: a(event, inserter) adds an inserter, c(flag) is kept as given, b()
// builds.
package com.kwai.component.logging.controller;

public class KsLogConfig {

    /** Where an inserted event goes in a log line. */
    public enum InsertEvent {
        HEAD
    }

    /** Gives the text an InsertEvent adds to a log line. */
    public interface EventInserter {
        String insert();
    }

    public final boolean flag;
    public final InsertEvent insertEvent;
    public final EventInserter inserter;

    KsLogConfig(boolean flag, InsertEvent insertEvent, EventInserter inserter) {
        this.flag = flag;
        this.insertEvent = insertEvent;
        this.inserter = inserter;
    }

    public static class a_2 {
        private boolean flag;
        private InsertEvent insertEvent;
        private EventInserter inserter;

        public a_2 c(boolean flag) {
            this.flag = flag;
            return this;
        }

        public a_2 a(InsertEvent insertEvent, EventInserter inserter) {
            this.insertEvent = insertEvent;
            this.inserter = inserter;
            return this;
        }

        public KsLogConfig b() {
            return new KsLogConfig(flag, insertEvent, inserter);
        }
    }
}
