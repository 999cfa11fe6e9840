package com.velbeno.gifshow.webview;

import android.content.Intent;

/** Readies the intent of a web page opened for a link in its data. */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    /** The page is logged under the link it was opened for (e.g. ks://webauth/qq2.0). */
    public static void prepare(Intent intent) {
        if (intent.getData() != null) {
            intent.putExtra(KwaiWebViewActivity.KEY_PAGE, intent.getDataString());
        }
    }
}
