package app.feed.ui;

import androidx.fragment.app.c_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import component.KLingComponent;
import app.valmedex.dialog.ValmeDexBottomDialog;
import app.valmedex.feedshare.FeedMoreViewModel;

import dialogresult.DialogResult;

import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Shows componentClass, built from a FeedMoreViewModel, as a bottom sheet when the dialog result
 * code is 0.
 */
public final class ShowModelSheetAction implements l_2 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final c_2 fragment;

    public ShowModelSheetAction(Class componentClass, FenmeRexModel model, c_2 fragment) {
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
                    // NoSuchMethodException is thrown unless componentClass has a public
                    // constructor taking exactly FeedMoreViewModel. A constructor failure arrives
                    // wrapped in InvocationTargetException.
                    KLingComponent dialog = (KLingComponent) componentClass
                            .getConstructor(FeedMoreViewModel.class).newInstance(model);
                    c_2 activity = fragment;
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    c_2 f = fragment;
                    l0_2.m(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                PatchProxy.onMethodExit(ShowModelSheetAction.class, "1");
            }
            return b2_2.a;
        } catch (Throwable thrown) {
            // Checked reflection exceptions pass through unwrapped, so callers see the original
            // type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
