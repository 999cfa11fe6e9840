// Stands in for the ClientCommon messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.protobuf.log.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

public final class ClientCommon {

    private ClientCommon() {
    }

    public static final class AdditionalSeqIdPackage extends LogMessageNano {

        private static final AdditionalSeqIdPackage[] EMPTY = new AdditionalSeqIdPackage[0];

        public static AdditionalSeqIdPackage[] emptyArray() {
            return EMPTY;
        }

        public int channel = 0;
        public long channelSeqId = 0L;
        public long customSeqId = 0L;
        public String customType = "";
    }

    public static final class CommonPackage extends LogMessageNano {

        private static final CommonPackage[] EMPTY = new CommonPackage[0];

        public static CommonPackage[] emptyArray() {
            return EMPTY;
        }

        public AdditionalSeqIdPackage additionalSeqIdPackage = null;
    }
}
