/*
 * Shows a volume panel for one audio track. Its views are found lazily by provider classes.
 * Binding copies the model's volume into the seek bar and value text, then attaches the dismiss,
 * confirm and seek bar listeners. What confirm sends is the seek bar position, not the model
 * field.
 */
package app.valmedex.zenrevel2;

import android.widget.SeekBar;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

public final class VolumeAdjustComponent extends ValmeDexUiComponent {

    /**
     * Each delegate runs its provider's lookup once, on the first getValue, and returns the same
     * view afterwards.
     */
    @NotNull
    public final Lazy seekBarDelegate = LazyKt.lazy(new VolumeSeekBarProvider(this));

    @NotNull
    public final Lazy cancelTextDelegate = LazyKt.lazy(new VolumeCancelTextProvider(this));

    @NotNull
    public final Lazy confirmTextDelegate = LazyKt.lazy(new VolumeConfirmTextProvider(this));

    @NotNull
    public final Lazy hundredTextDelegate = LazyKt.lazy(new HundredTextProvider(this));

    public final SeekBar getSeekBar() {
        // A PatchProxy result replaces the view; otherwise the lazy delegate supplies it.
        Object apply = PatchProxy.apply(this, VolumeAdjustComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (SeekBar) apply;
        }
        return (SeekBar) this.seekBarDelegate.getValue();
    }

    public final TextView getHundredText() {
        Object apply = PatchProxy.apply(this, VolumeAdjustComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.hundredTextDelegate.getValue();
    }

    /**
     * Model for one audio track. It starts at volume 50 on AUDIO and accepts ZenreVelAction
     * intents.
     */
    public static final class VolumeModel extends BaseViewModel {
        @NotNull
        public AudioTrackId audioTrackId;
        /**
         * VolumeSeekBarListener updates only the value text, never this field.
         */
        public int volume;

        public final int getVolume() {
            return this.volume;
        }

        public VolumeModel() {
            // When PatchProxy handles the constructor, the defaults below are skipped, leaving
            // audioTrackId null and volume 0.
            if (PatchProxy.applyVoid(this, VolumeModel.class, "1")) {
                return;
            }
            this.audioTrackId = AudioTrackId.AUDIO;
            this.volume = 50;
            registerIntentType(ZenreVelAction.class);
        }

        public final void setVolume(int volume) {
            this.volume = volume;
        }
    }

    public VolumeAdjustComponent(@NotNull VolumeModel volumeModel) {
        super(volumeModel);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        VolumeModel volumeModel = (VolumeModel) model;
        if (PatchProxy.applyVoidOneRefs(volumeModel, this, VolumeAdjustComponent.class, "5")) {
            return;
        }
        // This setProgress cannot reach the VolumeSeekBarListener created below, so the text is
        // set here as well; for example, a volume of 50 gives progress 50 and text 50.
        getSeekBar().setProgress(((VolumeModel) getViewModel()).getVolume());
        getHundredText().setText(String.valueOf(((VolumeModel) getViewModel()).getVolume()));
        // Cancel and confirm resolve their views inline: a PatchProxy result is used as the
        // TextView, otherwise the lazy delegate's view is used.
        Object cancelApply = PatchProxy.apply(this, VolumeAdjustComponent.class, "2");
        ((TextView) (cancelApply == PatchProxyResult.class ? this.cancelTextDelegate.getValue() : cancelApply)).setOnClickListener(new DismissClickListener(this));
        Object confirmApply = PatchProxy.apply(this, VolumeAdjustComponent.class, "3");
        ((TextView) (confirmApply == PatchProxyResult.class ? this.confirmTextDelegate.getValue() : confirmApply)).setOnClickListener(new VolumeConfirmClickListener(this));
        getSeekBar().setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
    }

    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558927;
    }
}
