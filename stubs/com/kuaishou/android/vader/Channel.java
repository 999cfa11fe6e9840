// Stands in for the log channel of the Vader log SDK (com.kuaishou.android.vader), which no
// registry serves: the queue a client log is sent through.
package com.kuaishou.android.vader;

public enum Channel {
    REAL_TIME,
    HIGH_FREQ,
    NORMAL,
    USER_TRACK
}
