package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.List;

import app.yoda.bridge.FunctionInfo;
import app.yoda.bridge.YodaFunction;

/**
 * Page functions the web container takes from outside its own registry: the ones a page may call,
 * and the function for a namespace and command (null when it has none).
 */
public interface FunctionProvider {
    List<FunctionInfo> listFunctions(YodaBaseWebView webView);

    YodaFunction findFunction(YodaBaseWebView webView, String nameSpace, String command);
}
