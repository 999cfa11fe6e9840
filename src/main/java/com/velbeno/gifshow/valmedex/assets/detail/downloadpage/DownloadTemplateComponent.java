/*
 * Shows a download template preview that can switch between a cover, a video and an image
 * resource. The model holds the three resources and an observable integer that selects among them.
 * onBindModel subscribes a TemplateStateObserver, which copies each selection into selectedType
 * and posts a display update. setupViews must run before the lifecycle callbacks and the click
 * handler, since they use the views it looks up and throw if those are still null. Tapping the
 * preview opens a watch page, playback follows resume and pause while playing is set, and
 * onDestroy clears the selection and releases the player.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.valmedex.component.BaseViewModel;

import app.bramevio.ValmeDexPageJumper;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadTemplateComponent extends ValmeDexUiComponent {
    /**
     * The view fields are looked up in setupViews and stay null until then; each guarded access
     * below throws if it finds one still null.
     */
    public CardView displayContainer;
    public KwaiImageView displayImage;
    public PostCoverVideoView displayVideo;
    public KwaiImageView watermarkImage;
    public KwaiImageView maskImage;
    public TextView loadingText;

    @Nullable
    public Runnable pendingTask;

    /**
     * Created in setupViews and attached to the video view; on the first rendered frame it
     * schedules FirstFrameShowRunnable.
     */
    @Nullable
    public IMediaPlayer.OnFirstFrameRenderingStartListener firstFrameListener;

    /**
     * Last selection received from the model's live data: 0 means cover, 1 video and 2 image.
     * Other values are stored but select no resource.
     */
    public int selectedType;
    /**
     * When true, onResume restarts and onPause pauses the video; when false, the lifecycle leaves
     * the player alone.
     */
    public boolean playing;

    @NotNull
    public final Handler handler;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DownloadTemplateComponent.class, "8")) {
            return;
        }
        displayContainer = (CardView) findViewById2(R.id.valmedex_assets_imagevideo_container);

        displayImage = (KwaiImageView) findViewById2(R.id.iv_template_display_img);

        displayVideo = (PostCoverVideoView) findViewById2(R.id.iv_template_display_video);

        maskImage = (KwaiImageView) findViewById2(R.id.iv_template_mask);

        loadingText = (TextView) findViewById2(R.id.tv_template_loading_text);

        watermarkImage = (KwaiImageView) findViewById2(R.id.valmedex_video_ai_water);
        // On the first rendered frame, a new Handler on the calling thread's looper runs
        // FirstFrameShowRunnable 50 ms later to reveal the video.
        firstFrameListener = new IMediaPlayer.OnFirstFrameRenderingStartListener() {

            @Override
            public final void onFirstFrameRenderingStart(IMediaPlayer player, int what, int extra) {
                if (!PatchProxy.applyVoidObjectIntInt(getClass(), "1", this, player, what, extra)) {
                    Handler delayHandler = new Handler();
                    delayHandler.postDelayed(new FirstFrameShowRunnable(DownloadTemplateComponent.this), 50L);
                }
            }
        };

        IMediaPlayer.OnFirstFrameRenderingStartListener listener = this.firstFrameListener;
        PostCoverVideoView videoView_1 = this.displayVideo;
        if (videoView_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
            videoView_1 = null;
        }
        videoView_1.setFirstFrameListener(listener);
        FrameLayout displayContainer_1 = this.displayContainer;
        if (displayContainer_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
            displayContainer_1 = null;
        }
        displayContainer_1.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public final void onClick(android.view.View it_1) {
                if (PatchProxy.applyVoidOneRefs(it_1, this, getClass(), "1")) {
                    return;
                }
                // With the cover selected (type 0), tapping the preview does nothing.
                if (selectedType == 0) {
                    return;
                }

                int type = selectedType;
                String url;
                // Type 1 takes the video item's URL, and any other non-zero type, including 2,
                // takes the image item's URL. A missing item gives a null URL.
                if (type == 1) {
                    TemplateResource videoData = ((TemplateComponentModel) getViewModel()).getVideoItem();
                    url = videoData != null ? videoData.getResourceUrl() : null;
                } else {
                    TemplateResource imageData = ((TemplateComponentModel) getViewModel()).getImageItem();
                    url = imageData != null ? imageData.getResourceUrl() : null;
                }

                TemplateResource coverData = ((TemplateComponentModel) getViewModel()).getCoverItem();
                String coverUrl = coverData != null ? coverData.getResourceUrl() : null;
                // A missing cover becomes an empty string, so the watch page always receives a
                // non-null cover.
                if (coverUrl == null) {
                    coverUrl = "";
                }

                // Whether the preview plays a video depends on the image item's resource type
                // compared case-insensitively, so "Video" and "VIDEO" both count as video.
                TemplateResource data = ((TemplateComponentModel) getViewModel()).getImageItem();
                String str = (data != null ? data.getResourceType() : null);
                String lowerCase = str != null ? str.toLowerCase(Locale.ROOT) : null;
                // Non-video templates are previewed by their own URL only.
                if (!Intrinsics.areEqual(lowerCase, "video")) {
                    // Example: an image item typed "image" with selected URL "u" sends "u" as the
                    // cover and null as the video URL. With no URL at all, the cover becomes "".
                    coverUrl = url == null ? "" : url;
                    url = null;
                }

                // The tapped view is passed with the cover and the optional video URL.
                ValmeDexPageJumper.openWatchWithViewDefault$default(ValmeDexPageJumper.INSTANCE,
                                  context(),
                                  coverUrl,
                                  url,
                                  it_1,
                                  0,
                                  false,
                                  48,
                                  null
                );
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, DownloadTemplateComponent.class, "9")) {
            return;
        }
        super.onResume();
        // Playback restarts only if it was running, so a preview that was never played stays idle
        // after resume.
        if (this.playing) {
            PostCoverVideoView videoView_1 = this.displayVideo;
            if (videoView_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
                videoView_1 = null;
            }
            videoView_1.startPlayback();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, DownloadTemplateComponent.class, "10")) {
            return;
        }
        super.onPause();
        if (this.playing) {
            PostCoverVideoView videoView_1 = this.displayVideo;
            if (videoView_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
                videoView_1 = null;
            }
            videoView_1.pausePlayback();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, DownloadTemplateComponent.class, "11")) {
            return;
        }
        super.onDestroy();
        ((TemplateComponentModel) getViewModel()).getLiveData().setValue(null);
        PostCoverVideoView videoView_1 = this.displayVideo;
        if (videoView_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayVideo");
            videoView_1 = null;
        }
        // The player is released after the selection reset; this throws if setupViews never ran.
        videoView_1.releaseKeepingSource();
    }

    @Override
    public int getLayoutRes() {
        return 2131558697;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        TemplateComponentModel viewModel = (TemplateComponentModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(viewModel, this, DownloadTemplateComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "data");
        // The observer is built with both this component and this model: it writes selectedType
        // here and reads resources from the model.
        observe(viewModel.getLiveData(), new TemplateStateObserver<>(this, viewModel));
    }

    public final void showLoadingProgress(int progress) {
        if (PatchProxy.applyVoidInt(DownloadTemplateComponent.class, "6", this, progress)) {
            return;
        }
        // Example: progress 45 shows the loaded string followed by "...45%".
        String str = getString(2131845900);
        TextView loadingText_1 = this.loadingText;
        if (loadingText_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingText");
            loadingText_1 = null;
        }
        loadingText_1.setText(str + "..." + progress + '%');
    }

    public DownloadTemplateComponent(@NotNull TemplateComponentModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "model");
        // The handler is created on the constructing thread's looper.
        this.handler = new Handler();
    }

    /**
     * Holds the three resources the preview can show, the selection live data, a loaded flag and a
     * size pair that defaults to {1, 1}.
     */
    public static final class TemplateComponentModel extends BaseViewModel {
        public boolean loaded;
        @NotNull
        public ObservableValue<Integer> liveData;
        @Nullable
        public TemplateResource imageItem;
        @Nullable
        public TemplateResource videoItem;
        @Nullable
        public TemplateResource coverItem;

        @NotNull
        public int[] size;

        public TemplateComponentModel() {
            if (PatchProxy.applyVoid(this, TemplateComponentModel.class, "1")) {
                return;
            }
            // The selection starts null, so observers receive no selection until a value is set.
            this.liveData = new ObservableValue<Integer>(null);
            this.size = new int[]{1, 1};
        }

        public void setLoaded(boolean flag) {
            this.loaded = flag;
        }

        public boolean getLoaded() {
            return this.loaded;
        }

        @NotNull
        public ObservableValue<Integer> getLiveData() {
            return liveData;
        }

        @Nullable
        public TemplateResource getImageItem() {
            return imageItem;
        }

        public void setImageItem(@Nullable TemplateResource templateResource) {
            this.imageItem = templateResource;
        }

        @Nullable
        public TemplateResource getVideoItem() {
            return videoItem;
        }

        public void setVideoItem(@Nullable TemplateResource templateResource) {
            this.videoItem = templateResource;
        }

        @Nullable
        public TemplateResource getCoverItem() {
            return coverItem;
        }

        public void setCoverItem(@Nullable TemplateResource templateResource) {
            this.coverItem = templateResource;
        }

        @NotNull
        public int[] getSize() {
            return size;
        }

        /**
         * Rejects a null array with an exception and stores the given array itself, so later
         * changes to it show through getSize.
         */
        public void setSize(@NotNull int[] sizeInfo1) {
            if (!PatchProxy.applyVoidOneRefs(sizeInfo1, this, TemplateComponentModel.class, "3")) {
                Intrinsics.checkNotNullParameter(sizeInfo1, "<set-?>");
                size = sizeInfo1;
            }
        }
    }

    /**
     * One preview resource: its type, URL, size array, downloaded flag and cover URL. Only
     * downloaded has a setter; the other fields are set in the constructor.
     */
    public static final class TemplateResource {
        public boolean downloaded;
        @NotNull
        public String coverUrl;
        @NotNull
        public String resourceType;
        @NotNull
        public String resourceUrl;
        @NotNull
        public int[] resourceSize;

        public TemplateResource(
            @NotNull String resType,
            @NotNull String resUrl,
            @NotNull int[] resSizeInfo,
            boolean download,
            @NotNull String cover) {
            // Each object argument must be non-null; a null throws before any field is assigned.
            Intrinsics.checkNotNullParameter(resType, "resourceType");
            Intrinsics.checkNotNullParameter(resUrl, "resourceUrl");
            Intrinsics.checkNotNullParameter(resSizeInfo, "resourceSize");
            Intrinsics.checkNotNullParameter(cover, "coverUrl");
            this.resourceType = resType;
            this.resourceUrl = resUrl;
            this.resourceSize = resSizeInfo;
            this.downloaded = download;
            this.coverUrl = cover;
        }

        // Uses the default value for every argument whose bit is set in mask.
        public TemplateResource(String resType, String resUrl, int[] resSizeInfo, boolean download, String cover,
                int mask, DefaultConstructorMarker marker) {
            // Bit 1 stands for the type, 2 the URL, 4 the size, 8 downloaded and 0x10 the cover.
            // Each set bit replaces its argument with "", "", an empty array, false or ""
            // respectively.
            this((mask & 1) != 0 ? "" : resType,
                 (mask & 2) != 0 ? "" : resUrl,
                 (mask & 4) != 0 ? new int[0] : resSizeInfo,
                 (mask & 8) != 0 ? false : download,
                 (mask & 0x10) != 0 ? "" : cover);
        }

        public
        TemplateResource() {
            // Mask 31 sets all five bits, so every field gets its default: empty strings, an empty
            // size array and downloaded false.
            this(null, null, null, false, null, 31, null);
        }

        @NotNull
        public String getResourceType() {
            return this.resourceType;
        }

        @NotNull
        public String getResourceUrl() {
            return this.resourceUrl;
        }

        @NotNull
        public int[] getResourceSize() {
            return this.resourceSize;
        }

        public boolean getDownloaded() {
            return this.downloaded;
        }

        public void setDownloaded(boolean z) {
            this.downloaded = z;
        }
    }
}
