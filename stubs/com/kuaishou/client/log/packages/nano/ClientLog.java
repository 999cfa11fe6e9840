// Stands in for the ClientLog messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.packages.nano;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public final class ClientLog {

    private ClientLog() {
    }

    public static final class ReportEvent extends LogMessageNano {

        private static final ReportEvent[] EMPTY = new ReportEvent[0];

        public static ReportEvent[] emptyArray() {
            return EMPTY;
        }

        public long clientIncrementId = 0L;
        public long clientTimestamp = 0L;
        public ClientCommon.CommonPackage commonPackage = null;
        public String eventId = "";
        public ClientEvent.EventPackage eventPackage = null;
        public String processName = "";
        public String sessionId = "";
        public ClientStat.StatPackage statPackage = null;
    }
}
