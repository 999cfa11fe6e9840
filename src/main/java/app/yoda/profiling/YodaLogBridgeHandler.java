/*
 * Bridge security policy, bound weakly to one web view, that decides which bridge APIs the page
 * may call. getAllowedApis builds the set from the global Yoda bridge handler, taking every API
 * when the policy is enabled or a namespace-filtered subset otherwise, and then adds the immune
 * APIs. isAllowed answers single calls, granting all of them when enabled and otherwise asking the
 * config manager about the namespace's permission. The yoda_log_bridge_add_immunity config flag
 * grows the immune set from three tool logging calls to six.
 */
package app.yoda.profiling;

import kotlin.collections.SetsKt;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import config.ConfigStore;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import appconfig.AppConfigHolder;
import bridgeapi.BridgeApi;
import bridgeapi.BridgeFunction;
import bridgeapi.BridgeSecurityPolicy;
import bridgeconfig.ConfigManagerHolder;
import kotlin.jvm.internal.Intrinsics;

public class YodaLogBridgeHandler
extends BridgeSecurityPolicy {
    /**
     * Held weakly so the policy does not keep a destroyed web view alive; once the reference is
     * cleared, getAllowedApis returns an empty set.
     */
    @NotNull
    public final WeakReference<YodaBaseWebView> webViewRef;

    public YodaLogBridgeHandler(@NotNull WeakReference<YodaBaseWebView> weakReference) {
        super();
        Intrinsics.checkParameterIsNotNull(weakReference, "webViewRef");
        this.webViewRef = weakReference;
    }

    @Override
    @NotNull
    public Set<BridgeApi> getImmuneApis() {
        ConfigStore defaults;
        // The flag is read on every call; a missing config store counts as off, and the default
        // passed for a missing flag is false.
        if ((defaults = AppConfigHolder.INSTANCE.getConfigStore()) != null && ConfigStore.DefaultImpls.getBoolean$default(defaults, (String)null, "yoda_log_bridge_add_immunity", false, (int)1, (Object)null)) {
            return SetsKt.setOf(new BridgeApi[]{new BridgeApi("tool", "getApiList"), new BridgeApi("tool", "sendRadarLog"), new BridgeApi("tool", "sendDialogFMPInfo"), new BridgeApi("tool", "sendSummarizedLog"), new BridgeApi("tool", "sendWebLog"), new BridgeApi("tool", "sendPerformanceLog")});
        }
        // These three are immune in both cases; the flag adds sendSummarizedLog, sendWebLog and
        // sendPerformanceLog.
        return SetsKt.setOf(new BridgeApi[]{new BridgeApi("tool", "getApiList"), new BridgeApi("tool", "sendRadarLog"), new BridgeApi("tool", "sendDialogFMPInfo")});
    }

    @Override
    @NotNull
    public Set<BridgeApi> getAllowedApis(@NotNull Map<String, ? extends Map<String, ? extends BridgeFunction>> map) {
        Intrinsics.checkParameterIsNotNull(map, "extra");
        YodaBaseWebView yodaBaseWebView = this.webViewRef.get();
        if (yodaBaseWebView != null) {
            Intrinsics.checkExpressionValueIsNotNull(yodaBaseWebView, "webViewRef.get() ?: return emptySet()");
            YodaBaseWebView webView = yodaBaseWebView;
            String currentNamespace = this.getNamespace();
            // A null or empty namespace grants nothing, not even the immune APIs.
            if (!(currentNamespace == null || currentNamespace.length() == 0)) {
                Yoda yoda = Yoda.get();
                Intrinsics.checkExpressionValueIsNotNull(yoda, "Yoda.get()");
                YodaBridgeHandler yodaBridgeHandler = yoda.getYodaBridgeHandler();
                // Without a global bridge handler nothing is granted, again including the immune
                // APIs.
                if (yodaBridgeHandler == null) {
                    return SetsKt.emptySet();
                }
                // Gathers the extra APIs and the web view's own APIs; LinkedHashSet drops
                // duplicates and keeps insertion order.
                LinkedHashSet<BridgeApi> linkedHashSet = new LinkedHashSet<BridgeApi>();
                linkedHashSet.addAll(yodaBridgeHandler.getExtraApis(map));
                linkedHashSet.addAll(yodaBridgeHandler.getWebViewApis(webView));
                LinkedHashSet<BridgeApi> allowedApis = new LinkedHashSet<BridgeApi>();
                // An enabled policy grants all known APIs plus the gathered ones; a disabled one
                // grants only what the filter allows for this namespace out of the gathered set.
                if (this.isEnabled()) {
                    allowedApis.addAll(yodaBridgeHandler.getAllApis());
                    allowedApis.addAll(linkedHashSet);
                } else {
                    String namespace = this.getNamespace();
                    Intrinsics.checkParameterIsNotNull(linkedHashSet, "extraInfo");
                    allowedApis.addAll(yodaBridgeHandler.getApiFilter().filterApis(namespace, linkedHashSet));
                }
                // Immune APIs are added after both branches, so the namespace filter can never
                // remove them.
                allowedApis.addAll(this.getImmuneApis());
                return allowedApis;
            }
            return SetsKt.emptySet();
        }
        return SetsKt.emptySet();
    }

    @Override
    public boolean isAllowed(@NotNull String namespace, @NotNull String command) {
        Intrinsics.checkParameterIsNotNull(namespace, "namespace");
        Intrinsics.checkParameterIsNotNull(command, "command");
        // When enabled, any namespace and command pair is allowed without further checks.
        if (this.isEnabled()) {
            return true;
        }
        String currentNamespace = this.getNamespace();
        // A disabled policy denies when its own namespace, the requested namespace or the command
        // is empty; for example isAllowed("tool", "") returns false without consulting the config
        // manager.
        if (!(currentNamespace == null || currentNamespace.length() == 0) && namespace.length() != 0 && command.length() != 0) {
            return ConfigManagerHolder.Companion.getInstance().hasPermission(this.getNamespace(), namespace, command);
        }
        return false;
    }
}
