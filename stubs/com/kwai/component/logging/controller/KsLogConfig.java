// Stands in for the config of the logging SDK's controller (com.kwai.component.logging), which no
// registry serves: what one module's logs carry. It keeps what the builder was given; the
// stand-in LogDispatcher puts the head event in front of each message. Builder.addInserter(event,
// inserter) adds an inserter, setFlag(flag) is kept as given, build() builds.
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

    public static class Builder {
        private boolean flag;
        private InsertEvent insertEvent;
        private EventInserter inserter;

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder addInserter(InsertEvent insertEvent, EventInserter inserter) {
            this.insertEvent = insertEvent;
            this.inserter = inserter;
            return this;
        }

        public KsLogConfig build() {
            return new KsLogConfig(flag, insertEvent, inserter);
        }
    }
}
