/*
 * Success consumer for a loaded video project: it shows the controller's cover view, resumes the
 * controller and then runs the runnable. The project value is only cast, never used, and the
 * runnable is called with no null check, so it must be non-null.
 */
package app.livephoto.preview;

import android.view.View;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.velbeno.gifshow.album.widget.preview.SdkVideoPlayerController;

import io.reactivex.functions.Consumer;

public final class VideoReadyCallback implements Consumer {
    public final SdkVideoPlayerController controller;
    public final Runnable runnable;

    public VideoReadyCallback(SdkVideoPlayerController ksAlbumVideoSDKPlayerController, Runnable runnable) {
        this.controller = ksAlbumVideoSDKPlayerController;
        this.runnable = runnable;
    }

    @Override
    public final void accept(Object obj) {
        SdkVideoPlayerController ksAlbumVideoSDKPlayerController = this.controller;
        Runnable runnable = this.runnable;
        EditorSdk2V2.VideoEditorProject project = (EditorSdk2V2.VideoEditorProject) obj;
        ksAlbumVideoSDKPlayerController.playerView.getCoverView().setVisibility(View.VISIBLE);
        ksAlbumVideoSDKPlayerController.resume();
        runnable.run();
    }
}
