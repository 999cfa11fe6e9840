/*
 * Reacts to title bar actions on the doodle page. Cancel and back both hide the loading view and
 * dispose the pending upload held in the owner's helper field, so its consumers no longer run.
 * Hide and show are ignored, retry closes the page with finishPage(false, true), and any other
 * action type throws NoWhenBranchMatchedException.
 */
package valmedex.doodle;

import app.upload2.TitleBarViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleStateHandler implements Function1 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexOmniDoodleImageViewModel owner = this.owner;
        TitleBarViewModel.TitleBarAction titleBarAction = (TitleBarViewModel.TitleBarAction) obj;
        Object alias = PatchProxy.applyTwoRefsWithListener(owner, titleBarAction, null, ValmeDexOmniDoodleImageViewModel.class, "15");
        if (alias != PatchProxyResult.class) {
            return (Unit) alias;
        }
        Intrinsics.checkNotNullParameter(titleBarAction, "it");
        if (titleBarAction instanceof TitleBarViewModel.TitleBarAction.CancelButtonAction) {
            owner.loadingViewModel.setVisible(false);
            Disposable disposable = owner.helper;
            // helper may be null, for example before any upload has started, so it is checked
            // before disposing.
            if (disposable != null) {
                disposable.dispose();
            }
        } else if (titleBarAction instanceof TitleBarViewModel.TitleBarAction.TitleBackAction) {
            owner.loadingViewModel.setVisible(false);
            Disposable disposable2 = owner.helper;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        } else if (!(titleBarAction instanceof TitleBarViewModel.TitleBarAction.HideAction) && !(titleBarAction instanceof TitleBarViewModel.TitleBarAction.ShowAction)) {
            if (!(titleBarAction instanceof TitleBarViewModel.TitleBarAction.RetryAction)) {
                // An unrecognised action type is an error; onMethodExit is still called before the
                // throw, as it is on the normal exit path.
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "15");
                throw noWhenBranchMatchedException;
            }
            owner.finishPage(false, true);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "15");
        return unit;
    }

    public DoodleStateHandler(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
