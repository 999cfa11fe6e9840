package container;

import android.view.View;

import com.kuaishou.krn.model.LaunchModel;

/** Shows or hides a KRN page's top bar, e.g. over its error view. */
public class KrnTopBarController {
    private final View errorView;
    private final LaunchModel launchModel;
    private final KrnViewHelper viewHelper;

    public KrnTopBarController(View errorView, LaunchModel launchModel, KrnViewHelper viewHelper) {
        this.errorView = errorView;
        this.launchModel = launchModel;
        this.viewHelper = viewHelper;
    }

    public void showTopBar() {
        viewHelper.getTopBar().setVisibility(View.VISIBLE);
        viewHelper.getTopBar().bringToFront();
    }

    public void hideTopBar() {
        viewHelper.getTopBar().setVisibility(View.GONE);
    }
}
