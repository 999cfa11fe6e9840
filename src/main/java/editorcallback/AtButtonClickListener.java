/*
 * Single-click handler that passes the @ action to the fragment's onAtButtonClick.
 */
package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import emotion2.SingleClickListener;

/** The @ button: opens the user picker (or the @ panel), as typing "@" does. */
public class AtButtonClickListener extends SingleClickListener {
    private final EmotionFloatEditorFragment mFragment;
    private final boolean mFromButton;

    public AtButtonClickListener(EmotionFloatEditorFragment fragment, boolean fromButton) {
        mFragment = fragment;
        mFromButton = fromButton;
    }

    @Override
    public void onSingleClick(View view) {
        // Only the button path clears atInputTriggered before the call; with fromButton false the
        // flag keeps whatever value it had.
        if (mFromButton) {
            mFragment.atInputTriggered = false;
        }
        mFragment.onAtButtonClick();
    }
}
