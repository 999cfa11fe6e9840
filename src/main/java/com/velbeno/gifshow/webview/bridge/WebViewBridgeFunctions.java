/*
 * Carries out the web pages' one-method bridge calls. Each public method takes the page's web
 * view, namespace, command, JSON params and callback id, reads the params through parse, does its
 * work and replies through answer, which sends a result map and an optional message via the shared
 * RESPONDER. Calls that wait on the user or the network (dialog, album pick, location permission,
 * http request) reply later from their callbacks, after the method has already returned. Work that
 * touches views or starts pages is posted through MainThreadRunner. The request codes let this
 * class's own permission and album results be told apart from others the activity gets.
 */
package com.velbeno.gifshow.webview.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import albumext.AlbumCustomOptionProvider;
import albumlauncher.AlbumLauncher;
import albummedia.AlbumMediaType;
import albumoptions.ActivityOption;
import album2.AlbumOptions;
import albumoptions.LimitOption;
import albumoptions.ListOption;

import com.kuaishou.webkit.CookieManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.gifshow.valmedex.common.util.MediaPermissionHelper;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jsbridge.BridgeFunction;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import util.CollectionUtils;
import util.IntentExtras;
import util.MainThreadRunner;

/**
 * The web pages' page functions whose work is one method each (registered as MethodFunctions by
 * YodaInitializer). Each answers the page once: result 1 on success, 0 when the user cancels, 125006
 * when a needed param is missing, 125002 when the work fails or the app has no native side for it
 * (the contacts, real-name, share, free-traffic, long-video and image-render SDKs are not in it).
 */
public final class WebViewBridgeFunctions {
    private static final int RESULT_OK = 1;
    private static final int RESULT_CANCEL = 0;
    private static final int RESULT_FAILED = 125002;
    private static final int RESULT_PARAM_MISSING = 125006;
    /**
     * Matched in the permission callback of requestLocationPermission; results carrying any other
     * code are passed over.
     */
    private static final int LOCATION_REQUEST_CODE = 0x10c;
    /**
     * Tags the album result that selectScreenshot waits for.
     */
    private static final int SCREENSHOT_REQUEST_CODE = 0x10d;

    /**
     * One client for every httpRequest call, so all of them share its connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    // The answer is one JSON object; it is posted by the function that sends every page result.
    private static final BridgeFunction RESPONDER = new BridgeFunction() {
        // Never used to serve a call; this class only uses the instance's inherited sendResult.
        @Override
        public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        }
    };

    /**
     * Not instantiable; every member is static.
     */
    private WebViewBridgeFunctions() {
    }

    /**
     * An empty or null params string becomes an empty object, so every opt getter returns its
     * default. For example, "" gives {}, and optString("url", null) is then null, which leads to
     * the missing-param answer. Malformed JSON throws JSONException, which the public methods
     * declared with throws Exception pass on to their caller.
     */
    private static JSONObject parse(String params) throws Exception {
        return new JSONObject(TextUtils.isEmpty(params) ? "{}" : params);
    }

    /**
     * The insertion-ordered map puts "result" first, ahead of any keys a method adds afterwards.
     */
    private static Map<String, Object> result(int code) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", code);
        return result;
    }

    /**
     * Every reply goes through here. The message is null on success and carries a short reason on
     * the failure, cancel and missing-param paths.
     */
    private static void answer(YodaBaseWebView webView, String nameSpace, String command, String callbackId,
            Map<String, Object> result, String message) {
        RESPONDER.sendResult(webView, result, nameSpace, command, message, callbackId);
    }

    /**
     * For example, a call to uploadContacts gets result 125002 and the message "Not supported in
     * this build - uploadContacts".
     */
    private static void unsupported(YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED),
                "Not supported in this build - " + command);
    }

    /** Shows a dialog (title, content, positiveText, negativeText); answers which button closed it. */
    public static void showDialog(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        // Parsing comes before the context check, so bad JSON throws even when there is no
        // activity to show the dialog on.
        JSONObject args = parse(params);
        Context context = webView != null ? webView.getContext() : null;
        // A dialog needs an Activity context. A null web view leaves context null, which also ends
        // up here.
        if (!(context instanceof Activity)) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED), "No page to show the dialog on");
            return;
        }
        // The builder, its listeners and show() all run on the main thread, and the lambda
        // captures args and context.
        MainThreadRunner.run(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(args.optString("title", null))
                    .setMessage(args.optString("content", null));
            String positive = args.optString("positiveText", null);
            String negative = args.optString("negativeText", null);
            // A one-element array, so the click lambdas can change it. It stays "cancel" when the
            // dialog is closed by anything other than a button, such as back or a touch outside.
            final String[] clicked = {"cancel"};
            // A button whose text is missing or empty is left off, so a dialog with neither text
            // can only be closed as "cancel".
            if (!TextUtils.isEmpty(positive)) {
                builder.setPositiveButton(positive, (dialog, which) -> clicked[0] = "positive");
            }
            if (!TextUtils.isEmpty(negative)) {
                builder.setNegativeButton(negative, (dialog, which) -> clicked[0] = "negative");
            }
            // Answering on dismiss rather than on click means every way of closing the dialog
            // answers exactly once. The button listener sets clicked before the dialog dismisses,
            // and the result code is 1 even for "cancel".
            builder.setOnDismissListener(dialog -> {
                Map<String, Object> result = result(RESULT_OK);
                result.put("button", clicked[0]);
                answer(webView, nameSpace, command, callbackId, result, null);
            });
            builder.show();
        });
    }

    public static void decryptContactsName(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    public static void uploadContacts(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    /**
     * Opens the app's album for one picture (once the media may be read) and answers with the picked
     * picture's path; closing the album without a pick answers the cancel.
     */
    public static void selectScreenshot(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        // startForResult needs a GifshowActivity. Any other context, or a null web view, answers
        // failure right away.
        Context context = webView != null ? webView.getContext() : null;
        if (!(context instanceof GifshowActivity)) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED), "No page to open the album on");
            return;
        }
        GifshowActivity activity = (GifshowActivity) context;
        // The album opens only from inside the media-permission callback, and that runs on the
        // main thread.
        MainThreadRunner.run(() -> MediaPermissionHelper.INSTANCE.runWithMediaPermission(() -> {
            AlbumOptions.Builder options = new AlbumOptions.Builder();
            ActivityOption.Builder activityOption = new ActivityOption.Builder();
            activityOption.returnData(true);
            options.activityOption(activityOption.build());
            // Options for exactly one image: no multi-select, images only, single-select limit.
            ListOption.Builder listOption = new ListOption.Builder();
            listOption.multiSelect(false);
            listOption.mediaType(AlbumMediaType.IMAGE);
            options.listOption(listOption.build());
            LimitOption.Builder limitOption = new LimitOption.Builder();
            limitOption.singleSelect(true);
            options.limitOption(limitOption.build());
            options.customOption(AlbumCustomOptionProvider.INSTANCE.create());
            AlbumLauncher.get().startForResult(activity, options.build(), SCREENSHOT_REQUEST_CODE,
                    (requestCode, resultCode, data) -> {
                        // The picked list is read only when the album returned RESULT_OK. Any
                        // other result code gives null, and both null and an empty list answer
                        // result 0, "user canceled".
                        List<?> picked = resultCode == Activity.RESULT_OK
                                ? (List<?>) IntentExtras.getSerializableExtra(data, "album_data_list") : null;
                        if (CollectionUtils.isEmpty(picked)) {
                            answer(webView, nameSpace, command, callbackId, result(RESULT_CANCEL), "user canceled");
                            return;
                        }
                        Map<String, Object> result = result(RESULT_OK);
                        // The first pick is taken; with single select the list holds one entry.
                        result.put("path", ((AlbumMedia) picked.get(0)).path);
                        answer(webView, nameSpace, command, callbackId, result, null);
                    });
        }));
    }

    public static void verifyRealNameInfo(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    /** Opens the url in a new web page of the app. */
    public static void openTransparentWebView(YodaBaseWebView webView, String nameSpace, String command,
            String params, String callbackId) throws Exception {
        // The same missing-param answer covers an empty url and a null web view, even though its
        // message names only the url.
        String url = parse(params).optString("url", null);
        Context context = webView != null ? webView.getContext() : null;
        if (TextUtils.isEmpty(url) || context == null) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_PARAM_MISSING), "url is empty");
            return;
        }
        // The new page is started first, and the page gets its success answer only after that, on
        // the main thread.
        MainThreadRunner.run(() -> {
            KwaiYodaWebViewActivity.launch(context, url);
            answer(webView, nameSpace, command, callbackId, result(RESULT_OK), null);
        });
    }

    /** Writes the cookies (one "name=value; ..." string each) into the web cookie store for the url. */
    public static void injectCookie(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        JSONObject args = parse(params);
        String url = args.optString("url", null);
        JSONArray cookies = args.optJSONArray("cookies");
        // An empty cookies array passes this check: nothing is written, and the page still gets
        // success.
        if (TextUtils.isEmpty(url) || cookies == null) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_PARAM_MISSING), "url or cookies is empty");
            return;
        }
        // Each array element is handed to setCookie whole, as one cookie string for the url, in
        // array order.
        CookieManager cookieManager = CookieManager.getInstance();
        for (int i = 0; i < cookies.length(); i++) {
            cookieManager.setCookie(url, cookies.getString(i));
        }
        // One flush after the loop writes all the cookies, and it comes before the success answer
        // is sent.
        cookieManager.flush();
        answer(webView, nameSpace, command, callbackId, result(RESULT_OK), null);
    }

    public static void emitFreeTrafficUpdate(YodaBaseWebView webView, String nameSpace, String command,
            String params, String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    public static void startPlayLongVideo(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    /**
     * Asks for the location permission when it is not granted, and answers whether it is granted once
     * the user has answered the system (through the page's permission results).
     */
    public static void requestLocationPermission(YodaBaseWebView webView, String nameSpace, String command,
            String params, String callbackId) {
        Context context = webView != null ? webView.getContext() : null;
        // The system is asked only when permission is missing and the context can take a
        // permission-result callback. Otherwise the current state is answered at once: for
        // example, with permission already held the answer is granted true right away, and a
        // lacking non-GifshowActivity context gets false without a prompt.
        if (!hasLocationPermission(context) && context instanceof GifshowActivity) {
            GifshowActivity activity = (GifshowActivity) context;
            // Returning false leaves results with other request codes unhandled here; returning
            // true marks the location request as handled.
            activity.setPermissionResultCallback((requestCode, permissions, grantResults) -> {
                if (requestCode != LOCATION_REQUEST_CODE) {
                    return false;
                }
                // Instead of reading grantResults, this checks the permission again, so either
                // fine or coarse access counts as granted.
                answerGranted(webView, nameSpace, command, callbackId, hasLocationPermission(activity));
                return true;
            });
            // Both are asked for, but hasLocationPermission accepts either one.
            ActivityCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_REQUEST_CODE);
            return;
        }
        answerGranted(webView, nameSpace, command, callbackId, hasLocationPermission(context));
    }

    private static void answerGranted(YodaBaseWebView webView, String nameSpace, String command, String callbackId,
            boolean granted) {
        // A denial is not a failure: the result code is 1 and only "granted" differs.
        Map<String, Object> result = result(RESULT_OK);
        result.put("granted", granted);
        answer(webView, nameSpace, command, callbackId, result, null);
    }

    public static void syncLocation(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        // Gives the same answer as getLocation; params are not read.
        getLocation(webView, nameSpace, command, params, callbackId);
    }

    /** The device's last known location (latitude, longitude, accuracy), when the app may read it. */
    public static void getLocation(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        Context context = webView != null ? webView.getContext() : null;
        Location best = null;
        // Without permission or a context, best stays null and the page gets the "No location"
        // failure.
        if (hasLocationPermission(context)) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Only enabled providers are asked, and only for their cached last fix; no new fix
                // is requested.
                for (String provider : locationManager.getProviders(true)) {
                    @SuppressWarnings("MissingPermission")
                    Location location = locationManager.getLastKnownLocation(provider);
                    // The newest fix wins. For example, a gps fix with time 1000 and a network fix
                    // with time 2000 give the network fix.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        }
        if (best == null) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED), "No location");
            return;
        }
        Map<String, Object> result = result(RESULT_OK);
        result.put("latitude", best.getLatitude());
        result.put("longitude", best.getLongitude());
        // getAccuracy is in meters.
        result.put("accuracy", best.getAccuracy());
        answer(webView, nameSpace, command, callbackId, result, null);
    }

    /** Vibrates for duration milliseconds. */
    public static void startVibrate(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        long duration = parse(params).optLong("duration", 0);
        Context context = webView != null ? webView.getContext() : null;
        Vibrator vibrator = context != null ? (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE) : null;
        // A missing or non-positive duration defaults to 0 here. A context without a vibrator
        // service gets the same missing-param answer.
        if (duration <= 0 || vibrator == null) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_PARAM_MISSING), "duration is empty");
            return;
        }
        // The duration is in milliseconds.
        vibrator.vibrate(duration);
        answer(webView, nameSpace, command, callbackId, result(RESULT_OK), null);
    }

    public static void shareGame(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    /**
     * Makes the page's http request (url, method, headers, body, contentType) and answers with the
     * status, and the body as data.
     */
    public static void httpRequest(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        JSONObject args = parse(params);
        String url = args.optString("url", null);
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_PARAM_MISSING), "url is empty");
            return;
        }
        // The method is uppercased, so "post" is sent as "POST"; it defaults to GET.
        String method = args.optString("method", "GET").toUpperCase();
        Request.Builder request = new Request.Builder().url(url);
        JSONObject headers = args.optJSONObject("headers");
        if (headers != null) {
            for (Iterator<String> names = headers.keys(); names.hasNext(); ) {
                String name = names.next();
                // addHeader appends rather than replaces, and optString turns non-string header
                // values into their string form.
                request.addHeader(name, headers.optString(name));
            }
        }
        RequestBody body = null;
        // GET and HEAD are built without a body, which OkHttp requires. Every other method gets
        // one, an empty string when "body" is absent, and OkHttp requires a body for POST. An
        // unparsable contentType makes MediaType.parse return null, and the body then has no
        // content type.
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            MediaType contentType = MediaType.parse(args.optString("contentType", "application/json"));
            body = RequestBody.create(contentType, args.optString("body", ""));
        }
        request.method(method, body);
        // The request runs on OkHttp's worker threads, so both callbacks reply from a background
        // thread after this method has returned.
        HTTP_CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation all answer failure with the
                // exception's message.
                answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status answers result 1 with that status; for example, a 404 reply
                // gives result 1 and status 404, so the page must check status itself.
                Map<String, Object> result = result(RESULT_OK);
                try {
                    result.put("status", response.code());
                    // The whole body is read into one string. A read error replaces the success
                    // answer with a failure.
                    result.put("data", response.body() != null ? response.body().string() : null);
                } catch (IOException e) {
                    answer(webView, nameSpace, command, callbackId, result(RESULT_FAILED), e.getMessage());
                    return;
                } finally {
                    // The response is closed on both paths, before either answer goes out.
                    response.close();
                }
                answer(webView, nameSpace, command, callbackId, result, null);
            }
        });
    }

    public static void renderImage(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) {
        unsupported(webView, nameSpace, command, callbackId);
    }

    /** The value of the switch (AB test) named key, as a string. */
    public static void getABTest(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        String key = parse(params).optString("key", null);
        if (TextUtils.isEmpty(key)) {
            answer(webView, nameSpace, command, callbackId, result(RESULT_PARAM_MISSING), "key is empty");
            return;
        }
        Map<String, Object> result = result(RESULT_OK);
        // The default passed is null, so a switch that is not present answers value null with
        // result 1.
        result.put("value", SwitchConfigManager.getInstance().getStringValue(key, null));
        answer(webView, nameSpace, command, callbackId, result, null);
    }

    private static boolean hasLocationPermission(Context context) {
        // A null context counts as no permission; otherwise either fine or coarse access is
        // enough.
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
    }
}
