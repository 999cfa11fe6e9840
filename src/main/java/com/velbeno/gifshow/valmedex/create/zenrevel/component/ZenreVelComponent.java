/*
 * Binds a seek bar, a play/pause image, a switch and a time label to a ZenreVelModel. Each view is
 * created lazily on its first getter call, and each getter first asks PatchProxy for a
 * replacement. onBindModel registers a PlaybackListener on the model's player, which then drives
 * the progress, the icon and the time text through these getters and formatTime. The button and
 * the switch send actions back to the model.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.zenrevel.binding.OriginalSoundSwitchProvider;
import app.zenrevel.binding.PlayPauseButtonProvider;
import app.zenrevel.binding.PositionDurationSupplier;
import app.zenrevel.binding.ProgressBarProvider;
import observable.ObservableValue;
import app.player5.VideoPlayer;
import app.valmedex.component.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wires the seek bar, play button, original-sound switch and time text to a ZenreVelModel and its
 * player.
 */
public final class ZenreVelComponent extends ValmeDexUiComponent {
    
    @NotNull
    public final kotlin.Lazy progressBar = kotlin.LazyKt.lazy(new ProgressBarProvider(this));
    
    @NotNull
    public final kotlin.Lazy playPauseButton = kotlin.LazyKt.lazy(new PlayPauseButtonProvider(this));
    
    @NotNull
    public final kotlin.Lazy autoPlaySwitch = kotlin.LazyKt.lazy(new OriginalSoundSwitchProvider(this));
    
    /**
     * timeText has no getter here; PlaybackListener performs the same PatchProxy-then-Lazy lookup
     * inline.
     */
    @NotNull
    public final kotlin.Lazy timeText = kotlin.LazyKt.lazy(new PositionDurationSupplier(this));

    public ZenreVelComponent(@NotNull ZenreVelModel zenreVelModel) {
        super(zenreVelModel);
        Intrinsics.checkNotNullParameter(zenreVelModel, "model");
    }

    public final String formatTime(long millis) {
        Object apply = PatchProxy.applyLong(ZenreVelComponent.class, "6", this, millis);
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A new formatter is built for each call. UTC keeps the epoch-based Date from shifting by
        // the device's time zone offset, so the millis read as elapsed time.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Minutes wrap every hour: 3725000 ms (62 min 5 s) formats as 02:05.
        String format = formatter.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    
        return format;
    }

    public final Switch getAutoPlaySwitch() {
        Object apply = PatchProxy.apply(this, ZenreVelComponent.class, "3");
        return apply != PatchProxyResult.class ? (Switch) apply : (Switch) this.autoPlaySwitch.getValue();
    }
    
    public final ImageView getPlayPauseButton() {
        Object apply = PatchProxy.apply(this, ZenreVelComponent.class, "2");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.playPauseButton.getValue();
    }
    
    public final SeekBar getProgressBar() {
        Object apply = PatchProxy.apply(this, ZenreVelComponent.class, "1");
        return apply != PatchProxyResult.class ? (SeekBar) apply : (SeekBar) this.progressBar.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ZenreVelModel zenreVelModel = (ZenreVelModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(zenreVelModel, this, ZenreVelComponent.class, "5")) {
          return;
        }
        Intrinsics.checkNotNullParameter(zenreVelModel, "data");
        VideoPlayer videoPlayer = zenreVelModel.player;
        if (videoPlayer != null) {
            // Each call to onBindModel adds another PlaybackListener to the player. With no
            // player, the views are still wired but playback never updates them.
            videoPlayer.addListener(new PlaybackListener(this));
        }
        getProgressBar().setPadding(0, 0, 0, 0);
        getPlayPauseButton().setOnClickListener(new PlayClickListener(zenreVelModel));
        // The listener is installed before setChecked, so if the switch's state changes there, it
        // also dispatches an OriginalSoundTrackSwitchAction.
        getAutoPlaySwitch().setOnCheckedChangeListener(new CheckedChangeListener(zenreVelModel));
        // The value comes from getViewModel() rather than the bound argument. A null value counts
        // as unchecked, since only TRUE matches.
        getAutoPlaySwitch().setChecked(Intrinsics.areEqual(((ZenreVelModel) getViewModel()).autoPlay.getValue(), Boolean.TRUE));
    }

    @Override
    public void unbind() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558923;
    }
    
    public static final class ZenreVelModel extends BaseViewModel {
        public ZenreVelModel() {
            if (!PatchProxy.applyVoid(this, ZenreVelComponent.ZenreVelModel.class, "1")) {
                // autoPlay and the intent type are set only when PatchProxy does not take over the
                // constructor; otherwise autoPlay stays null.
                this.autoPlay = new ObservableValue<>(Boolean.FALSE);
                registerIntentType(ZenreVelAction.class);
            }
        }
    
        @Nullable
        public VideoPlayer player;
    
        @NotNull
        public ObservableValue<Boolean> autoPlay;
    }
}
