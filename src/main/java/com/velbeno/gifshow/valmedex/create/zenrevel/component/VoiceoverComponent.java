/*
 * Voiceover control bar with edit, delete and volume buttons. The model holds the current segment
 * and the selected track. onBindModel attaches SegmentStateObserver and AudioTrackObserver, which
 * call back into onSegmentChanged and toggle button visibility. The button listeners set up in
 * setupViews dispatch ZenreVelAction intents and report operations through sendAction.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.zenrevel.binding.DeleteDubContainerSupplier;
import app.zenrevel.binding.DubContainerSupplier;
import app.zenrevel.binding.ZenreVelAudioResource;
import app.zenrevel.binding.VolumeContainerSupplier;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

public final class VoiceoverComponent extends ValmeDexUiComponent<VoiceoverComponent.VoiceoverModel> {
    /**
     * Each button is resolved by its supplier on first access and then cached by the Kotlin lazy
     * delegate; the getters read these unless a patch supplies the view.
     */
    @NotNull
    public final Lazy editButton$delegate = LazyKt.lazy(new DubContainerSupplier(this));
    @NotNull
    public final Lazy deleteButton$delegate = LazyKt.lazy(new DeleteDubContainerSupplier(this));
    @NotNull
    public final Lazy voiceoverButton$delegate = LazyKt.lazy(new VolumeContainerSupplier(this));

    @Override
    public void onBindModel(VoiceoverModel data) {
        if (PatchProxy.applyVoidOneRefs(data, this, VoiceoverComponent.class, "1")) {
            return;
        }
        observe(data.getSegmentState(), new SegmentStateObserver<>(this));
        // The track observer also takes the model so it can read the current segment when AUDIO is
        // chosen.
        observe(data.getAudioTrackState(), new AudioTrackObserver<>(this, data));
    }

    public final void onSegmentChanged(ZenreVelAudioResource audioResource) {
        if (PatchProxy.applyVoidOneRefs(audioResource, this, VoiceoverComponent.class, "2")) {
            return;
        }
        // A non-null segment clears the invisible flag and null sets it, e.g. once the segment
        // observer reports the null that the delete button writes.
        if (audioResource != null) {
            getViewModel().setInvisible(false);
        } else {
            getViewModel().setInvisible(true);
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, VoiceoverComponent.class, "3")) {
            return;
        }
        getEditButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Edit first dispatches ConfirmOutAction, then logs SPEECH_OPERATION with
                // operation EDIT.
                VoiceoverComponent.this.getViewModel().dispatchIntent(ZenreVelAction.ConfirmOutAction.INSTANCE);
                VoiceoverComponent.this.sendAction("SPEECH_OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "EDIT")));
            }
        });
        getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // The segment is cleared before RetryOutAction is dispatched, so the null is
                // written first.
                VoiceoverComponent.this.getViewModel().getSegmentState().setValue(null);
                VoiceoverComponent.this.getViewModel().dispatchIntent(ZenreVelAction.RetryOutAction.INSTANCE);
                VoiceoverComponent.this.sendAction("SPEECH_OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "DELETE")));
            }
        });
        // The volume button is resolved inline here, with the same patch check and lazy fallback
        // as the other getters.
        Object apply = PatchProxy.apply(this, VoiceoverComponent.class, "6");
        ((LinearLayout) (apply == PatchProxyResult.class ? this.voiceoverButton$delegate.getValue() : apply))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                AudioTrackId value = VoiceoverComponent.this.getViewModel().getAudioTrackState().getValue();
                // A null track selection falls back to AUDIO, so ShowVolumeControlOutAction always
                // receives a track id.
                VoiceoverComponent.this.getViewModel().dispatchIntent(new ZenreVelAction.ShowVolumeControlOutAction(value == null ? AudioTrackId.AUDIO : value));
            }
        });
    }

    /**
     * A result other than the PatchProxyResult marker replaces the lazily created button.
     */
    public final LinearLayout getDeleteButton() {
        Object apply = PatchProxy.apply(this, VoiceoverComponent.class, "5");
        return apply != PatchProxyResult.class ? (LinearLayout) apply : (LinearLayout) this.deleteButton$delegate.getValue();
    }

    public final LinearLayout getEditButton() {
        Object apply = PatchProxy.apply(this, VoiceoverComponent.class, "4");
        return apply != PatchProxyResult.class ? (LinearLayout) apply : (LinearLayout) this.editButton$delegate.getValue();
    }

    public VoiceoverComponent(@NotNull VoiceoverModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131558914;
    }

    /**
     * View model for the bar; segmentState and audioTrackState are the two values that the
     * observers attached in onBindModel follow.
     */
    public static final class VoiceoverModel extends BaseViewModel {
        @NotNull
        public ObservableValue<ZenreVelAudioResource> segmentState;
        @NotNull
        public ObservableValue<AudioTrackId> audioTrackState;

        @NotNull
        public final ObservableValue<ZenreVelAudioResource> getSegmentState() {
            return this.segmentState;
        }

        @NotNull
        public final ObservableValue<AudioTrackId> getAudioTrackState() {
            return this.audioTrackState;
        }

        /**
         * Starts hidden, with no segment and the AUDIO track. The buttons above dispatch
         * ZenreVelAction subtypes through this model.
         */
        public VoiceoverModel() {
            if (PatchProxy.applyVoid(this, VoiceoverModel.class, "1")) {
                return;
            }
            this.segmentState = new ObservableValue<>(null);
            this.audioTrackState = new ObservableValue<>(AudioTrackId.AUDIO);
            setInvisible(true);
            registerIntentType(ZenreVelAction.class);
        }
    }
}
