package editorcallback;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows the emotion panel asked for, once the keyboard has had time to go. */
public class EmotionLayoutTask implements Runnable {
    private final EmotionFloatEditorFragment mFragment;

    public EmotionLayoutTask(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        EmotionFloatEditorFragment fragment = mFragment;
        if (!fragment.pendingShowEmotion || fragment.emotionLayout == null) {
            return;
        }
        fragment.pendingShowEmotion = false;
        fragment.mEmotionShowRequested = true;
        fragment.setEmotionPanelVisible(true);
    }
}
