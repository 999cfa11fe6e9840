/*
 * RxJava Action that stops in-page recording by setting the JavaScript variable recording to
 * false, but only while the weakly referenced web view is still reachable.
 */
package app.yoda.profiling;

import android.util.Log;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.EmptyValueCallback;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;

import app.utils.LogUtil2;

public final class RecordingStopTask
implements io.reactivex.functions.Action {
    public final WeakReference webViewRef;
    public final YodaBaseWebView webView;

    public RecordingStopTask(WeakReference weakReference, YodaBaseWebView yodaBaseWebView) {
        this.webViewRef = weakReference;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final void run() {
        WeakReference weakReference = this.webViewRef;
        YodaBaseWebView yodaBaseWebView = this.webView;
        // The weak reference serves only as the liveness check; the script then runs on the
        // strongly held webView field.
        if (((WebView)weakReference.get()) != null) {
            // Any throwable from evaluation is caught and logged, so this action never fails the
            // stream it runs in.
            try {
                yodaBaseWebView.evaluateJavascript("recording = false", EmptyValueCallback.INSTANCE);
            }
            catch (Throwable throwable) {
                LogUtil2.logError(Log.getStackTraceString(throwable));
            }
        }
    }
}
