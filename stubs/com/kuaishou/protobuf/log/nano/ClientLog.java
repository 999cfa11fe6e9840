// Stands in for the ClientLog messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.protobuf.log.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

public final class ClientLog {

    private ClientLog() {
    }

    public static final class BatchReportEvent extends LogMessageNano {

        private static final BatchReportEvent[] EMPTY = new BatchReportEvent[0];

        public static BatchReportEvent[] emptyArray() {
            return EMPTY;
        }

        public ReportEvent[] event = ReportEvent.emptyArray();
    }

    public static final class ReportEvent extends LogMessageNano {

        private static final ReportEvent[] EMPTY = new ReportEvent[0];

        public static ReportEvent[] emptyArray() {
            return EMPTY;
        }

        public long clientIncrementId = 0L;
        public long clientTimestamp = 0L;
        public ClientCommon.CommonPackage commonPackage = null;
        public long eventId = 0L;
        public ClientEvent.EventPackage eventPackage = null;
        public String sessionId = "";
        public ClientStat.StatPackage statPackage = null;
    }
}
