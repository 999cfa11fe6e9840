/*
 * Routers implement handleUri and return true when they consumed the URI.
 */
package app.krn.degrade2;

import android.app.Activity;
import android.net.Uri;

public interface RouteHandler {

    boolean handleUri(Activity activity, Uri uri);

}
