/*
 * Contract for the object that hosts the web bridge for a page. It is set up through init with the
 * activity, web view, page view and event channel, and then holds extras, a feature toggle and a
 * result callback, and shows progress.
 */
package app.webview.bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.webview.helper.event.JsNativeEventCommunication;
import com.velbeno.gifshow.webview.view.WebPageView;

import java.util.Map;

import app.webkit.bridge.WebFeatureToggle;

public interface WebBridgeHost {

    /**
     * Takes the activity, web view, page view and native event channel that the other getters
     * later return.
     */
    void init(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull YodaBaseWebView webView, WebPageView page, JsNativeEventCommunication event);

    WebPageView getPageView();

    Map<String, Object> getExtras();

    void setExtras(Map<String, Object> map);

    JsNativeEventCommunication getNativeEventCommunication();

    WebFeatureToggle getFeatureToggle();

    void setFeatureToggle(WebFeatureToggle toggle);

    /**
     * The consumer receives the ProgressFragment, which is also returned.
     */
    ProgressFragment showProgress(io.reactivex.functions.Consumer<ProgressFragment> fragmentConsumer);

    WebViewFragment.ResultCallback getResultCallback();

    void setResultCallback(WebViewFragment.ResultCallback callback);
}
