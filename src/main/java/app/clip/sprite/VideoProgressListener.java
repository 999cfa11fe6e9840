/*
 * Turns player progress callbacks into VideoProgress intents and filters out small backward steps.
 * Each accepted update is written into the component's shared progress action, and that same
 * object is dispatched to the view model.
 */
package app.clip.sprite;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;

public final class VideoProgressListener implements OnProgressChangeListener {
    public final /* synthetic */ VideoPreviewComponent component;
    public final /* synthetic */ VideoPreviewComponent.VideoPreviewViewModel viewModel;

    public VideoProgressListener(
            VideoPreviewComponent videoPreviewComponent,
            VideoPreviewComponent.VideoPreviewViewModel videoPreviewViewModel) {
        this.component = videoPreviewComponent;
        this.viewModel = videoPreviewViewModel;
    }

    @Override  // com.kwai.video.wayne.player.listeners.OnProgressChangeListener
    public final void onVideoProgressChanged(Long l, Long l2) {
        if (PatchProxy.applyVoidTwoRefs(l, l2, this, VideoProgressListener.class, "1")) {
            return;
        }

        // Proceeds when progress moves forward, or when it jumps back by more than a third of the
        // duration. With duration 9000 and stored progress 8000, a callback at 500 (back 7500,
        // more than 3000) passes, while one at 7000 (back 1000) is dropped.
        if (l.longValue() - this.component.progress.getProgress() <= 0 && this.component.progress.getProgress() - l.longValue() <= l2.longValue() / 3) {
            return;
        }

        VideoPreviewComponent videoPreviewComponent = this.component;
        videoPreviewComponent.updateProgress(l.longValue(), l2.longValue());

        VideoPreviewComponent.VideoPreviewViewModel model = this.viewModel;
        VideoPreviewComponent.VideoPreviewViewModel.PreviewAction.VideoProgressAction videoProgressAction = this.component.progress;
        videoProgressAction.setProgress(l.longValue());
        videoProgressAction.setDuration(l2.longValue());
        model.dispatchIntent(videoProgressAction);
    }
}
