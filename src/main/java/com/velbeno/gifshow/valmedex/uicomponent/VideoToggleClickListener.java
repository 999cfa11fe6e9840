/*
 * Starts or pauses the item component's video view on click, choosing by whether the view reports
 * it has started. Unlike PlayerToggleClickListener, no playing flag is recorded, so the view alone
 * holds the state.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoToggleClickListener implements View.OnClickListener {
    public final ValmeDexImageVideoItemComponent component;

    public VideoToggleClickListener(ValmeDexImageVideoItemComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, VideoToggleClickListener.class, "1")) {
            PostCoverVideoView videoView = this.component.videoView;
            if (videoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                videoView = null;
            }

            // isStarted is read once to pick the branch. The field is read again inside each
            // branch, and any of these reads throws if the video view was never set.
            if (videoView.isStarted()) {
                videoView = this.component.videoView;
                if (videoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    videoView = null;
                }

                videoView.pausePlayback();
            } else {
                videoView = this.component.videoView;
                if (videoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    videoView = null;
                }

                videoView.startPlayback();
            }
        }

    }
}
