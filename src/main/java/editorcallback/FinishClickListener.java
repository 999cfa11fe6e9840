/*
 * Forwards the click straight to the fragment's onFinishClick without checking whether the button
 * is enabled, unlike the wrapper area's listener.
 */
package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The send button. */
public class FinishClickListener implements View.OnClickListener {
    private final EmotionFloatEditorFragment mFragment;

    public FinishClickListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        mFragment.onFinishClick();
    }
}
