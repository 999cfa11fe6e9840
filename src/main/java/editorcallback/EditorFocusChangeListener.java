package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import utility.ViewUtils;

/** When the editor gets the focus that showKeyboard asked for, the keyboard comes up. */
public class EditorFocusChangeListener implements View.OnFocusChangeListener {
    private final EmotionFloatEditorFragment mFragment;

    public EditorFocusChangeListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && mFragment.focusRequested) {
            ViewUtils.showSoftInput(view.getContext(), view, 100);
            mFragment.resetFocusRequest();
        }
    }
}
