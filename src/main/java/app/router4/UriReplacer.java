/*
 * Rewrites a link using rules read from the switch config value ARKMerDoodleTargetUrl. The value
 * is a JSON array of objects with targetUrl and replaceUrl fields. The first rule whose targetUrl
 * is a prefix of the target wins, and the target's query is carried over onto its replaceUrl. When
 * no rule applies, the config is empty, or anything throws, the first argument is returned
 * unchanged.
 */
package app.router4;

import android.net.Uri;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringUtils2;

public class UriReplacer {
    public static Uri replaceUri(Uri uri, Uri targetUri) {
        boolean encoded;
        String result;
        String target = targetUri.toString();
        try {
            // Checked on the text before any decoding. These page links get no fallbackUrl.
            boolean isReactPage = target.startsWith("kwai://krn") || target.startsWith("kwai://kds/react") || target.startsWith("kwai://kds/vue");
            if (StringUtils2.isEmpty(target)) {
                encoded = false;
            } else {
                encoded = target.startsWith(URLEncoder.encode("https://", "UTF-8"));
            }
            String stringValue = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getStringValue("ARKMerDoodleTargetUrl", "");
            if (StringUtils2.isEmpty(stringValue)) {
                return uri;
            }
            if (encoded) {
                target = URLDecoder.decode(target, "UTF-8");
                targetUri = Uri.parse(target);
            }
            targetUri.getScheme();
            targetUri.getAuthority();
            targetUri.getPath();
            String query = targetUri.getQuery();
            JSONArray rules = new JSONArray(stringValue);
            String replaceUrl = "";
            // Rules are tried in array order. An entry that is not an object makes the cast fail,
            // and the whole call then returns uri.
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = (JSONObject) rules.get(i);
                if (rule != null && rule.has("targetUrl") && target.startsWith(rule.get("targetUrl").toString())) {
                    replaceUrl = rule.getString("replaceUrl");
                    break;
                }
            }
            if (!StringUtils2.isEmpty(replaceUrl)) {
                boolean contains = replaceUrl.contains("?");
                StringBuilder sb = new StringBuilder();
                sb.append(replaceUrl);
                // For example, a replaceUrl R with no question mark and a target query of id=7
                // give R?id=7. Non-page links then get &fallbackUrl= and the encoded target
                // appended. A target with no query yields R? followed directly by &fallbackUrl.
                sb.append(contains ? "&" : "?");
                sb.append(query != null ? query : "");
                String base = sb.toString();
                if (!isReactPage) {
                    result = base + "&fallbackUrl=" + URLEncoder.encode(target, "UTF-8");
                } else {
                    result = base;
                }
                return Uri.parse(result);
            }
            return uri;
        } catch (Exception e) {
            return uri;
        }
    }
}
