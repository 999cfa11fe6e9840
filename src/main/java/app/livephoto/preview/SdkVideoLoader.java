/*
 * Single source that builds a video editor project from a media item's path and hands it to the
 * SDK player controller. On subscribe it runs the optional runnable, creates the project from
 * getPathWithExtraMedia, gives it one dark margin and padding colour, sets it on the controller
 * and emits it. Unlike the live-photo loader it checks neither media type nor selection, and when
 * the log flag is set it logs the elapsed time after each stage.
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
import com.velbeno.utility.KLogger;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import util.MainThreadRunner;

public final class SdkVideoLoader implements io.reactivex.SingleOnSubscribe {
    public final SdkVideoPlayerController controller;
    public final Runnable runnable;
    public final MediaItem media;

    public SdkVideoLoader(SdkVideoPlayerController ksAlbumVideoSDKPlayerController, Runnable runnable, MediaItem mediaItem) {
        this.controller = ksAlbumVideoSDKPlayerController;
        this.runnable = runnable;
        this.media = mediaItem;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws NorsaTra2InternalErrorException, IOException {
        SdkVideoPlayerController ksAlbumVideoSDKPlayerController = this.controller;
        Runnable runnable = this.runnable;
        MediaItem mediaItem = this.media;
        if (runnable != null) {
            runnable.run();
        }
        // The start time is taken after the runnable, so the logged costs cover only project
        // creation and setup.
        long currentTimeMillis = System.currentTimeMillis();
        KLogger.info("KsAlbumVideoSDKPlayerController", "videoLoader() start, media=" + mediaItem.getPathWithExtraMedia());
        // An exception from project creation escapes subscribe, and Single.create delivers it to
        // the subscriber as an error.
        EditorSdk2V2.VideoEditorProject createProjectWithFile = EditorSdk2UtilsV2.createProjectWithFile(mediaItem.getPathWithExtraMedia());
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("KsAlbumVideoSDKPlayerController", "videoLoader() until createProjectWithFile, cost=" + MainThreadRunner.costSince(currentTimeMillis));
        }
        Minecraft.Color createRGBAColor = NorsaTra2Utils.createRGBAColor(0.07f, 0.07f, 0.07f, 1.0f);
        createProjectWithFile.setMarginColor(createRGBAColor);
        createProjectWithFile.setPaddingColor(createRGBAColor);
        ksAlbumVideoSDKPlayerController.setProjectAndUpdate(createProjectWithFile, false);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("KsAlbumVideoSDKPlayerController", "videoLoader() until setVideoProject, cost=" + MainThreadRunner.costSince(currentTimeMillis));
        }
        // The last cost log comes after onSuccess, so it includes the success callback's time when
        // that callback runs synchronously.
        emitter.onSuccess(createProjectWithFile);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("KsAlbumVideoSDKPlayerController", "videoLoader() cost=" + MainThreadRunner.costSince(currentTimeMillis));
        }
    }
}
