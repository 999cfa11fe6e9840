// Stands in for the ClientTaskDetail messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.task.detail.packages.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

public final class ClientTaskDetail {

    private ClientTaskDetail() {
    }

    public static final class QRCodeDetailPackage extends LogMessageNano {

        private static final QRCodeDetailPackage[] EMPTY = new QRCodeDetailPackage[0];

        public static QRCodeDetailPackage[] emptyArray() {
            return EMPTY;
        }

        public int media = 0;
    }

    public static final class TaskDetailPackage extends LogMessageNano {

        private static final TaskDetailPackage[] EMPTY = new TaskDetailPackage[0];

        public static TaskDetailPackage[] emptyArray() {
            return EMPTY;
        }

        public QRCodeDetailPackage qrcodeDetailPackage = null;
    }
}
