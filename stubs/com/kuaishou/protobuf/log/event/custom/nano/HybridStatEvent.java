// Stands in for the HybridStatEvent messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.protobuf.log.event.custom.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;

public final class HybridStatEvent {

    private HybridStatEvent() {
    }

    public static final class HybridCustomBatchEvent extends LogMessageNano {

        private static final HybridCustomBatchEvent[] EMPTY = new HybridCustomBatchEvent[0];

        public static HybridCustomBatchEvent[] emptyArray() {
            return EMPTY;
        }

        public String containerSessionId = "";
        public int containerType = 0;
        public String projectId = "";
        public String sdkVersion = "";
        public ClientEvent.UrlPackage urlPackage = null;
        public String eventTriggerSource = "";
        public String data = "";
    }

    public static final class HybridLoadStatEvent extends LogMessageNano {

        private static final HybridLoadStatEvent[] EMPTY = new HybridLoadStatEvent[0];

        public static HybridLoadStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String containerSessionId = "";
        public int containerType = 0;
        public String projectId = "";
        public ClientEvent.UrlPackage referUrlPackage = null;
        public String sdkVersion = "";
        public ClientEvent.UrlPackage urlPackage = null;
        public String eventTriggerSource = "";
        public String data = "";
        public String clientExtraAttr = "";
    }
}
