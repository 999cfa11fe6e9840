/*
 * Applies a web page's status bar request to its activity. applyStatusBarStyle picks a background
 * color from the params and then calls applyStatusBarPosition. That method records the position on
 * the web view's runtime state and switches between the fixed, full-screen "none" and default
 * layouts. The position step acts only inside KwaiYodaWebViewActivity and only for a non-empty
 * position.
 */
package webview.yoda.glue;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import statusbar.StatusBarUtils;
import app.switchconfig.FullScreenHelper;
import app.utils.ColorUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import yoda.params.StatusBarParams;
import yoda.statusbar.StatusBarController;

public class StatusBarStyler implements StatusBarController {
    public Activity activity;
    public YodaBaseWebView webView;

    public StatusBarStyler(Activity activity, YodaBaseWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public void applyStatusBarStyle(StatusBarParams style) {
        // The color stays 0 when neither a valid explicit color nor the dark type is given; a
        // valid explicit color takes priority over the dark type.
        int backgroundColor = 0;
        if (style.mBackgroundColor != null && ColorUtils.isValidColor(style.mBackgroundColor)) {
            backgroundColor = Color.parseColor(style.mBackgroundColor);
        } else if ("dark".equals(style.mStatusBarColorType)) {
            Window window = activity.getWindow();
            // With no window, the whole request is skipped, the position step included.
            if (window == null) {
                return;
            }
            int uiVisibility = window.getDecorView().getSystemUiVisibility();
            backgroundColor = Color.parseColor("#19191E");
            window.setStatusBarColor(Color.parseColor("#19191E"));
            // Applies a fixed mask to the current visibility flags and writes them back, so flags
            // outside that mask keep their values.
            window.getDecorView().setSystemUiVisibility(uiVisibility & (-8193));
        }
        applyStatusBarPosition(style.mPosition, backgroundColor, style.mStatusBarColorType);
    }


    public void applyStatusBarPosition(String pageAction, int backgroundColor, String statusBarDisplayType) {
        if (!(activity instanceof KwaiYodaWebViewActivity)) {
            return;
        }
        if (TextUtils.isEmpty(pageAction)) {
            return;
        }

        webView.getRunTimeState().setStatusBarPosition(pageAction);

        switch (pageAction) {
            case "fixed":
                FullScreenHelper.setFullScreen(activity.getWindow(), false);
                if ("dark".equals(statusBarDisplayType)) {
                    StatusBarUtils.setStatusBar(activity, 0, true, true);
                } else {
                    StatusBarUtils.setStatusBar(activity, 0, false, true);
                }
                // The fixed and none layouts both reset the content view's padding to zero; the
                // default layout leaves the padding as it is.
                clearContentPadding(activity);
                break;
            case "none":
                FullScreenHelper.setFullScreen(activity.getWindow(), true);
                clearContentPadding(activity);
                break;
            case "default":
                boolean showDarkText = false;
                // The flag passed on is true for any type other than "light", null included; for
                // example, "dark" gives true and "light" gives false.
                if (!"light".equals(statusBarDisplayType)) {
                    showDarkText = true;
                }
                StatusBarUtils.setStatusBar(activity, backgroundColor, showDarkText, false);
                FullScreenHelper.setFullScreen(activity.getWindow(), false);
                break;
            default:
                break;
        }
    }

    public final void clearContentPadding(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        contentView.setPadding(0, 0, 0, 0);
    }

}
