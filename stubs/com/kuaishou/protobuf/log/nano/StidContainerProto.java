// Stands in for the StidContainerProto messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.protobuf.log.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

public final class StidContainerProto {

    private StidContainerProto() {
    }

    public static final class StidCombo extends LogMessageNano {

        private static final StidCombo[] EMPTY = new StidCombo[0];

        public static StidCombo[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class StidContainer extends LogMessageNano {

        private static final StidContainer[] EMPTY = new StidContainer[0];

        public static StidContainer[] emptyArray() {
            return EMPTY;
        }
    }
}
