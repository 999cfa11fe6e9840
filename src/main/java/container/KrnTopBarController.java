/*
 * Shows and hides the back button that a KrnViewHelper built, working through the helper it is
 * given.
 */
package container;

import android.view.View;

import krn.memory.KrnLaunchModel;

/** Shows or hides a KRN page's top bar, e.g. over its error view. */
public class KrnTopBarController {
    private final View errorView;
    private final KrnLaunchModel launchModel;
    private final KrnViewHelper viewHelper;

    public KrnTopBarController(View errorView, KrnLaunchModel launchModel, KrnViewHelper viewHelper) {
        this.errorView = errorView;
        this.launchModel = launchModel;
        this.viewHelper = viewHelper;
    }

    public void showTopBar() {
        viewHelper.getTopBar().setVisibility(View.VISIBLE);
        // Moves the button to the end of its parent's children, so it draws above siblings such as
        // the error view.
        viewHelper.getTopBar().bringToFront();
    }

    public void hideTopBar() {
        viewHelper.getTopBar().setVisibility(View.GONE);
    }
}
