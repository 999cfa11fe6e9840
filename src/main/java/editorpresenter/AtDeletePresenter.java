package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Deletes a whole mention at once when backspace reaches it. */
public class AtDeletePresenter extends PresenterV2 {
}
