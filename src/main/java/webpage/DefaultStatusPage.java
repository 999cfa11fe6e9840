/*
 * Shows a full-size white "load failed" text over the page's host view. The cover is created on
 * the first error and reused after that.
 */
package webpage;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

/**
 * The web page's error status page: a cover over the page's view that says the page failed to load.
 */
public class DefaultStatusPage implements StatusPage {
    public final KwaiYodaWebViewFragment fragment;
    public final View hostView;
    public TextView errorView;

    public DefaultStatusPage(KwaiYodaWebViewFragment fragment, View hostView) {
        this.fragment = fragment;
        this.hostView = hostView;
    }

    @Override
    public void showError() {
        // Only a FrameLayout host can stack the cover over its content, so for any other host
        // showError does nothing.
        if (!(hostView instanceof FrameLayout)) {
            return;
        }
        // The cover is built and added only once, so later errors just make it visible again.
        if (errorView == null) {
            errorView = new TextView(hostView.getContext());
            errorView.setText(R.string.web_status_load_failed);
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            // Being clickable, the cover takes the taps that would otherwise reach the page
            // beneath it.
            errorView.setClickable(true);
            ((FrameLayout) hostView).addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
    }
}
