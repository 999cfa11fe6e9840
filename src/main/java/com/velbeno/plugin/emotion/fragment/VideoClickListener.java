/*
 * The click marks the editor as selecting a video and leaving for another page, hides the emotion
 * panel, and then opens the selector. The selector's callback forwards the result to the editor's
 * media callback.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

import picture.PictureSelector;

/** The video button: opens the picker for one clip, which the editor then attaches. */
public class VideoClickListener implements View.OnClickListener {
    private final EmotionFloatEditorFragment mFragment;

    public VideoClickListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EmotionFloatEditorFragment fragment = mFragment;
        // With no activity the fragment is detached, so no flag is set and no picker opens.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.videoSelecting = true;
        fragment.setJumpOtherPage(true);
        fragment.setEmotionPanelVisible(false);
        PictureSelector.getInstance().select(fragment.getActivity(), 1, "feed_comment_video_select",
                new PictureSelectCallback(fragment, fragment.mediaCallback, false));
    }
}
