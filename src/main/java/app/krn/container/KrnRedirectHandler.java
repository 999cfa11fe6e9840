/*
 * Web view URL interceptor that sends a page to an RN activity when its URL carries a usable
 * redirect target. intercept reads redirectUrlV2 first and falls back to redirectUrl. Each
 * candidate passes through validateRedirectUrl, which accepts only a parsable URI with both
 * bundleId and componentName. The chosen target gets the original URL appended as degradeWebUrl,
 * is parsed into a launch model, logged as an event and launched.
 */
package app.krn.container;

import util.UriUtils;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.utility.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import krn.container.EnvironmentHelper;
import krn.memory.KrnLaunchModel;

import app.log.report.EventLogUtils;
import app.krn.bridge4.KrnApiHolder;

import launch.KrnLaunchModelParser;

import krnlog.KrnLogTags;

import json.JsonSerializer;

/*
 * @Description: KRN Redirect Handler
 */
public class KrnRedirectHandler implements KwaiYodaWebViewActivity.UrlInterceptor  {
    public static final String TAG = KrnLogTags.TAG;

    /**
     * Returns the input unchanged when it is usable, and an empty string when it is empty, does
     * not parse, or lacks bundleId or componentName; callers treat the empty string as rejection.
     */
    public final String validateRedirectUrl(String redirectUrl) {
        if (TextUtils.isEmpty(redirectUrl)) {
            return "";
        }

        String redirectUrlFull = (redirectUrl);
        Uri redirectUri = UriUtils.parse(redirectUrlFull);
        if (redirectUri == null) {
            return "";
        }

        String bundleId = UriUtils.getParam(redirectUri, "bundleId");
        String componentName = UriUtils.getParam(redirectUri, "componentName");
        if (TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(componentName)) {
            return "";
        }

        return redirectUrlFull;
    }

    @Override
    public boolean intercept(KwaiYodaWebViewActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = UriUtils.parse(url);
        // redirectUrlV2 wins when it is valid; redirectUrl is tried only when V2 is missing or
        // rejected.
        String redirectUrl = UriUtils.getParamOrDefault(uri, "redirectUrlV2", "");
        redirectUrl = validateRedirectUrl(redirectUrl);
        if (TextUtils.isEmpty(redirectUrl)) {
            redirectUrl = UriUtils.getParamOrDefault(uri, "redirectUrl", "");
            redirectUrl = validateRedirectUrl(redirectUrl);
            if (TextUtils.isEmpty(redirectUrl)) {
                return false;
            }
        }

        // 移除上述query param，防止传入RN中
        String degradeURl = url.replace("redirectUrl", "krnUselessUrl")
                .replace("redirectUrlV2", "krnUselessUrl2");
        String launchUrl = "";
        try {
            // The appended degradeWebUrl carries the original page URL, URL-encoded as UTF-8. If
            // encoding fails, launchUrl stays empty and the launch attempt that follows is still
            // made.
            launchUrl = redirectUrl + "&degradeWebUrl=" + URLEncoder.encode(degradeURl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KrnApiHolder.INSTANCE.error(TAG, "encode failed, uri: " + degradeURl + Log.f(e));
        }
        KrnApiHolder.INSTANCE.info(TAG, "H5 url:" + url + launchUrl);
        try {
            // 判断 redirectUrl 看是否能够解析成功, 利用 KrnLaunchModelParser 来解析
            KrnLaunchModel launchModel = KrnLaunchModelParser.parse(UriUtils.parse(launchUrl));
            HashMap<String, String> reportMap = new HashMap<>();
            reportMap.put("bundleId", launchModel.getBundleId());
            reportMap.put("componentName", launchModel.getComponentName());
            reportMap.put("url", url);
            EventLogUtils.logEvent("krn_redirectUrl_info", JsonSerializer.instance.toJson(reportMap), 20);
            KwaiRnActivity.launch(activity, launchModel);
            // The activity is told about the redirect only after the RN launch call has run
            // without an exception.
            activity.onRedirected(false);
            return true;
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.error(TAG, "build launchmodel failed, uri: " + uri + Log.f(e));
            // Test builds rethrow the failure so it shows up at once; other builds return false
            // and let the web view load the URL normally.
            if (EnvironmentHelper.instance.isTestBuild()) {
                throw e;
            } else {
                return false;
            }
        }
    }
}
