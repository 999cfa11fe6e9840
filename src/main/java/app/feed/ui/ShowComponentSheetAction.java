/*
 * Shows the download-info component as a bottom sheet when a dialog finishes with result code 0.
 * componentClass is instantiated reflectively with model, checked for null, wrapped in a
 * ValmeDexBottomDialog on the fragment activity and handed to a BottomSheetBuilder whose built
 * sheet is shown. Other result codes only reach onMethodExit.
 */
package app.feed.ui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowComponentSheetAction implements Function1 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final FragmentActivity fragment;

    public ShowComponentSheetAction(Class componentClass, FenmeRexModel model, FragmentActivity fragment) {
        this.componentClass = componentClass;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult it = (DialogResult) o;
            // Robust hotfix hook: a loaded patch replaces this body.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ShowComponentSheetAction.class, "1")) {
                if (it.getResultCode() == 0) {
                    // componentClass needs a public constructor taking exactly
                    // ValmeDexDownloadInfoComponent.ViewModel2, and model must be an instance of it,
                    // or reflection throws here.
                    FenmeRex dialog = (FenmeRex) componentClass
                            .getConstructor(ValmeDexDownloadInfoComponent.ViewModel2.class).newInstance(model);
                    FragmentActivity activity = fragment;
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    FragmentActivity f = fragment;
                    // checkNotNull stops a null component before it reaches the dialog wrapper.
                    Intrinsics.checkNotNull(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                // onMethodExit runs for every result code, but only when no patch handled the
                // call. A patched call returns Unit straight away.
                PatchProxy.onMethodExit(ShowComponentSheetAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Reflection failures such as NoSuchMethodException or InvocationTargetException
            // propagate as they are, not wrapped, because the cast to T is erased at run time.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
