/*
 * Re-posts the given checker on the fragment's handler after the view's vertical layout changes.
 */
package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** When the editor moves or changes height, the keyboard poller runs again. */
public class EditorLayoutChangeListener implements View.OnLayoutChangeListener {
    private final EmotionFloatEditorFragment mFragment;
    private final Runnable mChecker;

    public EditorLayoutChangeListener(EmotionFloatEditorFragment fragment, Runnable checker) {
        mFragment = fragment;
        mChecker = checker;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // A change that is only horizontal, such as left going from 0 to 10 with top and bottom
        // unchanged, posts nothing.
        if (top != oldTop || bottom != oldBottom) {
            // Removing first leaves one pending run, so several changes within 50 ms run the
            // checker once, 50 ms after the last.
            mFragment.handler.removeCallbacks(mChecker);
            mFragment.handler.postDelayed(mChecker, 50L);
        }
    }
}
