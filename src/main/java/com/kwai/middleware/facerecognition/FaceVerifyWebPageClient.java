package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.webkit.ValueCallback;
import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.BackOrCloseRunnable;
import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;
import verification.VerifyExtras;
import webclient.FeedItemComponent;
import webpage.LipSyncPresenter;
import yodabase.YodaBaseFragment;

/**
 * The web client of a verify page: the page's file choice goes through the listener's chooser
 * intent when it has one; going back leaves the page's history first, then closes the page, which
 * tells the listener the verification failed (-1).
 */
public class FaceVerifyWebPageClient extends FeedItemComponent {
    public final Activity activity;
    public final WebView webView;
    public final VerifyHost faceListener;
    public final VerifyExtras resultReporter;
    public Intent resultIntent;

    public FaceVerifyWebPageClient(Activity activity, YodaBaseWebView webView, VerifyHost faceListener,
            LipSyncPresenter pageContext) {
        this.activity = activity;
        this.webView = webView;
        this.faceListener = faceListener;
        this.resultReporter = pageContext.extras;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        super.onShowFileChooser(webView, filePathCallback, params);
        Intent intent = resultIntent;
        if (intent == null) {
            String[] types = params == null ? null : params.getAcceptTypes();
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(types != null && types.length > 0 && !TextUtils.isEmpty(types[0]) ? types[0] : "*/*");
        }
        activity.startActivityForResult(intent, YodaBaseFragment.REQUEST_FILE_CHOOSER);
        return true;
    }

    /** The page closes: a file choice it still waits for is answered with nothing. */
    public void onClose() {
        FaceLogger.logInfo("verify page closed");
        onFileChooserCancelled();
    }

    /** Back (the back key or the title bar's close) on the main thread. */
    public void backOrClose() {
        activity.runOnUiThread(new BackOrCloseRunnable(this));
    }
}
