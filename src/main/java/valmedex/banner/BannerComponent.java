/*
 * Shows a banner that is either a still image or a muted video, with a title strip that opens a
 * detail page when tapped. setupViews looks up the views, wires the tap and sizes the image.
 * onBindModel then subscribes BannerMediaObserver to the model's media URL and BannerTitleObserver
 * to its title, and those observers write back into the public view fields declared here. onResume
 * and onPause start and pause the player only while the model's media type is "VIDEO". The four
 * looked-up view fields are null until setupViews runs, and each reader of them throws an
 * uninitialized-property exception if they are still null.
 */
package valmedex.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.valmedex.component.BaseViewModel;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;
import app.bramevio.ViewExtensionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import util.DimensionUtils;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import videoplayer.CoverVideoPlayer;

public final class BannerComponent extends com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent {
    /**
     * Null until the first VIDEO URL inflates playerStub, and also null if the inflated view is
     * not a PostCoverVideoView; resume, pause and playback all skip a null player.
     */
    @Nullable
    public PostCoverVideoView videoPlayer;
    public KwaiImageView bannerImage;
    /**
     * Inflated by BannerMediaObserver the first time a video has to be shown.
     */
    public ViewStub playerStub;
    public ViewGroup detailLayout;
    public TextView bannerTitle;

    public BannerComponent(@NotNull BannerModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131558968;
    }

    @Override
    public void setupViews() {
        // When PatchProxy reports the call as handled, no view is looked up or wired, and later
        // readers of these fields will throw.
        if (PatchProxy.applyVoid(this, valmedex.banner.BannerComponent.class, "5")) {
            return;
        }
        this.bannerImage = (KwaiImageView) this.findViewById(R.id.iv_valmedex_banner_image);
        this.playerStub = (ViewStub) this.findViewById(R.id.playerStub);
        this.detailLayout = (ViewGroup) this.findViewById(R.id.ll_valmedex_banner_detail);
        this.bannerTitle = (TextView) this.findViewById(R.id.tv_valmedex_banner_title);
        ViewGroup layout = this.detailLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlBannerDetail");
        }

        // The tap reads the title and htmlData at tap time, so the page gets whatever the model
        // holds then; a null title is sent as an empty string, and nothing opens once the
        // component has no activity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                    FragmentActivity activity = BannerComponent.this.getActivity();
                    if (activity != null) {
                        ValmeDexUiComponent component = BannerComponent.this;
                        ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
                        Pair[] params = new Pair[2];
                        String title = ((valmedex.banner.BannerComponent.BannerModel) component.getViewModel()).getTitle().getValue();
                        params[0] = TuplesKt.to("htmlTitle", title == null ? "" : title);
                        // htmlData is a plain field rather than an observed value, so changing it
                        // never updates the view, only what later taps send.
                        params[1] = TuplesKt.to("htmlData", ((valmedex.banner.BannerComponent.BannerModel) component.getViewModel()).htmlData);
                        HashMap map = MapsKt.hashMapOf(params);
                        Objects.requireNonNull(jumper);
                        // Opens the operations detail page with the banner's title and html content
                        if (!PatchProxy.applyVoidTwoRefs(activity, map, jumper, ValmeDexPageJumper.class, "95")) {
                            Intrinsics.checkNotNullParameter(activity, "context");
                            Intrinsics.checkNotNullParameter(map, "params");
                            KwaiRnLauncher.openRnPage(activity, ValmeDexTypes.RelationshipType.name, "operationsDetail", map);
                        }
                    }
                }
            }
        });
        ImageView image = this.bannerImage;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvBannerBg");
        }

        // Posted to the image's message queue, so the activity is fetched again when it runs and
        // the resize is skipped if it is gone. Example: a 1080-pixel-wide screen gives 1080 * 9 /
        // 16 = 607.5, which the int cast truncates to 607.
        image.post(new Runnable() {
            @Override
            public final void run() {
                if (!PatchProxy.applyVoid(this, this.getClass(), "1")) {
                    FragmentActivity activity = BannerComponent.this.getActivity();
                    if (activity != null) {
                        KwaiImageView bannerImage = BannerComponent.this.bannerImage;
                        if (bannerImage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIvBannerBg");
                        }

                        // Banner height follows a 16:9 ratio of the screen width
                        ViewExtensionsKt.setHeight(bannerImage, (int)((double)DimensionUtils.getScreenWidth(activity) * (double)9.0F / (double)16.0F));
                    }
                }
            }
        });
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        BannerModel data = (BannerModel)model;
        if (!PatchProxy.applyVoidOneRefs(data, this, valmedex.banner.BannerComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Only the URL and the title are observed. The media type is read inside the URL
            // observer, so it has to be set before the URL, and changing the type alone redraws
            // nothing.
            this.observe(data.getMediaUrl(), (Observer) (new valmedex.banner.BannerMediaObserver(this)));
            this.observe(data.getTitle(), (Observer) (new valmedex.banner.BannerTitleObserver(this)));
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.applyVoid(this, valmedex.banner.BannerComponent.class, "4")) {
            super.onResume();
            // The player exists only after a video URL has been shown, and the restart is skipped
            // while the player does not report itself ready.
            if (Intrinsics.areEqual(((BannerModel) super.getViewModel()).getMediaType().getValue(), "VIDEO")) {
                PostCoverVideoView player = this.videoPlayer;
                if (player != null && player.isPlayerReady()) {
                    player = this.videoPlayer;
                    if (player != null) {
                        CoverVideoPlayer holder = player.getPlayer();
                        if (holder != null) {
                            holder.start();
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.applyVoid(this, valmedex.banner.BannerComponent.class, "3")) {
            super.onPause();
            // Pausing needs no ready check; a null player, meaning no video has been shown yet, is
            // skipped.
            if (Intrinsics.areEqual(((BannerModel) super.getViewModel()).getMediaType().getValue(), "VIDEO")) {
                PostCoverVideoView player = this.videoPlayer;
                if (player != null) {
                    player.pausePlayback();
                }
            }
        }
    }

    /**
     * Values the banner binds to. All start empty, so a fresh model's media type matches neither
     * "VIDEO" nor "IMAGE" and no media is shown until both type and URL are set.
     */
    public static final class BannerModel extends BaseViewModel {
        @NotNull
        public ObservableValue<String> mediaUrl;
        @NotNull
        public ObservableValue<String> mediaType;
        @NotNull
        public ObservableValue<String> title;
        @NotNull
        public String htmlData;

        @NotNull
        public final ObservableValue<String> getMediaUrl() {
            return this.mediaUrl;
        }

        @NotNull
        public final ObservableValue<String> getMediaType() {
            return this.mediaType;
        }

        @NotNull
        public final ObservableValue<String> getTitle() {
            return this.title;
        }

        public BannerModel() {
            if (!PatchProxy.applyVoid(this, valmedex.banner.BannerComponent.BannerModel.class, "1")) {
                this.mediaUrl = new ObservableValue("");
                this.mediaType = new ObservableValue("");
                this.title = new ObservableValue("");
                this.htmlData = "";
            }
        }
    }
}
