package app.yoda.profiling;

import ci2.l1_2;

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
import zi2.l0_2;

public class YodaLogBridgeHandler
extends BridgeSecurityPolicy {
    @NotNull
    public final WeakReference<YodaBaseWebView> webViewRef;

    public YodaLogBridgeHandler(@NotNull WeakReference<YodaBaseWebView> weakReference) {
        super();
        l0_2.q(weakReference, "webViewRef");
        this.webViewRef = weakReference;
    }

    @Override
    @NotNull
    public Set<BridgeApi> getImmuneApis() {
        ConfigStore defaults;
        if ((defaults = AppConfigHolder.INSTANCE.getConfigStore()) != null && ConfigStore.DefaultImpls.getBoolean$default(defaults, (String)null, "yoda_log_bridge_add_immunity", false, (int)1, (Object)null)) {
            return l1_2.u(new BridgeApi[]{new BridgeApi("tool", "getApiList"), new BridgeApi("tool", "sendRadarLog"), new BridgeApi("tool", "sendDialogFMPInfo"), new BridgeApi("tool", "sendSummarizedLog"), new BridgeApi("tool", "sendWebLog"), new BridgeApi("tool", "sendPerformanceLog")});
        }
        return l1_2.u(new BridgeApi[]{new BridgeApi("tool", "getApiList"), new BridgeApi("tool", "sendRadarLog"), new BridgeApi("tool", "sendDialogFMPInfo")});
    }

    @Override
    @NotNull
    public Set<BridgeApi> getAllowedApis(@NotNull Map<String, ? extends Map<String, ? extends BridgeFunction>> map) {
        l0_2.q(map, "extra");
        YodaBaseWebView yodaBaseWebView = this.webViewRef.get();
        if (yodaBaseWebView != null) {
            l0_2.h(yodaBaseWebView, "webViewRef.get() ?: return emptySet()");
            YodaBaseWebView webView = yodaBaseWebView;
            String currentNamespace = this.getNamespace();
            if (!(currentNamespace == null || currentNamespace.length() == 0)) {
                Yoda yoda = Yoda.get();
                l0_2.h(yoda, "Yoda.get()");
                YodaBridgeHandler yodaBridgeHandler = yoda.getYodaBridgeHandler();
                if (yodaBridgeHandler == null) {
                    return l1_2.k();
                }
                LinkedHashSet<BridgeApi> linkedHashSet = new LinkedHashSet<BridgeApi>();
                linkedHashSet.addAll(yodaBridgeHandler.getExtraApis(map));
                linkedHashSet.addAll(yodaBridgeHandler.getWebViewApis(webView));
                LinkedHashSet<BridgeApi> allowedApis = new LinkedHashSet<BridgeApi>();
                if (this.isEnabled()) {
                    allowedApis.addAll(yodaBridgeHandler.getAllApis());
                    allowedApis.addAll(linkedHashSet);
                } else {
                    String namespace = this.getNamespace();
                    l0_2.q(linkedHashSet, "extraInfo");
                    allowedApis.addAll(yodaBridgeHandler.getApiFilter().filterApis(namespace, linkedHashSet));
                }
                allowedApis.addAll(this.getImmuneApis());
                return allowedApis;
            }
            return l1_2.k();
        }
        return l1_2.k();
    }

    @Override
    public boolean isAllowed(@NotNull String namespace, @NotNull String command) {
        l0_2.q(namespace, "namespace");
        l0_2.q(command, "command");
        if (this.isEnabled()) {
            return true;
        }
        String currentNamespace = this.getNamespace();
        if (!(currentNamespace == null || currentNamespace.length() == 0) && namespace.length() != 0 && command.length() != 0) {
            return ConfigManagerHolder.Companion.getInstance().hasPermission(this.getNamespace(), namespace, command);
        }
        return false;
    }
}
