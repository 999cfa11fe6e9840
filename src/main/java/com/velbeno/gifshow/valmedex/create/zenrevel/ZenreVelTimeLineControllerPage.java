/*
 * Hosts the lip-sync timeline screen on top of FenmeRexPage, with a ZenreVelViewModel whose
 * sub-models feed every component and dialog. onPageCreated gives the view model an activity
 * provider, sets the title and reads MediaWorkInfo from the bundle. buildPage attaches six
 * components, then wires four dialogs to their models' ZenreVelPermissionEvent streams through the
 * listener classes. Back presses go to the view model, pausing stops every known player, and
 * destroying releases the view model's player. Most methods first ask PatchProxy, then return
 * early or return the patch's result when one applies.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import app.lanteno.model.MediaWorkInfo;

import app.helper.ResUtils;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioComponentModel;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioControlComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelIdentityComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelTitleComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelVideoInfoComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelVideoViewComponent;

import event.ZenreVelPermissionEvent;

import java.io.Serializable;

import report.ReportPage;

import app.evmero.report.EvmeroLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lipsyncpanel.ZenreVelIdentityDialogModel;
import lipsyncpanel.ZenreVelPanelDialog;
import lipsyncpanel.ZenreVelTrackModel;

import player.ValmeDexPlayerManager;

@Keep
public final class ZenreVelTimeLineControllerPage extends FenmeRexPage<ZenreVelViewModel> {

    /**
     * Holds the arguments the page was opened with; onPageCreated reads its "params" entry.
     */
    @NotNull
    public final Bundle bundle;

    @NotNull
    public final String pageName;

    public ZenreVelTimeLineControllerPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, ZenreVelViewModel.class);
        this.bundle = bundle;
        // Fixed report name that buildReportPage turns into the report event when no patch result
        // is supplied.
        this.pageName = "KLAPP_LIP_SYNC";
    }

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    @Nullable
    public ReportPage buildReportPage() {
        // PatchProxyResult.class is the sentinel meaning no patch ran; any other value is the
        // patched result and is returned as is.
        Object apply = PatchProxy.apply(this, ZenreVelTimeLineControllerPage.class, "7");
        if (apply != PatchProxyResult.class) {
            return (ReportPage) apply;
        }
        return EvmeroLogger.createEvent(pageName);
    }

    @Override
    public int layoutId() {
        // layout resource of this page
        return 2131558916;
    }

    @Override
    public void onPageCreated(@NotNull ZenreVelViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ZenreVelTimeLineControllerPage.class, "3")) {
            return;
        }
        super.onPageCreated(viewModel);
        // The lambda calls activity() each time the provider is asked, so the view model sees the
        // current activity, which may be null, rather than one captured now.
        viewModel.setActivityProvider(() -> onPageCreated$lambda$1(this));
        // page title string resource
        viewModel.getTitleModel().getTitle().setValue(ResUtils.getString(2131837830));

        Serializable serializable;
        // the typed getSerializable overload exists from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializable = bundle.getSerializable("params", MediaWorkInfo.class);
        } else {
            serializable = bundle.getSerializable("params");
        }
        // If "params" is absent or holds another type, the instanceof test fails and the media
        // work info is simply left unset.
        if (serializable instanceof MediaWorkInfo) {
            viewModel.setMediaWorkInfo((MediaWorkInfo) serializable);
        }
    }

    /**
     * Backs the activity provider. It returns page.activity() unless a patch supplies the activity
     * instead, and onMethodExit is reached only on the unpatched path.
     */
    public static final GifshowActivity onPageCreated$lambda$1(ZenreVelTimeLineControllerPage page) {
        Object apply = PatchProxy.applyOneRefsWithListener(page, null, ZenreVelTimeLineControllerPage.class, "8");
        if (apply != PatchProxyResult.class) {
            return (GifshowActivity) apply;
        }
        GifshowActivity activity = page.activity();
        PatchProxy.onMethodExit(ZenreVelTimeLineControllerPage.class, "8");
        return activity;
    }

    @Override
    public void buildPage(@NotNull ZenreVelViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ZenreVelTimeLineControllerPage.class, "1")) {
            return;
        }
        // Each component receives its own slice of the view model together with the layout id it
        // occupies. The title component shares the title model whose text onPageCreated sets.
        addComponent(new ZenreVelTitleComponent(viewModel.getTitleModel()), R.id.valmedex_stub_page_tilte);
        addComponent(new ZenreVelVideoViewComponent(viewModel.videoViewModel), R.id.valmedex_stub_video_view);
        addComponent(new ZenreVelVideoInfoComponent(viewModel.videoInfoModel), R.id.valmedex_stub_video_info_control);
        addComponent(new ZenreVelIdentityComponent(viewModel.identityChooseModel), R.id.valmedex_stub_identity_choose);
        addComponent(new ValmeDexZenreVelAudioTrackComponent(viewModel.audioTrackModel), R.id.valmedex_stub_audio_track);
        addComponent(new ZenreVelAudioControlComponent(viewModel.audioControlModel), R.id.valmedex_stub_audio_control);
        initDialogs();
    }

    public final void initDialogs() {
        if (PatchProxy.applyVoid(this, ZenreVelTimeLineControllerPage.class, "2")) {
            return;
        }
        GifshowActivity activity = activity();
        // With no activity, no observer is registered, so none of the four dialogs can open for
        // this page.
        if (activity != null) {
            // each dialog is created and shown when its model posts an event
            ZenreVelPanelDialog.ZenreVelModel zenreVelModel = model().getZenreVelModel();
            // Each model is marked not showing before its observer is attached, so its showing
            // state starts from false.
            zenreVelModel.setShowing(false);
            // Observers follow the activity's lifecycle, not this page's, and all listen for
            // ZenreVelPermissionEvent.
            zenreVelModel.observeEvent(activity.getLifecycle(), ZenreVelPermissionEvent.class,
                    new ZenreVelModelDialogListener(ZenreVelPanelDialog.class, zenreVelModel, activity));

            // The track dialog differs from the other three: its listener shows it inside a bottom
            // sheet instead of through ZenreVelDialog.
            FenmeRexModel trackModel = model().trackModel;
            trackModel.setShowing(false);
            trackModel.observeEvent(activity.getLifecycle(), ZenreVelPermissionEvent.class,
                    new ZenreVelTrackDialogListener(ZenreVelTrackModel.class, trackModel, activity));

            ZenreVelAudioComponentModel.ZenreVelAudioModel audioModel = model().audioModel;
            audioModel.setShowing(false);
            audioModel.observeEvent(activity.getLifecycle(), ZenreVelPermissionEvent.class,
                    new ZenreVelAudioDialogListener(ZenreVelAudioComponentModel.class, audioModel, activity));

            ZenreVelIdentityDialogModel.ZenreVelIdentityModel identityModel = model().identityDialogModel;
            identityModel.setShowing(false);
            identityModel.observeEvent(activity.getLifecycle(), ZenreVelPermissionEvent.class,
                    new ZenreVelIdentityDialogListener(ZenreVelIdentityDialogModel.class, identityModel, activity));
        }
    }

    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, ZenreVelTimeLineControllerPage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return model().onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ZenreVelTimeLineControllerPage.class, "4")) {
            return;
        }
        // The base teardown runs before the player is released.
        super.onDestroy();
        ZenreVelViewModel viewModel = model();
        // The view model has its own patch hook, so a patch can replace just the release while the
        // base teardown above still runs.
        if (!PatchProxy.applyVoid(viewModel, ZenreVelViewModel.class, "12")) {
            viewModel.player.release();
        }
    }

    @Override
    public void onPagePause() {
        if (PatchProxy.applyVoid(this, ZenreVelTimeLineControllerPage.class, "6")) {
            return;
        }
        // Pausing covers the page player, then the panel's video and audio players, then every
        // player known to ValmeDexPlayerManager.
        super.onPagePause();
        ZenreVelViewModel viewModel = model();
        if (!PatchProxy.applyVoid(viewModel, ZenreVelViewModel.class, "13")) {
            viewModel.player.pause();
        }
        ZenreVelPanelDialog.ZenreVelModel zenreVelModel = model().getZenreVelModel();
        // The panel's two players share a single patch hook: a patch skips both pauses or neither.
        if (!PatchProxy.applyVoid(zenreVelModel, ZenreVelPanelDialog.ZenreVelModel.class, "5")) {
            zenreVelModel.playerModel.getVideoPlayer().pause();
            zenreVelModel.playerModel.getAudioPlayer().pause();
        }
        // pauseAll runs even when the hooks above skipped the individual pauses.
        ValmeDexPlayerManager.Companion.pauseAll();
    }
}
