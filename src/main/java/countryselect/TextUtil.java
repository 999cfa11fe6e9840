/*
 * Upper-cases strings for section-letter matching; null or empty input comes back unchanged.
 */
package countryselect;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Locale;

public class TextUtil {
    public static String toUpperCase(String str) {
        Object apply = PatchProxy.applyOneRefs(str, (Object) null, TextUtil.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Locale.US keeps the mapping the same under every device locale, so "i" becomes "I" even
        // under a Turkish locale.
        return str.toUpperCase(Locale.US);
    }
}
