package editorcallback;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows the floating @ panel once the editor's entry animation has run. */
public class AtFloatPanelTask implements Runnable {
    private final EmotionFloatEditorFragment mFragment;

    public AtFloatPanelTask(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        if (mFragment.isAdded()) {
            mFragment.atFloatPanelSubject.onNext(Boolean.TRUE);
        }
    }
}
