package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Fits the editor to a fold screen as it folds and unfolds. */
public class FoldScreenAdaptPresenter extends PresenterV2 {
}
