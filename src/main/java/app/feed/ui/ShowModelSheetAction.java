/*
 * Shows the feed "more" component in a bottom sheet when a dialog result arrives with code 0.
 * componentClass is built reflectively with model, wrapped in a ValmeDexBottomDialog on the
 * fragment activity and set as the content of a BottomSheetBuilder, whose sheet is shown. Other
 * result codes show nothing.
 */
package app.feed.ui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;
import app.valmedex.feedshare.FeedMoreViewModel;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowModelSheetAction implements Function1 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final FragmentActivity fragment;

    public ShowModelSheetAction(Class componentClass, FenmeRexModel model, FragmentActivity fragment) {
        this.componentClass = componentClass;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            // Robust hotfix hook: a loaded patch replaces this body.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ShowModelSheetAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // getConstructor needs a public constructor taking exactly FeedMoreViewModel,
                    // and model must be one at run time, or newInstance throws
                    // IllegalArgumentException.
                    FenmeRex dialog = (FenmeRex) componentClass
                            .getConstructor(FeedMoreViewModel.class).newInstance(model);
                    FragmentActivity activity = fragment;
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    FragmentActivity f = fragment;
                    Intrinsics.checkNotNull(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                // Only the unpatched path reaches this line, for every result code.
                PatchProxy.onMethodExit(ShowModelSheetAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked reflection exceptions and runtime errors alike leave unchanged, because the
            // erased cast to T throws the original Throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
