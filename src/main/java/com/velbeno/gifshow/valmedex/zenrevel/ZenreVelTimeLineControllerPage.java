/*
 * Runs a page that fills layout stubs with components fed by parts of its view model and wires
 * four popup models to callbacks that open a dialog or a bottom sheet. On creation it restores
 * state from a serialized "params" bundle entry. buildPage adds the components and then calls
 * initDialogs. onPageCreated then stores the params, builds the shared player controller's
 * ExoPlayers if needed, hands that controller to three component models and launches a coroutine
 * with the params. When a previous response exists, it also reapplies that response's face,
 * timbre, volumes and audio timing. onDestroy calls g() on the same controller after the base
 * teardown.
 */
package com.velbeno.gifshow.valmedex.zenrevel;

import ah1.f3_2;
import ah1.s1_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DefaultLoadControl;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.zenrevel.component.d_2;
import com.velbeno.gifshow.valmedex.zenrevel.component.g_2;
import com.velbeno.gifshow.valmedex.zenrevel.component.i_2;
import com.velbeno.gifshow.valmedex.zenrevel.component.j_2;

import en1.s_2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;


import ue1.c_2;
import ue1.f_2;

import kotlinx.coroutines.CoroutineScope;

import xg1.h_2;
import xg1.o1_2;
import xg1.y_2;

@Keep
public final class ZenreVelTimeLineControllerPage extends FenmeRexPage<a_2> {
    /**
     * Source of the "params" entry read in onPageCreated; it is never null, as the constructor
     * checks.
     */
    public final Bundle bundle;

    public final Bundle getBundle() {
        return this.bundle;
    }

    public ZenreVelTimeLineControllerPage(LifecycleOwner lifecycleOwner, Bundle bundle) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class passed here matches the page's type argument a_2.
        super(lifecycleOwner, a_2.class);
        this.bundle = bundle;
    }

    @Override
    public boolean onBackEvent() {
        return model().M();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then g() on the player controller t that onPageCreated set
        // up.
        super.onDestroy();
        model().t.g();
    }

    @Override
    public int layoutId() {
        return 2131558802;
    }

    @Override
    public void buildPage(a_2 viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Each component receives the part of the view model it binds to and the stub view id it
        // is placed into; initDialogs runs last, after all components are added.
        addComponent(new g_2(viewModel.O()), R.id.valmedex_stub_page_tilte);
        addComponent(new i_2(viewModel.k), R.id.valmedex_stub_video_view);
        addComponent(new com.velbeno.gifshow.valmedex.zenrevel.component.h_2(viewModel.l),
                R.id.valmedex_stub_video_info_control);
        addComponent(new com.velbeno.gifshow.valmedex.zenrevel.component.f_2(viewModel.p), R.id.valmedex_stub_identity_choose);
        addComponent(new d_2(viewModel.m), R.id.valmedex_stub_audio_track);
        addComponent(new com.velbeno.gifshow.valmedex.zenrevel.component.a_2(viewModel.n), R.id.valmedex_stub_audio_control);
        initDialogs();
    }

    /**
     * Without an activity the method returns before any popup model is touched, so none of the
     * four callbacks is registered.
     */
    public final void initDialogs() {
        GifshowActivity gifshowActivity = activity();
        if (gifshowActivity == null) {
            return;
        }
        f_2.c_2 dialogCompanion = f_2.d;
        h_2.a_2 oDialogModel = model().o;
        // Each of the four models goes through the same steps: r(false), then m with the
        // activity's lifecycle, the event class se1.a_2 and a callback that captures the component
        // class, the model itself and the activity.
        oDialogModel.r(false);
        Lifecycle lifecycle = gifshowActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
        oDialogModel.m(lifecycle, se1.a_2.class,
                new ZenreVelTimeLineControllerPage$a(h_2.class, oDialogModel, gifshowActivity));
        c_2.a_2 bottomSheetCompanion = c_2.i;
        FenmeRexModel fenmeRexModel = model().q;
        fenmeRexModel.r(false);
        Lifecycle lifecycle2 = gifshowActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle2, "activity.lifecycle");
        fenmeRexModel.m(lifecycle2, se1.a_2.class,
                new ZenreVelTimeLineControllerPage$b(o1_2.class, fenmeRexModel, gifshowActivity));
        j_2.a_2 rDialogModel = model().r;
        rDialogModel.r(false);
        Lifecycle lifecycle3 = gifshowActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle3, "activity.lifecycle");
        rDialogModel.m(lifecycle3, se1.a_2.class,
                new ZenreVelTimeLineControllerPage$c(j_2.class, rDialogModel, gifshowActivity));
        y_2.a_2 sDialogModel = model().s;
        sDialogModel.r(false);
        Lifecycle lifecycle4 = gifshowActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle4, "activity.lifecycle");
        sDialogModel.m(lifecycle4, se1.a_2.class,
                new ZenreVelTimeLineControllerPage$d(y_2.class, sDialogModel, gifshowActivity));
    }

    @Override
    public void onPageCreated(a_2 viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.onPageCreated(viewModel);
        // The supplier is evaluated on each call, so it returns whatever activity() gives at that
        // moment, possibly null.
        viewModel.K(() -> onPageCreated$lambda$1(this));
        viewModel.O().u().setValue(s_2.h(2131831259));
        Serializable serializable = this.bundle.getSerializable("params");
        // An absent entry, or one of another type, fails the instanceof test and skips everything
        // below, player setup included.
        if (serializable instanceof ff1.g_2) {
            ff1.g_2 params = (ff1.g_2) serializable;
            Intrinsics.checkNotNullParameter(params, "params");
            viewModel.u = params;
            // With no activity from E(), no players are built, but the later steps still run and
            // the repeat mode step then finds no video player.
            Activity context = viewModel.E();
            if (context != null) {
                sf1.a_2 player = viewModel.t;
                Objects.requireNonNull(player);
                Intrinsics.checkNotNullParameter(context, "context");
                androidx.media3.common.AudioAttributes.Builder attributesBuilder = new androidx.media3.common.AudioAttributes.Builder();
                attributesBuilder.setUsage(1);
                attributesBuilder.setContentType(3);
                androidx.media3.common.AudioAttributes audioAttributes = attributesBuilder.build();
                Intrinsics.checkNotNullExpressionValue(audioAttributes, "Builder().setUsage(C.USA\u2026NTENT_TYPE_MOVIE).build()");
                // Players are created only while their field is still null, so an existing one is
                // reused as is; a new audio player starts at volume 0.5.
                if (player.l == null) {
                    ExoPlayer.Builder audioPlayerBuilder = new ExoPlayer.Builder(context);
                    audioPlayerBuilder.setAudioAttributes(audioAttributes, false);
                    player.l = audioPlayerBuilder.build();
                    ((ExoPlayer) player.l).setVolume(0.5F);
                }
                ExoPlayer audioPlayer = player.l;
                if (audioPlayer != null) {
                    audioPlayer.addListener(new sf1.b_2(player));
                }
                if (player.a == null) {
                    DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
                    // In Media3 parameter order this sets the minimum and maximum buffer to
                    // Integer.MAX_VALUE and the buffer needed to start or resume playback to zero,
                    // so playback may begin at once while loading goes on with no set cap.
                    loadControlBuilder.setBufferDurationsMs(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
                    DefaultLoadControl loadControl = loadControlBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(loadControl, "Builder()\n              \u2026.MAX_VALUE, 0, 0).build()");
                    // The data source factory is stored only alongside a newly built video player.
                    player.d = new androidx.media3.datasource.DefaultDataSource.Factory(context);
                    ExoPlayer.Builder videoPlayerBuilder = new ExoPlayer.Builder(context);
                    videoPlayerBuilder.setLoadControl(loadControl);
                    videoPlayerBuilder.setAudioAttributes(audioAttributes, false);
                    player.a = videoPlayerBuilder.build();
                }
                ExoPlayer videoPlayer = player.a;
                if (videoPlayer != null) {
                    videoPlayer.addListener(new sf1.c_2(player));
                }
            }
            i_2.a_2 videoViewModel = viewModel.k;
            sf1.a_2 playerController = viewModel.t;
            videoViewModel.k = playerController;
            // One controller instance is shared by the video view, video info control and audio
            // track models, so all three see the same players.
            viewModel.l.k = playerController;
            viewModel.m.k = playerController;
            Objects.requireNonNull(playerController);
            ExoPlayer mainPlayer = playerController.a;
            if (mainPlayer != null) {
                // Value 1 is Player.REPEAT_MODE_ONE, which loops the current item; this is skipped
                // when no video player exists.
                mainPlayer.setRepeatMode(1);
            }
            com.velbeno.gifshow.valmedex.zenrevel.component.f_2.b_2 identityModel = viewModel.p;
            ff1.f_2 faceIdList = params.getFaceIdList();
            if (faceIdList != null) {
                Map<String, ff1.e_2> faceData = faceIdList.getFaceData();
                if (faceData != null) {
                    // Faces are numbered from 1 in the map's iteration order
                    int index = 1;
                    for (Map.Entry<String, ff1.e_2> entry : faceData.entrySet()) {
                        entry.getValue().setIndex(index);
                        index++;
                    }
                }
            }
            // The list is stored even when null; with three map entries, their indices become 1, 2
            // and 3 before it is stored.
            identityModel.k = faceIdList;
            CoroutineScope scope = viewModel.J();
            // The coroutine is started and not awaited, so the restore steps below run without
            // waiting for ug1.b_2; EmptyCoroutineContext adds nothing to the scope's own context.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ug1.b_2(viewModel, params, null));
            // Everything below restores choices from a previous response and runs only when one is
            // present.
            if (params.getLastResponse() != null) {
                ff1.f_2 lastFaceIdList = params.getFaceIdList();
                Map<String, ff1.e_2> lastFaceData;
                ff1.e_2 chosenFace;
                if (lastFaceIdList != null && (lastFaceData = lastFaceIdList.getFaceData()) != null) {
                    ff1.a_2 chooseObject = params.getLastResponse().getFaceIdChooseObject();
                    String id;
                    if (chooseObject == null || (id = chooseObject.getId()) == null) {
                        // A missing chooser or id falls back to an empty-string key for the
                        // lookup; a key not in the map gives null, and x is then set to null.
                        id = "";
                    }
                    chosenFace = lastFaceData.get(id);
                } else {
                    chosenFace = null;
                }
                viewModel.x.setValue(chosenFace);
                if (params.getTimbreList() != null) {
                    f3_2 timbre = null;
                    // The first timbre for which Intrinsics.areEqual holds on its name and the last response's
                    // timbre wins. With no match, v is left unchanged.
                    Iterator<f3_2> iterator = params.getTimbreList().getTtsList().iterator();
                    while (iterator.hasNext()) {
                        f3_2 candidate = iterator.next();
                        if (Intrinsics.areEqual(candidate.getName(), params.getLastResponse().getTtsTimbre())) {
                            timbre = candidate;
                            break;
                        }
                    }
                    if (timbre != null) {
                        MutableLiveData audioLiveData = viewModel.v;
                        String audioUrl = params.getLastResponse().getAudioUrl();
                        // The TTS parameters are rebuilt from the last response's text, speed and
                        // emotion plus the matched timbre's speaker id, then posted together with
                        // the response's audio URL and the timbre.
                        s1_2 ttsParams = new s1_2();
                        String speakerId = timbre.getSpeakerId();
                        ttsParams.setText(params.getLastResponse().getTtsText());
                        ttsParams.setSpeed(params.getLastResponse().getTtsSpeed());
                        ttsParams.setEmotion(params.getLastResponse().getTtsEmotion());
                        ttsParams.setSpeakerId(speakerId);
                        audioLiveData.setValue(new vg1.g_2(audioUrl, ttsParams, timbre));
                    }
                }
                ff1.a_2 faceIdChooseObject = params.getLastResponse().getFaceIdChooseObject();
                if (faceIdChooseObject != null) {
                    viewModel.z = faceIdChooseObject;
                    // w becomes true only when the stored original audio volume is exactly 0.0F;
                    // for example, 0.0F gives true and 0.3F gives false.
                    viewModel.w.setValue(faceIdChooseObject.getOriginalAudioVolume() == 0.0F);
                    viewModel.t.i(faceIdChooseObject.getOriginalAudioVolume());
                    viewModel.t.h(faceIdChooseObject.getSpeechVolume());
                    // vg1.a_2 takes the start in video first, then start and end, while R below
                    // takes the URL, start, end and the start in video last; keep these two orders
                    // apart when editing.
                    viewModel.m.y(new vg1.a_2(faceIdChooseObject.getAudioStartTimeInVideo(),
                            faceIdChooseObject.getAudioStartTime(), faceIdChooseObject.getAudioEndTime()));
                    viewModel.R(params.getLastResponse().getAudioUrl(), faceIdChooseObject.getAudioStartTime(),
                            faceIdChooseObject.getAudioEndTime(), faceIdChooseObject.getAudioStartTimeInVideo());
                }
            }
        }
    }

    /**
     * Backs the supplier given to K in onPageCreated; it reads activity() only when invoked, not
     * when registered.
     */
    public static final GifshowActivity onPageCreated$lambda$1(ZenreVelTimeLineControllerPage this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.activity();
    }
}
