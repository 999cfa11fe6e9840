package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The AI button: opens the page that makes a picture from the text, or closes it. */
public class AiButtonClickListener implements View.OnClickListener {
    private final EmotionFloatEditorFragment mFragment;

    public AiButtonClickListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        mFragment.setAigcPageVisible(!mFragment.isAigcShowing());
    }
}
