package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Keeps the room of the keyboard for the inline emotion panel. */
public class PlaceholderPanelPresenter extends PresenterV2 {
}
