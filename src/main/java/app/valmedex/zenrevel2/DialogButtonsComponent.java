/*
 * Dialog UI component with cancel and confirm text buttons, whose state is the nested Model. Both
 * TextViews are found lazily through CancelTextProvider and ConfirmTextProvider. Unless its hook
 * handles the call, onBindModel fetches each view and attaches ToggleOffClickListener to cancel
 * and PlayAudioClickListener to confirm.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.zenrevel.binding.ZenreVelAudioResource;
import app.valmedex.dialog.ValmeDexDialogState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogButtonsComponent extends ValmeDexUiComponent {
    @NotNull
    public final kotlin.Lazy cancelViewDelegate = kotlin.LazyKt.lazy(new CancelTextProvider(this));
    @NotNull
    public final kotlin.Lazy confirmViewDelegate = kotlin.LazyKt.lazy(new ConfirmTextProvider(this));

    /**
     * Dialog state with an optional audio resource and a timestamp; unless the hook for key "1"
     * handles construction, the constructor registers AudioAction as an intent type.
     */
    public static final class Model extends ValmeDexDialogState {
        @Nullable
        public ZenreVelAudioResource item;
        public long timestamp;

        public Model() {
            if (!PatchProxy.applyVoid(this, Model.class, "1")) {
                registerIntentType(AudioAction.class);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558916;
    }

    @Override
    public void setupViews() {
    }

    public DialogButtonsComponent(@NotNull Model model) {
        super(model);
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        TextView textView;
        TextView textView2;
        if (!PatchProxy.applyVoidOneRefs(data, this, DialogButtonsComponent.class, "3")) {
            // The cancel view may come from the hook under key "1"; the lazy delegate is read only
            // when the marker comes back, so findViewById runs the first time the view is needed.
            Object cancelResult = PatchProxy.apply(this, DialogButtonsComponent.class, "1");
            if (cancelResult == PatchProxyResult.class) {
                textView = (TextView) this.cancelViewDelegate.getValue();
            } else {
                textView = (TextView) cancelResult;
            }
            textView.setOnClickListener(new ToggleOffClickListener(this));
            // The confirm view is chosen the same way, under key "2", and reads
            // confirmViewDelegate only when the hook returns the marker.
            Object confirmResult = PatchProxy.apply(this, DialogButtonsComponent.class, "2");
            if (confirmResult == PatchProxyResult.class) {
                textView2 = (TextView) this.confirmViewDelegate.getValue();
            } else {
                textView2 = (TextView) confirmResult;
            }
            textView2.setOnClickListener(new PlayAudioClickListener(this));
        }
    }
}
