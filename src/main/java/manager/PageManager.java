package manager;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.model5.QueryParams;
import model.TargetModel;

/**
 * A web view's page as the page drives it: its loading cover, and the target (the app's page)
 * that a link it asks about opens.
 */
public class PageManager {
    private final YodaBaseWebView webView;
    private View loadingView;

    public PageManager(YodaBaseWebView webView) {
        this.webView = webView;
    }

    /** The cover the page's container shows while the page loads. */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Answers the app's page (its class name) that opens the query's url; "" when none does. */
    public void queryTarget(QueryParams params, ValueCallback<TargetModel> callback) {
        TargetModel model = new TargetModel();
        if (!TextUtils.isEmpty(params.url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.url))
                    .setPackage(webView.getContext().getPackageName());
            ResolveInfo info = webView.getContext().getPackageManager().resolveActivity(intent, 0);
            model.mTarget = info != null && info.activityInfo != null ? info.activityInfo.name : "";
        }
        callback.onReceiveValue(model);
    }
}
