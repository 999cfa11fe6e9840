/*
 * Decides which bridge APIs a web view may call. getApiList gathers the global, extra and web-view
 * APIs from Yoda's bridge handler. It keeps all of them when the namespace is in the
 * getTrustedHosts list, and otherwise only those isApiAllowed accepts. It then adds the built-in
 * APIs. The result is empty when the web view is gone, the namespace is empty or no handler
 * exists.
 */
package webview.yoda;

import app.yoda.profiling.YodaBridgeHandler;
import app.yoda.profiling.YodaSecurityGuard;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jsbridge.ApiInfo;
import jsbridge.BridgeFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public class BridgeWhitelistGuard extends YodaSecurityGuard {
    public BridgeWhitelistGuard(@NotNull WeakReference<YodaBaseWebView> webViewRef) {
        super(webViewRef);
        Intrinsics.checkNotNullParameter(webViewRef, "webViewRef");
    }

    @Override
    @NotNull
    public Set<ApiInfo> getApiList(@NotNull Map<String, ? extends Map<String, ? extends BridgeFunction>> extra) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        // The view is held weakly and may already be collected; that case yields an empty set.
        YodaBaseWebView webView = this.webViewRef.get();
        if (webView == null) {
            return SetsKt.emptySet();
        }
        CharSequence namespace = getNamespace();
        if (namespace == null || namespace.length() == 0) {
            return SetsKt.emptySet();
        }
        YodaBridgeHandler yodaBridgeHandler = Yoda.get().getYodaBridgeHandler();
        if (yodaBridgeHandler == null) {
            return SetsKt.emptySet();
        }
        // The LinkedHashSet drops duplicates between the extra and web-view APIs and keeps their
        // insertion order.
        Set extraSet = new LinkedHashSet();
        extraSet.addAll(yodaBridgeHandler.getExtraApis(extra));
        extraSet.addAll(yodaBridgeHandler.getWebViewApis(webView));
        Set resultSet = new LinkedHashSet();
        // trusted hosts get every api, others only the allowed ones
        if (isEnabled()) {
            resultSet.addAll(yodaBridgeHandler.getGlobalApis());
            resultSet.addAll(extraSet);
        } else {
            // In this list an API found in both the global and extra collections is tested twice,
            // but resultSet still keeps one copy.
            ArrayList list = new ArrayList();
            list.addAll(yodaBridgeHandler.getGlobalApis());
            list.addAll(extraSet);

            for (ApiInfo apiInfo : (ArrayList<ApiInfo>) list) {
                if (isApiAllowed(apiInfo.namespace, apiInfo.command)) {
                    resultSet.add(apiInfo);
                }
            }
        }
        // Built-in APIs are added in both branches without going through isApiAllowed.
        resultSet.addAll(getBuiltInApis());
        return resultSet;
    }

    @Override
    @NotNull
    public Set<ApiInfo> getBuiltInApis() {
        return SetsKt.setOf(new ApiInfo[]{new ApiInfo("tool", "getApiList"), new ApiInfo("tool", "sendRadarLog"), new ApiInfo("KwaiAdThird", "callAdBridge")});
    }

    @Override
    @NotNull
    public List<String> getTrustedHosts() {
        // A new list is built on each call.
        return CollectionsKt.arrayListOf(new String[]{"site01.example", "site02.example", "site03.example", "site04.example", "site05.example", "site06.example", "site07.example", "site08.example", "site09.example", "site10.example", "site11.example", "site12.example", "site13.example", "site14.example", "site15.example", "site16.example", "site17.example"});
    }

    @Override
    public boolean isEnabled() {
        CharSequence namespace = getNamespace();
        if (namespace == null || namespace.length() == 0) {
            return false;
        }
        List iter = this.getTrustedHosts();
        String element = getNamespace();
        // This is an exact, case-sensitive match: namespace "site03.example" is in the list,
        // "Site03.example" is not.
        return CollectionsKt.contains(iter, element);
    }

    @Override
    public boolean isApiAllowed(@NotNull String namespace, @NotNull String command) {
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        Intrinsics.checkNotNullParameter(command, "command");
        // The "KwaiAdThird" namespace is accepted in any letter case for every command; other
        // namespaces fall back to the parent's rule.
        if (StringsKt.equals("KwaiAdThird", namespace, true)) {
            return true;
        }
        return super.isApiAllowed(namespace, command);
    }
}
