package editorcallback;

import androidx.lifecycle.Observer;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import editorstate.EditorState;

/** Closes the editor when its page asks for it through the activity's editor state. */
public class EditorStateObserver implements Observer<EditorState> {
    private final EmotionFloatEditorFragment mFragment;

    public EditorStateObserver(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onChanged(EditorState state) {
        if (state != null && state.mClose && mFragment.isAdded()) {
            mFragment.dismissAllowingStateLoss();
        }
    }
}
