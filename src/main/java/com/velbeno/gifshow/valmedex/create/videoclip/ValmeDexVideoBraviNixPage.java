/*
 * Builds a video clipping screen on a ValmeDexVideoClipViewModel. buildPage places four components
 * (title, video preview, sprite strip and bottom confirm button) into layout stubs. onPageCreated
 * then reads a VideoClipConfig from the bundle's "params" entry and seeds the preview and sprite
 * LiveData from it. After that it reports the page show, installs the title back handler and
 * starts title loading. Both the system back event and the title back button finish the hosting
 * activity and report an OPERATION click with value BACK.
 */
package com.velbeno.gifshow.valmedex.create.videoclip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.clip.sprite.ConfirmComponent;
import app.clip.sprite.ConfirmIconComponent;
import app.clip.sprite.ValmeDexVideoClipSpritePreview;
import app.clip.sprite.VideoPreviewComponent;

import app.model7.VideoClipConfig;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import java.io.Serializable;

import kotlin.TuplesKt;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.evmero.report.EvmeroLogger;

import kotlin.jvm.internal.Intrinsics;

import report.ReportPage;

import valmedex.model.MutablePair;
import valmedex.model.VideoResource;

/**
 * Page bound to ValmeDexVideoClipViewModel; the bundle given at construction is its only source of
 * clip settings.
 */
@Keep
public final class ValmeDexVideoBraviNixPage extends FenmeRexPage<ValmeDexVideoClipViewModel> {
    /**
     * Launch arguments; onPageCreated reads its "params" entry, which is used only when it is a
     * VideoClipConfig.
     */
    @NotNull
    public final Bundle bundle;

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    @Nullable
    public ReportPage buildReportPage() {
        // When PatchProxy.apply returns anything other than the PatchProxyResult.class sentinel,
        // that value becomes the result and the body is skipped; the same guard fronts each method
        // here.
        Object apply = PatchProxy.apply(this, ValmeDexVideoBraviNixPage.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ReportPage) apply;
        }
        // Fixed event name, so every instance reports under the same page key.
        return EvmeroLogger.createEvent("KLAPP_VIDEO_CROPPING");
    }

    /**
     * Reports BACK, closes the activity and consumes the event, like the title back button.
     */
    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, ValmeDexVideoBraviNixPage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // The report is sent before the activity finishes, while the title button handler finishes
        // first and reports afterwards.
        doElementClickReport("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "BACK")));
        GifshowActivity activity = activity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    @Override
    public int layoutId() {
        // Resource id of the page layout, which must contain the four stub ids used in buildPage.
        return 2131559064;
    }

    @Override
    public void buildPage(@NotNull ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        if (!PatchProxy.applyVoidOneRefs(valmeDexVideoClipViewModel, this, ValmeDexVideoBraviNixPage.class, "2")) {
            Intrinsics.checkNotNullParameter(valmeDexVideoClipViewModel, "viewModel");
            // Each component is placed into the stub with the given id and receives the matching
            // sub-model, so the component UI and the view model state stay linked.
            addComponent(new ConfirmIconComponent(valmeDexVideoClipViewModel.getTitleModel()), R.id.valmedex_stub_page_tilte);
            addComponent(new VideoPreviewComponent(valmeDexVideoClipViewModel.previewModel), R.id.valmedex_stub_preview_video);
            addComponent(new ValmeDexVideoClipSpritePreview(valmeDexVideoClipViewModel.spriteModel), R.id.valmedex_stub_sprite_image);
            addComponent(new ConfirmComponent(valmeDexVideoClipViewModel.bottomButtonModel), R.id.valmedex_ai_audio_bottom_button);
        }
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        if (!PatchProxy.applyVoidOneRefs(valmeDexVideoClipViewModel, this, ValmeDexVideoBraviNixPage.class, "3")) {
            Intrinsics.checkNotNullParameter(valmeDexVideoClipViewModel, "viewModel");
            // The base setup runs before any LiveData is seeded.
            super.onPageCreated(valmeDexVideoClipViewModel);
            Bundle bundle = this.bundle;
            if (!PatchProxy.applyVoidOneRefs(bundle, valmeDexVideoClipViewModel, ValmeDexVideoClipViewModel.class, "2")) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // If the key is missing or the value has another type, all seeding below is
                // skipped and the models keep their defaults. Page show, the back handler and
                // loading still run.
                Serializable serializable = bundle.getSerializable("params");
                if (serializable != null) {
                    VideoClipConfig config = serializable instanceof VideoClipConfig ? (VideoClipConfig) serializable : null;
                    if (config != null) {
                        MutableLiveData videoSource = valmeDexVideoClipViewModel.previewModel.getVideoTitle();
                        String originUrl = config.getOriginUrl();
                        VideoResource cover = config.getCover();
                        String url;
                        // Falls back to an empty string when the cover or its url is null. For
                        // example, origin "a.mp4" with no cover gives Pair("a.mp4", "").
                        if (cover == null || (url = cover.getUrl()) == null) {
                            url = "";
                        }
                        videoSource.setValue(new Pair<>(originUrl, url));
                        valmeDexVideoClipViewModel.spriteModel.getTitleData().setValue(config.getOriginUrl());
                        // Only positive values override; a zero or negative duration, minimum or
                        // maximum leaves the sprite model's existing value.
                        if (config.getVideoDuration() > 0) {
                            valmeDexVideoClipViewModel.spriteModel.getDurationData().setValue((long) config.getVideoDuration());
                        }
                        if (config.getMinClipDuration() > 0) {
                            valmeDexVideoClipViewModel.spriteModel.setMinDurationMs(config.getMinClipDuration());
                        }
                        if (config.getMaxClipDuration() > 0) {
                            valmeDexVideoClipViewModel.spriteModel.setMaxDurationMs(config.getMaxClipDuration());
                        }
                        // Initial clip range of 0 to 3000 ms
                        MutableLiveData clipRange = valmeDexVideoClipViewModel.spriteModel.getRangeData();
                        // Set unconditionally, without checking the minimum, maximum or video
                        // duration.
                        clipRange.setValue(new MutablePair<>(0L, 3000L));
                        MutableLiveData playRange = valmeDexVideoClipViewModel.previewModel.getDurationRange();
                        // The preview play range gets the same bounds, so the sprite selection and
                        // the playback start aligned.
                        playRange.setValue(new Pair<>(0L, 3000L));
                    }
                }
            }
            doPageShow();
            // Replaces the title's back action. The callback argument arrives as Object, is cast
            // to View and is null-checked.
            valmeDexVideoClipViewModel.getTitleModel().setBackButtonModel(new FenmeRexModel.Consumer() {
                @Override
                public void accept(Object obj) {
                    View view = (View) obj;
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        Intrinsics.checkNotNullParameter(view, "it");
                        GifshowActivity activity = ValmeDexVideoBraviNixPage.this.activity();
                        if (activity != null) {
                            activity.finish();
                        }
                        ValmeDexVideoBraviNixPage.this.doElementClickReport("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "BACK")));
                    }
                }
            });
            // Loading starts last, after the models are seeded and the back handler is in place.
            valmeDexVideoClipViewModel.getTitleModel().startLoading();
        }
    }

    public ValmeDexVideoBraviNixPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        // The view model class is handed to the base page. The argument null checks can only run
        // after super, which must come first.
        super(lifecycleOwner, ValmeDexVideoClipViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
    }
}
