package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The editor's layout tuning (switched off by the server with disableEditorOpt). */
public class EditorOptPresenter extends PresenterV2 {
}
