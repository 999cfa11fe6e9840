/*
 * Contract for handlers that take a context and an intent and return an int result code.
 */
package app.router4;

import android.content.Context;
import android.content.Intent;

public interface ActivityHandler {
    int handle(Context context, Intent intent);
}
