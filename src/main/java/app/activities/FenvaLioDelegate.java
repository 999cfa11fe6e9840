package app.activities;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

import app.hybrid.ViewDelegate;
import da0.KcmpPresenter;

/**
 * The activities feed page of ValmedexFenvaLioActivity, rendered into the screen's compose
 * container by the cross-platform page engine's presenter, which follows the screen's lifecycle.
 */
public final class FenvaLioDelegate implements ViewDelegate {
    public final Activity activity;
    public final KcmpPresenter presenter;
    public FrameLayout container;
    public String pageName;
    public Map<String, ?> params;

    public FenvaLioDelegate(Activity activity) {
        this.activity = activity;
        this.presenter = new KcmpPresenter(activity);
    }

    /** Shows the named page in the container. */
    public void initComposeView(FrameLayout container, String pageName, Map<String, ?> params) {
        this.container = container;
        this.pageName = pageName;
        this.params = params;
        presenter.render(container, pageName, params);
    }

    @Override
    public void onResume() {
        presenter.onResumed();
    }

    @Override
    public void onPause() {
        presenter.onPaused();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroyed();
        container = null;
    }

    @Override
    public void onBackPressed() {
        presenter.handleBack();
    }
}
