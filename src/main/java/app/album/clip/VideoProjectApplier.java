/*
 * Rx mapping step that stores the loaded editor project on the view model and replaces the media's
 * duration with the project's display duration scaled by 1000, the unit media.duration is used in
 * elsewhere. It returns Unit, the type ClipRangeAccepter casts its input to, and ClipRangeAccepter
 * reads the duration set here when both hold the same media.
 */
package app.album.clip;

import kotlin.Unit;
import io.reactivex.functions.Function;
import app.startup2.LogOptFlag;

import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

public final class VideoProjectApplier<T, R> implements Function {
    public final AlbumVideoClipToLivePhotoViewModel viewModel;
    public final AlbumMedia media;

    public VideoProjectApplier(final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel, final AlbumMedia albummedia) {
        viewModel = albumvideocliptolivephotoviewmodel;
        media = albummedia;

    }

    @Override
    public Object apply(final Object o) {
        final EditorSdk2V2.VideoEditorProject videoEditorProject = (EditorSdk2V2.VideoEditorProject) o;
        final AlbumVideoClipToLivePhotoViewModel viewModel =
                this.viewModel;
        viewModel.project = videoEditorProject;
        // The cast to long truncates the product rather than rounding it.
        final long d = (long) (EditorSdk2UtilsV2.getDisplayDuration(videoEditorProject) * 1000L);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("AlbumVideoClipToLivePhotoViewModel", "onVideoToLivePhotoClicked: displayDuration=" + d + ", media.duration=" + this.media.duration);
        }
        this.media.duration = d;
        return Unit.INSTANCE;
    }
}
