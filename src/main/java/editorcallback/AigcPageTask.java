/*
 * Swaps the fragment's first bottom page for the second, hiding a visible emotion panel first, but
 * only while both pages exist and the fragment still reports the AIGC page as showing.
 */
package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows the AIGC page in place of the editor's first bottom page (and its emotion panel). */
public class AigcPageTask implements Runnable {
    private final EmotionFloatEditorFragment mFragment;

    public AigcPageTask(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        EmotionFloatEditorFragment fragment = mFragment;
        // Checked when the task runs, so a run that comes after the AIGC page was closed again
        // leaves the pages as they are.
        if (fragment.bottomPage1 == null || fragment.bottomPage2 == null || !fragment.isAigcShowing()) {
            return;
        }
        fragment.bottomPage2.setTag(null);
        if (fragment.emotionLayout != null && fragment.emotionLayout.getVisibility() == View.VISIBLE) {
            fragment.setEmotionPanelVisible(false);
        }
        fragment.bottomPage1.setVisibility(View.GONE);
        fragment.bottomPage2.setVisibility(View.VISIBLE);
    }
}
