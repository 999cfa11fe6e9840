package editorcallback;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import common.Callbacks;

/** An emotion picked on the panel goes with the comment (null takes it off). */
public class EmotionSelectedCallback implements Callbacks.ValueCallback<EmotionInfo> {
    private final EmotionFloatEditorFragment mFragment;

    public EmotionSelectedCallback(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void apply(EmotionInfo emotionInfo) {
        mFragment.emotionInfo = emotionInfo;
        FinishButtonState.refresh(mFragment);
    }
}
