/*
 * Reports whether a uri allows scheme replacement. Only a noReplace query value of exactly "1"
 * forbids it; a missing parameter allows it.
 */
package app.router4;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class NoReplaceChecker {
    public static boolean allowsReplace(@NonNull Uri uri) {
        return !TextUtils.equals("1", uri.getQueryParameter("noReplace"));
    }
}
