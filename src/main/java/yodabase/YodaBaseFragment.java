package yodabase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kwai.yoda.bridge.YodaBaseWebView;

import webclient.FeedItemComponent;

/**
 * A Yoda page inside its activity: it finds (makes) the page's web view, gives it the page's web
 * client and loads the url. A file chosen for the page (request 200) goes to the web client.
 */
public abstract class YodaBaseFragment {
    public static final int REQUEST_FILE_CHOOSER = 200;

    private final Activity activity;
    public YodaBaseWebView mWebView;

    public YodaBaseFragment(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public abstract YodaBaseWebView findWebView();

    public abstract FeedItemComponent getWebClient();

    /** Makes the web view and loads the url; false when no web view could be made. */
    public boolean load(String url) {
        mWebView = findWebView();
        if (mWebView == null) {
            return false;
        }
        mWebView.setWebChromeClient(getWebClient());
        mWebView.loadUrl(url);
        return true;
    }

    /** Whether the page took the activity result. */
    public boolean interceptActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || mWebView == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            getWebClient().onFileChosen(data.getData());
        } else {
            getWebClient().onFileChooserCancelled();
        }
        return true;
    }
}
