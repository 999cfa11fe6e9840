/*
 * Reacts to a new banner media URL by showing it in the form the model's media type names. For
 * "VIDEO" it hides the still image, creates the player from the component's stub the first time,
 * starts muted playback and posts CoverResizeTask to size the player. For "IMAGE" it loads the URL
 * into the still image. Any other type, including the initial empty one, leaves the views
 * unchanged.
 */
package valmedex.banner;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BannerMediaObserver<T> implements Observer {
    public final BannerComponent banner;

    @Override
    public final void onChanged(Object t) {
        if (!PatchProxy.applyVoidOneRefs(t, this, BannerMediaObserver.class, "1")) {
            String url = (String)t;
            if (Intrinsics.areEqual(((BannerComponent.BannerModel) this.banner.getViewModel()).getMediaType().getValue(), "VIDEO")) {
                ImageView image = this.banner.bannerImage;
                if (image == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvBannerBg");
                }

                // INVISIBLE, so the image keeps its layout space while the video plays
                // over it.
                image.setVisibility(View.INVISIBLE);
                BannerComponent component = this.banner;
                Objects.requireNonNull(component);
                // Inflates the player on first use, then plays the video muted
                if (!PatchProxy.applyVoid(component, BannerComponent.class, "2")) {
                    if (component.videoPlayer == null) {
                        ViewStub stub = component.playerStub;
                        if (stub == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerStub");
                        }
                        View inflated = stub.inflate();
                        component.videoPlayer = inflated instanceof PostCoverVideoView ? (PostCoverVideoView) inflated : null;
                    }
                    // Each URL change while the type is "VIDEO" sets the URL on the same player
                    // and starts playback again instead of creating a new player.
                    PostCoverVideoView player = component.videoPlayer;
                    if (player != null) {
                        // The URL is read back from the model rather than taken from the observed
                        // argument; null becomes an empty string.
                        String videoUrl = ((BannerComponent.BannerModel) component.getViewModel()).getMediaUrl().getValue();
                        player.setVideoUrl("", videoUrl == null ? "" : videoUrl);
                        player.setVolume(0.0F, 0.0F);
                        player.startPlayback();
                        player.setVisibility(View.VISIBLE);
                        // The resize runs on the player's message queue after the player has been
                        // made visible.
                        player.post(new CoverResizeTask(component, player));
                    }
                }
            } else if (Intrinsics.areEqual(((BannerComponent.BannerModel) this.banner.getViewModel()).getMediaType().getValue(), "IMAGE")) {
                KwaiImageView image = banner.bannerImage;
                if (image == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvBannerBg");
                }
                image.loadUrl(url);

            }
        }
    }

    public BannerMediaObserver(BannerComponent banner) {
        this.banner = banner;
    }
}
