/*
 * Intent factory that holds Yoda web view parameters; createIntent returns null for every context
 * and class key, so callers never get an intent from it.
 */
package webview.yoda.glue;

import android.content.Context;
import android.content.Intent;

import app.exception.IntentFactory;

import com.velbeno.gifshow.webview.yoda.YodaWebViewParams;

public class YodaIntentFactory implements IntentFactory {

    public YodaIntentFactory(YodaWebViewParams params) {
        webViewParams = params;
    }

    @Override
    public Intent createIntent(Context context, String classKey) {
        return null;
    }

    public final YodaWebViewParams webViewParams;

}
