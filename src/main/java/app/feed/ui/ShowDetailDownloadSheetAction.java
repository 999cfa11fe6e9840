package app.feed.ui;

import androidx.fragment.app.c_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import component.KLingComponent;
import app.valmedex.dialog.ValmeDexBottomDialog;

import dialogresult.DialogResult;

import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Opens componentClass in a bottom sheet, built with the download dialog view model, only when the
 * result code is 0. Other codes do nothing.
 */
public final class ShowDetailDownloadSheetAction implements l_2 {

    public final Class componentClass;
    public final FenmeRexModel model;
    public final c_2 fragment;

    public ShowDetailDownloadSheetAction(Class componentClass, FenmeRexModel model, c_2 fragment) {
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
                    // exactly DownloadDialogViewModel. model must be one, or newInstance throws
                    // IllegalArgumentException.
                    KLingComponent dialog = (KLingComponent) componentClass
                            .getConstructor(DownloadDialogViewModel.class).newInstance(model);
                    c_2 activity = fragment;
                    BottomSheetBuilder dialogTmp = new BottomSheetBuilder(activity);
                    c_2 f = fragment;
                    l0_2.m(dialog);
                    dialogTmp.setContent(new ValmeDexBottomDialog(f, dialog));
                    dialogTmp.build().show();
                }
                PatchProxy.onMethodExit(ShowDetailDownloadSheetAction.class, "1");
            }
            return b2_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so thrown leaves without wrapping. The RuntimeException return type lets
        // the caller write throw rethrow(...). No value is ever returned.
        throw (T) thrown;
    }
}
