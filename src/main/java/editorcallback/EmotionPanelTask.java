package editorcallback;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows the emotion panel asked for (the AIGC editor's way, which a hide may still cancel). */
public class EmotionPanelTask implements Runnable {
    private final EmotionFloatEditorFragment mFragment;

    public EmotionPanelTask(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        EmotionFloatEditorFragment fragment = mFragment;
        if (fragment.emotionLayout == null) {
            return;
        }
        fragment.emotionLayout.setTag(null);
        if (!fragment.pendingShowEmotion) {
            return;
        }
        fragment.pendingShowEmotion = false;
        fragment.mEmotionShowRequested = true;
        fragment.setEmotionPanelVisible(true);
    }
}
