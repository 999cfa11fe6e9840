/*
 * Runnable that shows the @ guide toast from the fragment's string resources.
 */
package editorcallback;

import com.kwai.kling.R;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import toast.ToastHelper;

/** Tells the user, once, that "@" mentions a friend. */
public class AtGuideTipsTask implements Runnable {
    private final EmotionFloatEditorFragment mFragment;

    public AtGuideTipsTask(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        // Skips the toast unless the fragment is still attached, which getString needs, and the @
        // button exists and is shown with all its parents visible.
        if (mFragment.isAdded() && mFragment.atButton != null && mFragment.atButton.isShown()) {
            ToastHelper.show(mFragment.getString(R.string.emotion_editor_at_guide_tips));
        }
    }
}
