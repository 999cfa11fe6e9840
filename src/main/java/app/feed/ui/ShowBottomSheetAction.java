/*
 * Shows a bottom sheet once a dialog reports result code 0. The component is built by reflection
 * from componentClass with model as its single constructor argument, wrapped in a
 * ValmeDexBottomDialog and set as the content of a BottomSheetBuilder on the fragment activity.
 * Any other result code shows nothing.
 */
package app.feed.ui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;
import app.valmedex.feedshare.TemplateDownloadViewModel;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBottomSheetAction implements Function1 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final FragmentActivity fragment;

    public ShowBottomSheetAction(Class componentClass, FenmeRexModel model, FragmentActivity fragment) {
        this.componentClass = componentClass;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            // Robust hotfix hook: a loaded patch replaces this body.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ShowBottomSheetAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // getConstructor needs a public constructor taking exactly
                    // TemplateDownloadViewModel. model is passed as that argument, so it must be a
                    // TemplateDownloadViewModel at run time, or newInstance throws
                    // IllegalArgumentException.
                    FenmeRex dialog = (FenmeRex) componentClass
                            .getConstructor(TemplateDownloadViewModel.class).newInstance(model);
                    FragmentActivity activity = fragment;
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    FragmentActivity f = fragment;
                    Intrinsics.checkNotNull(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                // Reached for every result code, but only when no patch handled the call.
                PatchProxy.onMethodExit(ShowBottomSheetAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every Throwable leaves unchanged, whether from reflection or from showing the
            // dialog, because the cast to T is erased. The RuntimeException return type only lets
            // this line use throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
