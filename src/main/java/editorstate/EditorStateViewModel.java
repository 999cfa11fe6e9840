package editorstate;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The activity's editor state, which the page posts and its open editor follows. */
public class EditorStateViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    private final MutableLiveData<EditorState> mEditorState = new MutableLiveData<>();

    public MutableLiveData<EditorState> getEditorState() {
        return mEditorState;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The activity's one view model. */
        public EditorStateViewModel get(FragmentActivity activity) {
            return new ViewModelProvider(activity).get(EditorStateViewModel.class);
        }
    }
}
