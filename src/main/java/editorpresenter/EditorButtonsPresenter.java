package editorpresenter;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The row of editor buttons under the input, when the editor uses it. */
public class EditorButtonsPresenter extends PresenterV2 {
    private final BaseEditorFragment.Arguments mArguments;

    public EditorButtonsPresenter(BaseEditorFragment.Arguments arguments) {
        mArguments = arguments;
    }
}
