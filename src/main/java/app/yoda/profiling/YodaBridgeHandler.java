package app.yoda.profiling;

import androidx.annotation.NonNull;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.yoda.bridge.FunctionInfo;
import jsbridge.ApiInfo;
import jsbridge.BridgeFunction;

/**
 * The web container's own page functions by namespace and command, and whether the app has
 * finished registering them (ready).
 */
public class YodaBridgeHandler {
    private final ConcurrentHashMap<String, Map<String, BridgeFunction>> functions = new ConcurrentHashMap<>();

    public volatile boolean ready;

    /** Adds a function; one registered again under the same names replaces the one before. */
    public void registerFunction(@NonNull String nameSpace, @NonNull String command, @NonNull BridgeFunction function) {
        functions.computeIfAbsent(nameSpace, key -> new ConcurrentHashMap<>()).put(command, function);
    }

    /** The function registered under the namespace and command; null when there is none. */
    public BridgeFunction getFunction(@NonNull String nameSpace, @NonNull String command) {
        Map<String, BridgeFunction> commands = functions.get(nameSpace);
        return commands != null ? commands.get(command) : null;
    }

    /** The APIs of the functions registered here. */
    @NonNull
    public List<ApiInfo> getGlobalApis() {
        return getExtraApis(functions);
    }

    /** The APIs of the given functions, by namespace and command. */
    @NonNull
    public List<ApiInfo> getExtraApis(@NonNull Map<String, ? extends Map<String, ? extends BridgeFunction>> extra) {
        List<ApiInfo> apis = new ArrayList<>();
        for (Map.Entry<String, ? extends Map<String, ? extends BridgeFunction>> entry : extra.entrySet()) {
            for (String command : entry.getValue().keySet()) {
                apis.add(new ApiInfo(entry.getKey(), command));
            }
        }
        return apis;
    }

    /** The APIs the custom function registries list for the web view. */
    @NonNull
    public List<ApiInfo> getWebViewApis(@NonNull YodaBaseWebView webView) {
        List<ApiInfo> apis = new ArrayList<>();
        for (FunctionProvider registry : Yoda.get().getCustomFunctionRegistries()) {
            for (FunctionInfo info : registry.listFunctions(webView)) {
                apis.add(new ApiInfo(info.nameSpace, info.command));
            }
        }
        return apis;
    }
}
