/*
 * A web view whose page reaches identity functions through a JavaScript bridge. The constructor
 * fills a map from "namespace.command" to a BridgeFunction, passing the config's activity and
 * listener to the functions that take them, and then creates PageBridge. When the page invokes a
 * command, PageBridge looks it up in that map. A hit is handed to MainThreadRunner with its start
 * time set; a miss goes to the base bridge's own handling.
 */
package facewebview;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;

import java.util.HashMap;
import java.util.Map;

import app.facerecognition.VerifyHost;
import callback.ComponentReporter;
import identity.bridge.AliyunGetMetaInfoFunction;
import identity.bridge.AliyunVerifyRealNameInfoFunction;
import identity.bridge.BindPhoneFunction;
import identity.bridge.DisableLocalBiometricFunction;
import identity.bridge.EnableLocalBiometricFunction;
import identity.bridge.EvaluateBiometricFunction;
import identity.bridge.GetMobileQuickAuthInfoFunction;
import identity.bridge.GetMobileQuickLoginInfoFunction;
import identity.bridge.GetNfcResultInfoFunction;
import identity.bridge.IsBiometricEnabledFunction;
import identity.bridge.NfcInfoFunction;
import identity.bridge.OpenWebviewFunction;
import identity.bridge.VerifyRealNameInfoFunction;
import jsbridge.BridgeFunction;
import webpage.WebConfig;

/**
 * The web view of a verify page. Besides the container's functions, its page reaches the identity
 * functions, which report to the page's listener: the real-name checks (the face SDK's and the
 * app's), the operator's quick auth and login info, NFC, biometrics, phone binding and opening
 * another web page. Their names are the ones their reports carry.
 */
public class FaceRecognitionYodaWebView extends YodaBaseWebView {
    /**
     * Written only in the constructor; after that, PageBridge.invoke only reads it.
     */
    private final Map<String, BridgeFunction> functions = new HashMap<>();

    public FaceRecognitionYodaWebView(Context context, Context originContext, WebConfig webConfig) {
        super(context);
        setOriginContext(originContext);
        Activity activity = webConfig.activity;
        VerifyHost listener = webConfig.listener;
        // Each function receives a new ComponentReporter of its own.
        add("component", "aliyunIdentityManagerGetMetaInfo", new AliyunGetMetaInfoFunction(activity, this, listener, new ComponentReporter()));
        add("component", "aliyunVerifyRealNameInfo", new AliyunVerifyRealNameInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "KSVerifyRealNameInfo", new VerifyRealNameInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "mobileQuickAuthInfo", new GetMobileQuickAuthInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "mobileQuickLoginInfo", new GetMobileQuickLoginInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "getNFCInfo", new NfcInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "getNFCResultInfo", new GetNfcResultInfoFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "bindPhone", new BindPhoneFunction(activity, this, listener, new ComponentReporter()));
        add("Kwai", "openKSWebView", new OpenWebviewFunction(activity, new ComponentReporter()));
        add("Kwai", "IsBiometryEnabled", new IsBiometricEnabledFunction(new ComponentReporter()));
        // The three biometric functions need a FragmentActivity. For any other activity they are
        // not registered, so their commands fall through to the base bridge.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            add("Kwai", "EvaluateBiometry", new EvaluateBiometricFunction(fragmentActivity, new ComponentReporter()));
            add("Kwai", "EnableLocalBiometry", new EnableLocalBiometricFunction(fragmentActivity, new ComponentReporter()));
            add("Kwai", "DisableLocalBiometry", new DisableLocalBiometricFunction(fragmentActivity, new ComponentReporter()));
        }
        // Created after every add, so the map already holds all entries when the bridge exists.
        new PageBridge(this);
    }

    /**
     * The key is the namespace and command joined by a dot, the same form invoke builds for its
     * lookup. Adding the same pair twice keeps the last function.
     */
    private void add(String nameSpace, String command, BridgeFunction function) {
        functions.put(nameSpace + "." + command, function);
    }

    /** The page's __yodaBridge__: the verify page's own functions first, then the container's. */
    private static final class PageBridge extends YodaJavascriptBridge {
        private final FaceRecognitionYodaWebView webView;

        PageBridge(FaceRecognitionYodaWebView webView) {
            super(webView);
            this.webView = webView;
        }

        @Override
        @android.webkit.JavascriptInterface
        public void invoke(String nameSpace, String command, String params, String callbackId) {
            // Only the lookup runs on the thread the page's call arrives on, which for a
            // JavascriptInterface method is a WebView background thread.
            BridgeFunction function = webView.functions.get(nameSpace + "." + command);
            // Keys not in the map go to YodaJavascriptBridge. Because the map is checked first, a
            // verify-page function shadows a container function with the same key.
            if (function == null) {
                super.invoke(nameSpace, command, params, callbackId);
                return;
            }
            util.MainThreadRunner.run(() -> {
                try {
                    // The start time is stamped just before handle on the runner's thread, not
                    // when the page made the call.
                    function.setStartTime(System.currentTimeMillis());
                    function.handle(webView, nameSpace, command, params, callbackId);
                } catch (Exception e) {
                    com.velbeno.gifshow.log.utils.ExceptionHandler.handleCaughtException(e);
                    sendError(function, nameSpace, command, e, callbackId);
                }
            });
        }
    }
}
