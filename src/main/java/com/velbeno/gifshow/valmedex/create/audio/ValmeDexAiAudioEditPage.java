/*
 * Page that sets up the AI audio edit screen around a GarveRaViewModel. buildPage pairs the title,
 * track, crop, item and title-bar components with their container ids, and wires the prompt
 * model's DialogResult to open a SourceSelectComponent sheet. onPageCreated fills the view model
 * from the bundle's VideoClipInfo, reports the page show, installs the back handler, starts
 * title-bar loading, and shows or hides a blocking overlay as OnLoading events arrive. Back
 * presses and the title back button both finish the activity and report a BACK operation.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import dialogresult.DialogResult;

import java.io.Serializable;

import app.evmero.report.EvmeroLogger;

import valmedex.model.MutablePair;

import app.valmedex.dialog.ValmeDexBottomDialog;

import report.ReportPage;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.upload2.SourceSelectComponent;
import app.upload2.TitleBarPresenter;

import media.videoclip.VideoClipInfo;

@Keep
@SourceDebugExtension("SMAP\nValmeDexAiAudioEditPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexAiAudioEditPage.kt\ncom/velbeno/gifshow/valmedex/create/audio/ValmeDexAiAudioEditPage\n+ 2 ValmeDexBottomDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexBottomDialog$Companion\n*L\n1#1,76:1\n34#2,10:77\n*S KotlinDebug\n*F\n+ 1 ValmeDexAiAudioEditPage.kt\ncom/velbeno/gifshow/valmedex/create/audio/ValmeDexAiAudioEditPage\n*L\n41#1:77,10\n*E\n")
public final class ValmeDexAiAudioEditPage extends FenmeRexPage<GarveRaViewModel> {

    /**
     * Read once, in onPageCreated, which looks only for a VideoClipInfo under "params".
     */
    @NotNull
    public final Bundle bundle;

    public ValmeDexAiAudioEditPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, GarveRaViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
    }

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    @Nullable
    public ReportPage buildReportPage() {
        Object objApply = PatchProxy.apply(this, ValmeDexAiAudioEditPage.class, "1");
        // Unless PatchProxy supplies a page, the page reports under the event name
        // "KLAPP_VIDEO_CROPPING".
        return objApply != PatchProxyResult.class ? (ReportPage) objApply : EvmeroLogger.createEvent("KLAPP_VIDEO_CROPPING");
    }

    /**
     * Reports a BACK operation, finishes the activity and returns true, like the title bar's back
     * button.
     */
    @Override
    public boolean onBackEvent() {
        Object objApply = PatchProxy.apply(this, ValmeDexAiAudioEditPage.class, "4");
        if (objApply != PatchProxyResult.class) {
            return ((Boolean) objApply).booleanValue();
        }
        doElementClickReport("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "BACK")));
        GifshowActivity activity = activity();
        if (activity != null) {
            activity.finish();
        }
        // True even when there is no activity to finish, so the back event is always consumed
        // here.
        return true;
    }

    @Override
    public int layoutId() {
        return 2131558684;
    }

    @Override
    public void buildPage(@NotNull GarveRaViewModel garveRaViewModel) {
        if (PatchProxy.applyVoidOneRefs(garveRaViewModel, this, ValmeDexAiAudioEditPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(garveRaViewModel, "viewModel");
        // Each component is paired with a container id and given the model slice it renders. The
        // track component gets playerModel and the crop component gets loadingModel, the same
        // LiveData holders that onPageCreated fills.
        addComponent(new ValmeDexPageTitle(garveRaViewModel.getActionBar()), R.id.valmedex_stub_page_tilte);
        addComponent(new AudioTrackComponent(garveRaViewModel.playerModel), R.id.valmedex_stub_preview_video);
        addComponent(new AudioCropComponent(garveRaViewModel.loadingModel), R.id.valmedex_stub_sprite_image);
        addComponent(new AudioItemComponent(garveRaViewModel.clipModel), R.id.valmedex_ai_audio_bottom_button);
        addComponent(new TitleBarPresenter(garveRaViewModel.sheetModel), R.id.valmedex_stub_video_uploading);
        // Without an activity, no DialogShowAction is registered for the prompt model.
        GifshowActivity gifshowActivityActivity = activity();
        if (gifshowActivityActivity != null) {
            // Touches the bottom dialog's companion, as its inlined helper does.
            ValmeDexBottomDialog.Companion companion = ValmeDexBottomDialog.Companion;
            FenmeRexModel model = garveRaViewModel.getPromptModel();
            // The prompt model starts hidden, and here only its DialogResult events are observed.
            model.setVisible(false);
            Lifecycle lifecycle = gifshowActivityActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            // Observation follows the activity's lifecycle, not the page owner's. A result code of
            // 0 opens the source-select sheet for this model.
            model.onOutActionWithLifecycle(lifecycle, DialogResult.class, new DialogShowAction(SourceSelectComponent.class, model, gifshowActivityActivity));
        }
    }

    @Override
    public void onPageCreated(@NotNull GarveRaViewModel garveRaViewModel) {
        if (PatchProxy.applyVoidOneRefs(garveRaViewModel, this, ValmeDexAiAudioEditPage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(garveRaViewModel, "viewModel");
        super.onPageCreated(garveRaViewModel);
        Bundle bundle = this.bundle;
        // Fill the view model from the "params" passed in the bundle.
        if (!PatchProxy.applyVoidOneRefs(bundle, garveRaViewModel, GarveRaViewModel.class, "3")) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            Serializable serializable = bundle.getSerializable("params");
            if (serializable != null) {
                // A serializable that is not a VideoClipInfo is ignored, just like a missing one.
                VideoClipInfo params = serializable instanceof VideoClipInfo ? (VideoClipInfo) serializable : null;
                if (params != null) {
                    MutableLiveData videoSource = garveRaViewModel.playerModel.getVideoUrlAndCover();
                    String url = params.getUrl();
                    VideoClipInfo.Cover originVideoCover = params.getOriginVideoCover();
                    String coverUrl;
                    // A missing cover, or one with a null URL, yields an empty cover URL, so the
                    // pair becomes (url, "").
                    if (originVideoCover == null || (coverUrl = originVideoCover.getUrl()) == null) {
                        coverUrl = "";
                    }
                    videoSource.setValue(new Pair<>(url, coverUrl));
                    MutableLiveData videoSize = garveRaViewModel.playerModel.getVideoSize();
                    Integer videoWidth = params.getVideoWidth();
                    Integer videoHeight = params.getVideoHeight();
                    // Width and height are stored as they are, possibly null.
                    videoSize.setValue(new Pair<>(videoWidth, videoHeight));
                    garveRaViewModel.loadingModel.getVideoUrl().setValue(params.getUrl());
                    // Zero or negative durations are not written, so any earlier duration stays in
                    // place.
                    if (params.getVideoDuration() > 0L) {
                        garveRaViewModel.loadingModel.getDurationData().setValue(params.getVideoDuration());
                    }
                    // Only a non-empty range is written. Start 1000 and end 5000 give (1000,
                    // 5000), while equal or reversed values leave the crop range unset.
                    if (params.getClipEnd() > params.getClipStart()) {
                        MutableLiveData clipRange = garveRaViewModel.loadingModel.getCropRangeData();
                        Long clipStart = params.getClipStart();
                        Long clipEnd = params.getClipEnd();
                        clipRange.setValue(new MutablePair<>(clipStart, clipEnd));
                    }
                    // Stored as a decimal string, so 123 becomes "123". Zero or a negative id
                    // leaves hint unchanged.
                    if (params.getFromWorkId() > 0L) {
                        garveRaViewModel.hint = String.valueOf(params.getFromWorkId());
                    }
                }
            }
        }
        // Runs after the fill, whether or not params were present.
        doPageShow();
        // Like onBackEvent, but this finishes the activity first and then reports BACK.
        garveRaViewModel.getActionBar().setBackButtonModel(new FenmeRexModel.Consumer() {
            @Override
            public void accept(Object obj) {
                View view2 = (View) obj;
                if (PatchProxy.applyVoidOneRefs(view2, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(view2, "it");
                GifshowActivity gifshowActivityActivity = ValmeDexAiAudioEditPage.this.activity();
                if (gifshowActivityActivity != null) {
                    gifshowActivityActivity.finish();
                }
                ValmeDexAiAudioEditPage.this.doElementClickReport("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "BACK")));
            }
        });
        // The title bar enters its loading state as soon as the page is created.
        garveRaViewModel.getActionBar().startLoading();
        View viewBindView = bindView(R.id.valmedex_edit_page_disable_error);
        // Until the first OnLoading event, the overlay keeps the visibility it has in the layout.
        viewBindView.setOnClickListener(NoOpClickListener.instance);
        Lifecycle lifecycle = getLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
        // Tied to the page owner's lifecycle, so the overlay toggling lasts only as long as the
        // page.
        garveRaViewModel.onOutAction(lifecycle, GarveRaViewModel.OnLoading.class, onLoading -> onPageCreated$lambda$1(viewBindView, onLoading));
    }

    public static final Unit onPageCreated$lambda$1(View view, GarveRaViewModel.OnLoading onLoading) {
        Object result = PatchProxy.applyTwoRefsWithListener(view, onLoading, null, ValmeDexAiAudioEditPage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(onLoading, "it");
        // Loading true shows the overlay. False uses GONE, which hides it and also removes it from
        // layout.
        view.setVisibility(onLoading.loading ? View.VISIBLE : View.GONE);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexAiAudioEditPage.class, "5");
        return unit;
    }
}
