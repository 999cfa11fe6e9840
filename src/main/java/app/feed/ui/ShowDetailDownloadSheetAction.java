/*
 * Shows the detail download dialog as a bottom sheet when a dialog closes with result code 0. The
 * component comes from reflectively calling componentClass's constructor with model. It is placed
 * in a ValmeDexBottomDialog, which becomes the content of a BottomSheetBuilder on the same
 * fragment activity, and the built sheet is shown at once.
 */
package app.feed.ui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDetailDownloadSheetAction implements Function1 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final FragmentActivity fragment;

    public ShowDetailDownloadSheetAction(Class componentClass, FenmeRexModel model, FragmentActivity fragment) {
        this.componentClass = componentClass;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            // Robust hotfix hook: a loaded patch replaces this body.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ShowDetailDownloadSheetAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // getConstructor finds only a public constructor whose single parameter is
                    // exactly the download page DownloadDialogComponent. model must be one, or newInstance throws
                    // IllegalArgumentException.
                    FenmeRex dialog = (FenmeRex) componentClass
                            .getConstructor(DownloadDialogComponent.class).newInstance(model);
                    FragmentActivity activity = fragment;
                    // The builder and the ValmeDexBottomDialog both receive the same fragment
                    // activity held in the fragment field.
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    FragmentActivity f = fragment;
                    Intrinsics.checkNotNull(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                // Skipped when a patch handled the call; otherwise reached whether or not the
                // sheet was shown.
                PatchProxy.onMethodExit(ShowDetailDownloadSheetAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure from reflection or from building the sheet propagates unchanged, since
            // the cast to T is erased and the original Throwable is thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
