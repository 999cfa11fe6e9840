package webpage;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

/**
 * The status page of a web page with its own loading type: its error shows as the default one's.
 */
public class LoadingStatusPage extends DefaultStatusPage {
    public LoadingStatusPage(KwaiYodaWebViewFragment fragment, View hostView) {
        super(fragment, hostView);
    }
}
