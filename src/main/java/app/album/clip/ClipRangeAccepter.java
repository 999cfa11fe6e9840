/*
 * Runs once the video project is ready and fixes the clip the live photo is cut from. It snaps the
 * recommended cover time onto the thumbnail step, centres a window of up to 3000 ms on it inside
 * the video, writes start and length into the media, and stores that media and a copy on the view
 * model before setting the page state to 0.
 */
package app.album.clip;

import app.exception.MediaItemCopier;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.math.Rounding;
import kotlin.ranges.RangesKt;
import io.reactivex.functions.Consumer;
import app.startup2.LogOptFlag;
import app.ui.scale.ThumbnailScale;
import app.ui.scale.VibrationUtil;

import com.kwai.video_clip.widget.ThumbnailDrawerView;
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

public final class ClipRangeAccepter<T> implements Consumer {
    public final AlbumVideoClipToLivePhotoViewModel viewModel;
    public final AlbumMedia media;

    public ClipRangeAccepter(final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel, final AlbumMedia albummedia) {
        viewModel = albumvideocliptolivephotoviewmodel;
        media = albummedia;

    }

    @Override
    public void accept(final Object o) {
        final Unit unit = (Unit) o;
        viewModel.getLoading().setValue(false);
        viewModel.disposable = null;
        // Seconds, because the cover time on the view model is kept in seconds; n2 is the
        // thumbnail step in the same unit.
        final double n = media.duration / 1000.0;
        final double n2 = VibrationUtil.scale(ThumbnailDrawerView.FRAME_INTERVAL, ThumbnailScale.thumbnailScaleLarge);
        final boolean b = 0.0 > n;
        final double n3 = b ? n : RangesKt.coerceIn(viewModel.getRecoCoverTime(), 0.0, n);
        final boolean b2 = n3 == 0.0;
        // Snap the cover time to a multiple of the thumbnail step.
        double n5;
        // Ceil at 0 and floor at the very end keep the snapped time inside the video; in between,
        // for example 3.3 s with a 0.5 s step gives 6.6, rounded to 7, so 3.5 s.
        if (b2) {
            n5 = Math.ceil(n3 / n2);
        } else if (n3 == n) {
            n5 = Math.floor(n3 / n2);
        } else {
            n5 = Rounding.round(n3 / n2);
        }
        viewModel.setRecoCoverTime(n5 * n2);
        // Centre a 3 second clip on the cover time, kept inside the video.
        final long o2 = (long) (viewModel.getRecoCoverTime() * 1000.0);
        final long n6 = 3000L / 2;
        long n7 = o2 - n6;
        final long n8 = o2 + n6;
        long n9 = media.duration;
        // With a 10000 ms video and cover 9.5 s the window 8000..11000 is shifted back to
        // 7000..10000; with a 2000 ms video and cover 1.0 s it starts at 0 and ends at 2000, so
        // the clip is shorter than 3000 ms.
        if (n7 < 0L) {
            n9 = RangesKt.coerceAtMost(n8 - n7, n9);
            n7 = 0L;
        } else if (n8 > n9) {
            n7 = RangesKt.coerceAtLeast(n7 - (n8 - n9), 0L);
        } else {
            n9 = n8;
        }
        final long n12 = RangesKt.coerceAtLeast(n9 - n7, 0L);
        final Pair a = TuplesKt.to(n7, n12);
        final long longValue = ((Number) a.component1()).longValue();
        final long longValue2 = ((Number) a.component2()).longValue();
        final AlbumMedia albumMedia = this.media;
        albumMedia.mClipStart = longValue;
        albumMedia.setClipDuration(longValue2);
        viewModel.clipMedia = albumMedia;
        viewModel.savedClipMedia = MediaItemCopier.copy(this.media);
        viewModel.getPageState().setValue(0);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("AlbumVideoClipToLivePhotoViewModel", "onVideoToLivePhotoClicked:, finalRecoCoverTime=" + this.viewModel.getRecoCoverTime() + ", media=" + this.viewModel.clipMedia);
        }
    }
}
