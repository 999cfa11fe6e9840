package manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.widget.KwaiActionBar;

/**
 * The title bar of a web view's page (the action bar of its activity): the buttons the page puts on
 * it. The one place the bar has is its centre, the page title.
 */
public class TitleBarManager {
    private final YodaBaseWebView webView;

    public TitleBarManager(YodaBaseWebView webView) {
        this.webView = webView;
    }

    /** Puts the button in its place: the centre shows its title, or its text. */
    public void setButton(ButtonParams params) {
        KwaiActionBar bar = findBar();
        if (bar != null && params.mButtonId == ButtonParams.PositionId.CENTER) {
            bar.setTitle(TextUtils.isEmpty(params.mTitle) ? params.mText : params.mTitle);
        }
    }

    /** Takes the button in the params' place off the bar. */
    public void removeButton(ButtonParams params) {
        KwaiActionBar bar = findBar();
        if (bar != null && params.mButtonId == ButtonParams.PositionId.CENTER) {
            bar.setTitle("");
        }
    }

    private KwaiActionBar findBar() {
        Context context = webView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View bar = context instanceof Activity ? ((Activity) context).findViewById(R.id.title_root) : null;
        return bar instanceof KwaiActionBar ? (KwaiActionBar) bar : null;
    }
}
