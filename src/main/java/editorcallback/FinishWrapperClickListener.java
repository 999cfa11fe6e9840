package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The room around the send button sends too, while the button shows and is enabled. */
public class FinishWrapperClickListener implements View.OnClickListener {
    private final EmotionFloatEditorFragment mFragment;

    public FinishWrapperClickListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View finishButton = mFragment.finishButton;
        if (finishButton != null && finishButton.isEnabled()) {
            mFragment.onFinishClick();
        }
    }
}
