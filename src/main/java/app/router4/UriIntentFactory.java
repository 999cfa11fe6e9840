/*
 * Turns a uri into an Intent for the activity that should open it. The link may first be rewritten
 * by UriReplacer rules, have its scheme swapped, or be replaced by a nested nativeUrl that is
 * resolved recursively. Then the package manager is asked for an exported in-app activity. If none
 * fits, a network link may go to the track config's policy or to the fallback interceptor, and
 * debug mode may return the bare intent. Every outcome, including null, passes last through the
 * intent interceptor's interceptResult.
 */
package app.router4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.webkit.URLUtil;
import com.velbeno.utility.KLogger;

import prefs.EditorCompat;
import app.exception.TrackConfig;
import interceptor.FallbackInterceptor;
import interceptor.IntentInterceptor;
import nativeurl.NativeUrlChecker;
import service.ServiceLocator;
import util.ShareViewModel;
import util.StringUtils2;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class UriIntentFactory {
    /**
     * Class names of activities that are never picked as the in-app match, even when they are
     * exported. The list is static, so all instances share it.
     */
    public static final ArrayList<String> blockedActivities = new ArrayList<>();
    /**
     * The first resolveIntent call of any instance fills both interceptors with the same web view
     * interceptor object.
     */
    public FallbackInterceptor fallbackInterceptor;
    public IntentInterceptor interceptor;
    /**
     * Guards the one-time interceptor setup in resolveIntent. It is read and set only under the
     * class lock.
     */
    public static volatile boolean initialized = false;

    /**
     * Builds a TrackConfig from the two flags and resolves with it. The nested nativeUrl lookup
     * calls this with both flags false, so that inner resolve skips the pm_tag, policy and
     * fallback step.
     */
    public Intent buildIntent(Context context, Uri uri, boolean cacheEnabled, boolean debugEnabled) {
        TrackConfig.TrackConfigBuilder builder = TrackConfig.newBuilder();
        builder.setCacheEnabled(cacheEnabled);
        builder.setDebugEnabled(debugEnabled);
        return resolveIntent(context, uri, builder.build());
    }

    public Intent resolveIntent(Context context, Uri uri, TrackConfig trackConfig) {
        // Cleared when the link is rewritten to the valmedex scheme or is no kwai link at all.
        boolean newTask;
        // The setup writes to the UriIntentFactory held by ServiceLocator, while the rest of this
        // method reads this.interceptor and this.fallbackInterceptor.
        synchronized (UriIntentFactory.class) {
            newTask = true;
            if (!initialized) {
                initialized = true;
                com.velbeno.gifshow.webview.WebViewIntentInterceptor webInterceptor = new com.velbeno.gifshow.webview.WebViewIntentInterceptor();
                ((UriIntentFactory) ServiceLocator.get(1725753642)).fallbackInterceptor = webInterceptor;
                ((UriIntentFactory) ServiceLocator.get(1725753642)).interceptor = webInterceptor;
            }
        }
        Intent result = null;
        resolve:
        {
            // A null uri skips all resolving and hands a null result to interceptResult.
            if (uri != null) {
                String str = uri.toString();
                Uri target;
                // https links and the three react/vue page prefixes go through UriReplacer with
                // the link as its own target. yodaweb and webview links are matched by their https
                // url parameter instead. When no rule matches, they keep the wrapper link, because
                // replaceUri then returns its first argument.
                if (!str.startsWith("https") && !str.startsWith("kwai://krn") && !str.startsWith("kwai://kds/react") && !str.startsWith("kwai://kds/vue")) {
                    if (str.startsWith("kwai://yodaweb") || str.startsWith("kwai://webview")) {
                        try {
                            String queryParameter = uri.getQueryParameter("url");
                            if (!StringUtils2.isEmpty(queryParameter) && queryParameter.startsWith("https")) {
                                target = UriReplacer.replaceUri(uri, Uri.parse(queryParameter));
                            } else {
                                target = uri;
                            }
                        } catch (Exception e) {
                            // A failing parameter read leaves the link unchanged.
                            target = uri;
                        }
                    } else {
                        target = uri;
                    }
                } else {
                    target = UriReplacer.replaceUri(uri, uri);
                }
                String targetUrl = target.toString();
                if (targetUrl.startsWith("ksthanos://")) {
                    targetUrl = targetUrl.replaceFirst("ksthanos://", "kwai://");
                    target = Uri.parse(targetUrl);
                }
                if (targetUrl.startsWith("kwai://")) {
                    if (!NoReplaceChecker.allowsReplace(target)) {
                        TrackConfig.TrackConfigBuilder builder = TrackConfig.newBuilder();
                        builder.setCacheEnabled(trackConfig.isCacheEnabled());
                        builder.setDebugEnabled(true);
                        trackConfig = builder.build();
                    } else {
                        target = Uri.parse(targetUrl.replaceFirst("kwai://", "valmedex://"));
                        newTask = false;
                    }
                } else {
                    // A non-kwai link, such as https, keeps its text except for the ksminiapp
                    // prefix swap.
                    if (target.toString().startsWith("ksminiapp")) {
                        target = Uri.parse(targetUrl.replaceFirst("ksminiapp", "klingminiapp"));
                    }
                    newTask = false;
                }
                // Opaque uris have no query to read, so nativeUrl stays null for them.
                String nativeUrl = target.isHierarchical() ? ShareViewModel.getQueryParameter(target, "nativeUrl") : null;
                Intent nativeIntent;
                // A network link that names an allowed nativeUrl resolves to that inner link
                // through a full recursive resolve. If that resolve yields null, the outer link is
                // resolved normally.
                if (URLUtil.isNetworkUrl(target.toString()) && !StringUtils2.isEmpty(nativeUrl) && NativeUrlChecker.isAllowed(nativeUrl)
                        && (nativeIntent = buildIntent(context, ShareViewModel.parseUri(nativeUrl), false, false)) != null) {
                    result = nativeIntent;
                } else {
                    Intent intent;
                    List<ResolveInfo> list = null;
                    try {
                        // The component and selector parsed from the text are dropped, so action and
                        // data alone decide the match. An unparseable uri ends with a null result.
                        intent = Intent.parseUri(target.toString(), Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setComponent(null);
                        intent.setSelector(null);
                    } catch (URISyntaxException e) {
                        break resolve;
                    }
                    try {
                        // Matches that aren't exported are removed. A failed query is only logged.
                        list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (list != null) {
                            Iterator<ResolveInfo> it = list.iterator();
                            while (it.hasNext()) {
                                if (!it.next().activityInfo.exported) {
                                    it.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        KLogger.c("UriIntentFactory", "queryIntentActivities, e:" + e.getMessage());
                    }
                    // The first match in query order wins if its package is this app and its class
                    // is not blocked. Activities of other apps are never picked here.
                    if (list != null && !list.isEmpty()) {
                        Iterator<ResolveInfo> it2 = list.iterator();
                        while (it2.hasNext()) {
                            ResolveInfo next = it2.next();
                            if (context.getPackageName().equals(next.activityInfo.packageName) && !blockedActivities.contains(next.activityInfo.name)) {
                                ActivityInfo activityInfo = next.activityInfo;
                                // Setting the class makes the intent explicit. The new-task flag
                                // is not added on this path, and whatever interceptResolved
                                // returns becomes the result.
                                intent.setClassName(activityInfo.packageName, activityInfo.name);
                                IntentInterceptor currentInterceptor = this.interceptor;
                                result = currentInterceptor != null ? currentInterceptor.interceptResolved(context, intent) : intent;
                                break resolve;
                            }
                        }
                    }
                    // Only network links with the cache enabled reach this step. A failure while
                    // storing pm_tag is printed and does not stop it.
                    if (trackConfig.isCacheEnabled() && URLUtil.isNetworkUrl(target.toString())) {
                        try {
                            String promoteTag = ShareViewModel.getQueryParameter(target, "pm_tag");
                            if (!TextUtils.isEmpty(promoteTag)) {
                                // The latest pm_tag value overwrites promote_tag in the router
                                // preferences.
                                SharedPreferences.Editor editor = PreferenceHolder.preferences.edit();
                                editor.putString("promote_tag", promoteTag);
                                EditorCompat.apply(editor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A policy from the track config comes before the fallback interceptor.
                        // With neither one, the flow goes on to the debug check.
                        if (trackConfig.getPolicy() != null) {
                            result = trackConfig.getPolicy().createIntent(context, target.toString());
                            break resolve;
                        }
                        FallbackInterceptor fallback = this.fallbackInterceptor;
                        if (fallback != null) {
                            result = fallback.createIntent(context, target.toString());
                            break resolve;
                        }
                    }
                    // Debug mode returns the bare intent whenever any exported activity matched,
                    // even one from another package.
                    if (trackConfig.debugEnabled && list != null && !list.isEmpty()) {
                        // Only a kwai link kept by noReplace=1 still has newTask set at this
                        // point, because every other path cleared it.
                        if (newTask) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        result = intent;
                    }
                }
            }
        }
        // The interceptor gets the original uri, not the rewritten target, along with a result
        // that may be null.
        IntentInterceptor currentInterceptor = this.interceptor;
        return currentInterceptor != null ? currentInterceptor.interceptResult(context, uri, result) : result;
    }

    /**
     * Default entry point, with the cache on and debug off.
     */
    public Intent toIntent(Context context, Uri uri) {
        return buildIntent(context, uri, true, false);
    }
}
