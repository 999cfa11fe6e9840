package app.activities;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

import app.hybrid.ViewDelegate;

/**
 * The activities feed page of ValmedexFenvaLioActivity, rendered into the screen's compose
 * container. The page engine that draws named pages is not part of this program, so the container
 * is kept with the page name and parameters and stays empty; the lifecycle calls have nothing to
 * forward to.
 */
public final class FenvaLioDelegate implements ViewDelegate {
    public final Activity activity;
    public FrameLayout container;
    public String pageName;
    public Map<String, ?> params;

    public FenvaLioDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Shows the named page in the container. */
    public void initComposeView(FrameLayout container, String pageName, Map<String, ?> params) {
        this.container = container;
        this.pageName = pageName;
        this.params = params;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        container = null;
    }

    @Override
    public void onBackPressed() {
    }
}
