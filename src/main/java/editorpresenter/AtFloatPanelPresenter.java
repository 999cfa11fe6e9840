package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Shows and hides the floating @ panel above the editor. */
public class AtFloatPanelPresenter extends PresenterV2 {
}
