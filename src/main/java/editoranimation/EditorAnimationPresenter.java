package editoranimation;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Animates the editor as the keyboard and panels come and go. */
public class EditorAnimationPresenter extends PresenterV2 {
    private final EmotionFloatEditorFragment mFragment;

    public EditorAnimationPresenter(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }
}
