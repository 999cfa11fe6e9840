/*
 * Single source that builds a muted video editor project from a live photo's video and hands it to
 * the SDK player controller. On subscribe it first runs the optional runnable, then requires the
 * media to be an AlbumMedia that the media repository reports as selected. Only then does it
 * create the project from the live-photo video path, give it one dark margin and padding colour,
 * set it on the controller and emit it. Any other media ends the Single with an error.
 */
package app.livephoto.preview;

import app.media.MediaItem;
import app.startup2.LogOptFlag;

import com.kwai.video.norsatra2.NorsaTra2InternalErrorException;
import com.kwai.video.norsatra2.NorsaTra2Utils;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.minecraft.model.nano.Minecraft;
import com.velbeno.gifshow.album.widget.preview.SdkVideoPlayerController;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;
import io.reactivex.SingleEmitter;
import util.MainThreadRunner;

import java.io.IOException;

public final class LivePhotoLoader implements io.reactivex.SingleOnSubscribe {
    public final SdkVideoPlayerController controller;
    public final Runnable runnable;
    public final MediaItem media;

    public LivePhotoLoader(SdkVideoPlayerController ksAlbumVideoSDKPlayerController, Runnable runnable, MediaItem mediaItem) {
        this.controller = ksAlbumVideoSDKPlayerController;
        this.runnable = runnable;
        this.media = mediaItem;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws NorsaTra2InternalErrorException, IOException {
        SdkVideoPlayerController ksAlbumVideoSDKPlayerController = this.controller;
        Runnable runnable = this.runnable;
        MediaItem mediaItem = this.media;
        // The runnable may be null; when given, it runs on the subscribing thread before any
        // loading work.
        if (runnable != null) {
            runnable.run();
        }
        long currentTimeMillis = System.currentTimeMillis();
        KLogger.info("KsAlbumVideoSDKPlayerController", "loadLivePhoto START, media=" + mediaItem);
        if (mediaItem instanceof AlbumMedia) {
            // An AlbumMedia that is not selected ends in a RuntimeException; any other media type
            // ends in an IllegalArgumentException below.
            if (AlbumEventTracker.instance.getMediaRepository().isSelected((AlbumMedia) mediaItem)) {
                EditorSdk2V2.VideoEditorProject createProjectWithFile = EditorSdk2UtilsV2.createProjectWithFile(((AlbumMedia) mediaItem).getLivePhotoVideoPath());
                // Margin and padding share one opaque colour with each RGB channel at 0.07.
                Minecraft.Color createRGBAColor = NorsaTra2Utils.createRGBAColor(0.07f, 0.07f, 0.07f, 1.0f);
                createProjectWithFile.setMarginColor(createRGBAColor);
                createProjectWithFile.setPaddingColor(createRGBAColor);
                // Mute flags are set here only, not in the plain video loader.
                createProjectWithFile.setMuteFlags(1);
                // The project is set on the controller before success is emitted, so subscribers
                // receive a project already in place.
                ksAlbumVideoSDKPlayerController.setProjectAndUpdate(createProjectWithFile, false);
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("KsAlbumVideoSDKPlayerController", "loadLivePhoto SUCCESS, media=" + mediaItem + ", cost=" + MainThreadRunner.costSince(currentTimeMillis));
                }
                emitter.onSuccess(createProjectWithFile);
                return;
            }
            emitter.onError(new RuntimeException("loadLivePhoto decodeLivephoto FAILED, media=" + mediaItem));
            return;
        }
        emitter.onError(new IllegalArgumentException("media is NOT QMedia, media=" + mediaItem));
    }
}
