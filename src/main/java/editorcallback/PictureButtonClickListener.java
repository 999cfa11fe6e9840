/*
 * Single-click handler that records the red dot as shown, hides it, then opens the picture picker
 * with the fragment's mediaCallback.
 */
package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import editorutil.CommentPictureRedDot;
import emotion2.SingleClickListener;

/** The picture button: opens the picture picker; the button's red dot goes for good. */
public class PictureButtonClickListener extends SingleClickListener {
    private final EmotionFloatEditorFragment mFragment;
    private final boolean mFromButton;

    public PictureButtonClickListener(EmotionFloatEditorFragment fragment, boolean fromButton) {
        mFragment = fragment;
        mFromButton = fromButton;
    }

    @Override
    public void onSingleClick(View view) {
        // Marked before the view check, so the dot is recorded as shown even when commentRedDot is
        // null.
        CommentPictureRedDot.INSTANCE.markShown();
        if (mFragment.commentRedDot != null) {
            mFragment.commentRedDot.setVisibility(View.GONE);
        }
        // The first argument is the negation of fromButton, so a listener built with fromButton
        // false passes true.
        mFragment.selectPicture(!mFromButton, mFragment.mediaCallback);
    }
}
