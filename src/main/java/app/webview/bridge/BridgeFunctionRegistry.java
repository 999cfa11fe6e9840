/*
 * Exposes the methods that BridgeCenter reports for a web view's bridge context to the Yoda
 * function lookup. Both methods fetch the namespace-to-commands map again on each call, so they
 * follow whatever BridgeCenter currently reports.
 */
package app.webview.bridge;

import app.bridge.context.BridgeContext;
import appconfig.AppConfigHolder;
import app.webview.function.BridgeCenterFunction;
import app.yoda.bridge.FunctionInfo;
import app.yoda.bridge.YodaFunction;
import log.Logger2;
import app.yoda.profiling.FunctionProvider;

import com.kwai.bridge.BridgeCenter;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.velbeno.gifshow.webview.helper.BridgeContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeFunctionRegistry implements FunctionProvider {

    /**
     * One shared instance, returned for every namespace and command pair that matches.
     */
    @NotNull
    public final BridgeCenterFunction bridgeCenterFunction = new BridgeCenterFunction();

    @Override
    @NotNull
    public List<FunctionInfo> listFunctions(@Nullable YodaBaseWebView yodaBaseWebView) {
        // The bridge context is derived from the web view, which may be null, so the map depends
        // on the page making the call.
        BridgeContext context = BridgeContextHelper.getBridgeContext(yodaBaseWebView);
        Map<String, ? extends List<String>> methods = BridgeCenter.INSTANCE.getBridgeMethods(context);
        // Flattens the map into one FunctionInfo per command. For example, {"ui": ["a", "b"]}
        // yields ("ui", "a") and ("ui", "b").
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ? extends List<String>> entry : methods.entrySet()) {
            String key = entry.getKey();
            for (String str : entry.getValue()) {
                FunctionInfo info = new FunctionInfo(key, str);
                arrayList.add(info);
            }
        }
        return arrayList;
    }

    @Override
    @Nullable
    public YodaFunction findFunction(@Nullable YodaBaseWebView yodaBaseWebView, @NotNull String nameSpace, @NotNull String command) {
        Intrinsics.checkNotNullParameter(nameSpace, "nameSpace");
        Intrinsics.checkNotNullParameter(command, "command");
        BridgeContext context = BridgeContextHelper.getBridgeContext(yodaBaseWebView);
        Map<String, ? extends List<String>> methods = BridgeCenter.INSTANCE.getBridgeMethods(context);
        // A match needs both the namespace key and the command within its list; a null list counts
        // as no match.
        if (methods.containsKey(nameSpace)) {
            List<String> list = methods.get(nameSpace);
            boolean contains = false;
            if (list != null && list.contains(command)) {
                contains = true;
            }
            if (contains) {
                return this.bridgeCenterFunction;
            }
        }
        List<String> list2 = methods.get(nameSpace);
        // Joins with "/" between "[" and "]" and no item limit, so ["a", "b"] becomes "[a/b]"; it
        // is null when the namespace is absent.
        String joined = list2 != null ? kotlin.collections.CollectionsKt.joinToString(list2, "/", "[", "]", -1, "...", null) : null;
        YodaException exception = new YodaException(125004, "Yoda try to find function from BC fail [" + nameSpace + "." + command + "]. - " + joined);
        // The failure is logged only in debug builds; both branches return null, so callers see no
        // match either way.
        if (AppConfigHolder.CONFIG.isDebug()) {
            Logger2.logThrowable(exception);
            return null;
        }
        return null;
    }
}
