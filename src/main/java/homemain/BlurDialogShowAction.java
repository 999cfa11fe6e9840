package homemain;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.blurview.BlurTarget;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBlurBottomDialog;

import dialogresult.DialogResult;

import home.EntranceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When the dialog result code is 0, builds componentClass from the model and shows it in a blurred
 * bottom sheet over the activity; the view with blurTargetId is what the sheet blurs.
 */
public final class BlurDialogShowAction implements Function1 {

    public final FragmentActivity activity;
    public final int blurTargetId;
    public final Class componentClass;
    public final FenmeRexModel model;

    public BlurDialogShowAction(FragmentActivity activity, int blurTargetId, Class componentClass, FenmeRexModel model) {
        this.activity = activity;
        this.blurTargetId = blurTargetId;
        this.componentClass = componentClass;
        this.model = model;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, BlurDialogShowAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // componentClass needs a public constructor taking the create dialog's
                    // EntranceModel, or reflection throws here.
                    FenmeRex component = (FenmeRex) this.componentClass.getConstructor(EntranceModel.class).newInstance(this.model);
                    BottomSheetBuilder builder = new BottomSheetBuilder(this.activity);
                    builder.setContent(new ValmeDexBlurBottomDialog(this.activity, component, (BlurTarget) this.activity.findViewById(this.blurTargetId)));
                    builder.build().show();
                }
                PatchProxy.onMethodExit(BlurDialogShowAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
