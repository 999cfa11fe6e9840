package valmedex.doodle;

import app.upload2.TitleBarViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;

import kotlin.NoWhenBranchMatchedException;

import nh2.b_2;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Handles title bar actions for the doodle page. Cancel and back both hide loading and dispose any
 * pending upload held in owner.helper, leaving the page open. Hide and show do nothing. Retry
 * finishes the page.
 */
public final class DoodleStateHandler implements l_2 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexOmniDoodleImageViewModel owner = this.owner;
        TitleBarViewModel.TitleBarAction titleBarAction = (TitleBarViewModel.TitleBarAction) obj;
        Object alias = PatchProxy.applyTwoRefsWithListener(owner, titleBarAction, null, ValmeDexOmniDoodleImageViewModel.class, "15");
        if (alias != PatchProxyResult.class) {
            return (b2_2) alias;
        }
        l0_2.p(titleBarAction, "it");
        if (titleBarAction instanceof TitleBarViewModel.TitleBarAction.CancelButtonAction) {
            owner.loadingViewModel.setVisible(false);
            b_2 disposable = owner.helper;
            if (disposable != null) {
                disposable.dispose();
            }
        } else if (titleBarAction instanceof TitleBarViewModel.TitleBarAction.TitleBackAction) {
            owner.loadingViewModel.setVisible(false);
            b_2 disposable2 = owner.helper;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        } else if (!(titleBarAction instanceof TitleBarViewModel.TitleBarAction.HideAction) && !(titleBarAction instanceof TitleBarViewModel.TitleBarAction.ShowAction)) {
            if (!(titleBarAction instanceof TitleBarViewModel.TitleBarAction.RetryAction)) {
                // Any other action type is rejected. The exit hook still runs before the throw.
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "15");
                throw noWhenBranchMatchedException;
            }
            owner.finishPage(false, true);
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "15");
        return unit;
    }

    public DoodleStateHandler(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
