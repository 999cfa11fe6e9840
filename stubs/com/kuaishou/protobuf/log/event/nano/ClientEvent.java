// Stands in for the ClientEvent messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano. The nested int-constant types name no constants the app uses.
package com.kuaishou.protobuf.log.event.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

public final class ClientEvent {

    private ClientEvent() {
    }

    public static final class ElementPackage extends LogMessageNano {

        private static final ElementPackage[] EMPTY = new ElementPackage[0];

        public static ElementPackage[] emptyArray() {
            return EMPTY;
        }

        public String action = "";
        public String params = "";
    }

    public static final class EventPackage extends LogMessageNano {

        private static final EventPackage[] EMPTY = new EventPackage[0];

        public static EventPackage[] emptyArray() {
            return EMPTY;
        }

        public ShowEvent showEvent = null;
        public TaskEvent taskEvent = null;
    }

    public static final class ShowEvent extends LogMessageNano {

        private static final ShowEvent[] EMPTY = new ShowEvent[0];

        public static ShowEvent[] emptyArray() {
            return EMPTY;
        }

        /**
         * Empty in this stub, like the other nested interfaces in this file, whereas a generated
         * nano enum interface declares one int constant for each value of its proto enum.
         */
        public interface ActionType {
        }

        public interface Status {
        }
    }

    public static final class TaskEvent extends LogMessageNano {

        private static final TaskEvent[] EMPTY = new TaskEvent[0];

        public static TaskEvent[] emptyArray() {
            return EMPTY;
        }

        public interface OperationDirection {
        }

        public interface OperationType {
        }

        public interface Status {
        }

        public interface Type {
        }
    }

    public static final class UrlPackage extends LogMessageNano {

        private static final UrlPackage[] EMPTY = new UrlPackage[0];

        public static UrlPackage[] emptyArray() {
            return EMPTY;
        }

        public String identity = "";
        public String page = "";
        public int pageType = 0;
        public String params = "";

        public interface PageType {
        }
    }
}
