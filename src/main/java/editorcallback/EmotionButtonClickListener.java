package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import emotion2.SingleClickListener;

/** The emotion button: opens the emotion panel in place of the keyboard, or goes back to the keyboard. */
public class EmotionButtonClickListener extends SingleClickListener {
    private final EmotionFloatEditorFragment mFragment;
    private final boolean mFromButton;

    public EmotionButtonClickListener(EmotionFloatEditorFragment fragment, boolean fromButton) {
        mFragment = fragment;
        mFromButton = fromButton;
    }

    @Override
    public void onSingleClick(View view) {
        if (mFromButton) {
            mFragment.resetFocusRequest();
        }
        mFragment.toggleEmotionPanel(!mFragment.isEmotionPanelShown());
    }
}
