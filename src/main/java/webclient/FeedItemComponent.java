package webclient;

import android.net.Uri;

import com.kuaishou.webkit.ValueCallback;
import com.kuaishou.webkit.WebChromeClient;
import com.kuaishou.webkit.WebView;

/**
 * The web client of a Yoda page: it keeps the page's file-chooser request and answers it with the
 * file chosen, or with nothing when the choice was cancelled.
 */
public class FeedItemComponent extends WebChromeClient {
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        onFileChooserCancelled();
        this.filePathCallback = filePathCallback;
        return true;
    }

    public void onFileChosen(Uri uri) {
        answer(new Uri[]{uri});
    }

    public void onFileChooserCancelled() {
        answer(null);
    }

    private void answer(Uri[] uris) {
        ValueCallback<Uri[]> callback = filePathCallback;
        filePathCallback = null;
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
    }
}
