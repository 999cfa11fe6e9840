package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Suggests words as the user types in the float editor. */
public class AssociativePresenter extends PresenterV2 {
}
