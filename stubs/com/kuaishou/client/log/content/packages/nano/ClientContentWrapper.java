// Stands in for the ClientContentWrapper messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.content.packages.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

public final class ClientContentWrapper {

    private ClientContentWrapper() {
    }

    public static final class ContentWrapper extends LogMessageNano {

        private static final ContentWrapper[] EMPTY = new ContentWrapper[0];

        public static ContentWrapper[] emptyArray() {
            return EMPTY;
        }
    }
}
