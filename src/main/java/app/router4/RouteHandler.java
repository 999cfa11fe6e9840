/*
 * Contract for a route's handler. RouteRegistry.route treats a return of 1 as declined and goes on
 * to the next matching route.
 */
package app.router4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface RouteHandler {
    int handle(Context context, Uri uri, Intent intent, String key);
}
