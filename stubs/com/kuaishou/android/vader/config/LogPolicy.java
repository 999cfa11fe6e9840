// Stands in for the upload policy of the Vader log SDK (com.kuaishou.android.vader), which no
// registry serves. The server's log response carries one; the app only passes it on.
package com.kuaishou.android.vader.config;

import java.io.Serializable;

public class LogPolicy implements Serializable {
}
