/*
 * Handles scanned QR codes that set up a development mock proxy: canHandle accepts only
 * test-channel scans whose text matches one of two proxy host patterns, and handle parses that
 * text as JSON into ProxyConfig. From the config, handle can fire a bind request, pushes host,
 * port and mask to the native proxy layer, and saves them as preferences under proxy type 2. It
 * then notifies every registered ProxyManager listener before recording 2 as the current type. The
 * constructor registers this resolver as one of those listeners, and it shows a toast when the
 * type changes.
 */
package app.proxy;

import android.app.Activity;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.kuaishou.aegon.Aegon;

import devproxy.ProxyManager;
import devproxy.ProxyPreferences;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import app.qrcode.QRCodeResolver;

import qrrequest.ResolverConfig;

import prefs.EditorCompat;

import tasks.TaskRunner;

import app.toast2.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

public class ProxyResolver extends QRCodeResolver implements ProxyManager.OnProxyHostChangeListener {

    public final String tag = "KOsProxyResolver";
    public final Pattern corpHostPattern = Pattern.compile("mockproxy.corp.example");
    public final Pattern stagingHostPattern = Pattern.compile("mockproxy.staging.example");

    public ProxyResolver() {
        final var inst = ProxyManager.Companion.getInstance();
        Objects.requireNonNull(inst);
        Intrinsics.checkNotNullParameter(this, "onProxyHostChangeListener");
        // Creates the shared listener map on first use; LinkedHashMap keeps insertion order, which
        // sets the order in which handle notifies listeners.
        if (inst.listeners == null) {
            inst.listeners = new LinkedHashMap();
        }
        // Registers this resolver for proxy type 2.
        final var l = inst.listeners;
        // Only the first resolver constructed takes key 2; later instances are not stored and
        // never receive change callbacks.
        if (l != null && !l.containsKey(2)) {
            l.put(2, this);
        }
    }

    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig resolverConfig) {
        // The test-channel check comes first, so other builds reject every scan; find matches a
        // host pattern anywhere in the text, for example inside a JSON value.
        return AppContextHolder.get().isTestChannel() && resolverConfig.getQRCodeResult() != null
                && (corpHostPattern.matcher(resolverConfig.getQRCodeResult()).find()
                || stagingHostPattern.matcher(resolverConfig.getQRCodeResult()).find());
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig resolverConfig) {
        String qRCodeResult = resolverConfig.getQRCodeResult();
        ProxyConfig proxyConfig = null;
        // Empty text, or text Gson cannot parse, leaves proxyConfig null, and the method goes
        // straight to closing the activity.
        if (!TextUtils.isEmpty(qRCodeResult)) {
            try {
                proxyConfig = new Gson().fromJson(qRCodeResult, ProxyConfig.class);
            } catch (Exception ignored) {
            }
        }

        // Without a mock server nothing is configured, but the scan still counts as handled and
        // the activity still closes.
        if (proxyConfig != null && !TextUtils.isEmpty(proxyConfig.mMockServer)) {
            // The bind runs only when isNeedBind is positive and both the URL and the key params
            // are present; if any is missing, the request is skipped and the proxy is still
            // applied.
            if (proxyConfig.mIsNeedBind > 0
                    && !TextUtils.isEmpty(proxyConfig.mBindRequestUrl)
                    && !TextUtils.isEmpty(proxyConfig.mKeyParams)) {

                String bindRequestUrl = proxyConfig.mBindRequestUrl;
                String keyParams = proxyConfig.mKeyParams;

                if (!TextUtils.isEmpty(bindRequestUrl)) {
                    // The request body pairs the scanned key params with this device's id.
                    JsonObject clockResponse = new JsonObject();
                    clockResponse.addProperty("keyParams", keyParams);
                    clockResponse.addProperty("did", AppContextHolder.deviceId);

                    // The response and any error are both discarded, and the proxy setup below
                    // goes on without waiting for the bind to finish.
                    ProxyApi.api.fetchConfig(bindRequestUrl, clockResponse)
                            .subscribe(
                                    ResultConsumer.INSTANCE,
                                    new ErrorConsumer(this)
                            );
                }
            }

            var proxyInst = ProxyManager.Companion.getInstance();

            String mockServer = proxyConfig.mMockServer;
            var userPort = proxyConfig.mUserPort;
            var mask = proxyConfig.mMask;
            var startUp = proxyConfig.mStartUp;

            Objects.requireNonNull(proxyInst);
            Intrinsics.checkNotNullParameter(mockServer, "host");

            // Native config is pushed on a background task only after the native library has
            // loaded; otherwise only applyConfig and the preferences below receive the change.
            if (Aegon.nativeLoaded.get()) {
                TaskRunner.execute(() -> Aegon.nativeSetKProxyConfig(mockServer, userPort, mask));
            }

            Aegon.applyConfig(proxyInst.aegonConfig);

            var prefsHolder = ProxyPreferences.Companion;

            var prefs = prefsHolder.getInstance();
            // Records 2 as the selected proxy type; each later key ends in "2", so values for
            // different proxy types are stored apart, e.g. the host goes under hostKeyPrefix +
            // "2". Each write is applied asynchronously.
            EditorCompat.apply(prefs.preferences.edit().putInt(prefs.typeKey, 2));

            var prefsStartup = prefsHolder.getInstance();
            // The startup flag comes from the JSON; a missing "startup" key stores false.
            EditorCompat.apply(prefsStartup.preferences.edit().putBoolean(prefsStartup.startUpKeyPrefix + "2", startUp));

            var prefsHost = prefsHolder.getInstance();
            Objects.requireNonNull(prefsHost);
            Intrinsics.checkNotNullParameter(mockServer, "host");
            EditorCompat.apply(prefsHost.preferences.edit().putString(prefsHost.hostKeyPrefix + "2", mockServer));

            var prefsPort = prefsHolder.getInstance();
            EditorCompat.apply(prefsPort.preferences.edit().putInt(prefsPort.portKeyPrefix + "2", userPort));

            var prefsMask = prefsHolder.getInstance();
            EditorCompat.apply(prefsMask.preferences.edit().putInt(prefsMask.maskKeyPrefix + "2", mask));

            // Read before the update, so listeners receive the previous type as old and 2 as new.
            // From type 0 this resolver shows the "enabled" toast; a rescan while already on 2
            // passes equal values and shows nothing.
            var currentLevel = proxyInst.currentType;
            var listeners = proxyInst.listeners;
            if (listeners != null && !listeners.isEmpty()) {
                for (var entry : listeners.entrySet()) {
                    entry.getValue().onProxyHostChanged(currentLevel, 2);
                }
            }

            // Set only after notification; setting it earlier would make every listener see 2 to 2
            // and treat it as no change.
            proxyInst.currentType = 2;
        }

        // Every normal path ends here, closing the scanning activity and reporting the scan as
        // handled whether or not a proxy was configured.
        activity.finish();
        return true;
    }

    @Override
    public void onProxyHostChanged(int oldVersion, int newVersion) {
        // Equal types mean no change, so no toast is shown, which covers rescanning the same type.
        if (oldVersion == newVersion) {
            return;
        }
        // Only moves into or out of type 2 produce a toast; changes between two other types are
        // ignored.
        if (newVersion == 2) {
            ToastUtil.show(2131887156, "kdev 代理开启成功", false);
        } else if (oldVersion == 2) {
            ToastUtil.show(2131887156, "kdev 代理已关闭", false);
        }
    }

    @Override
    public String getActionName() {
        return "KoasProxy";
    }

    @Override
    public int getPriority() {
        return 667;
    }

    @Override
    public int getLevel() {
        // Level 2 matches the key this resolver registers under and the type written to
        // preferences.
        return 2;
    }

    /**
     * Gson fills fields by the JSON keys named in SerializedName, and absent keys keep Java
     * defaults. A missing isNeedBind is 0 and disables binding, and a missing mockServer is null,
     * so handle only closes the activity. For example, {"mockServer":"h","serverPort":8080} yields
     * port 8080, mask 0 and startup false.
     */
    public class ProxyConfig implements Serializable {
        public static final long serialVersionUID = 5808865111439051290L;
        @com.google.gson.annotations.SerializedName("serverPort")
        public int mUserPort;
        @com.google.gson.annotations.SerializedName("startup")
        public boolean mStartUp;
        @com.google.gson.annotations.SerializedName("mask")
        public int mMask;
        @com.google.gson.annotations.SerializedName("isNeedBind")
        public int mIsNeedBind;
        @com.google.gson.annotations.SerializedName("mockServer")
        public String mMockServer;
        @com.google.gson.annotations.SerializedName("keyParams")
        public String mKeyParams;
        @com.google.gson.annotations.SerializedName("bindRequestUrl")
        public String mBindRequestUrl;
    }
}
