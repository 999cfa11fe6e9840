/*
 * Reacts to title bar actions in the reference area. Cancel and back either finish the page or
 * hide the state model, depending on host.exporting. Hide and show update the toolbar status of
 * the Action captured at construction, and retry reruns page initialisation with the host's saved
 * params. Unmatched action subtypes throw NoWhenBranchMatchedException.
 */
package app.error2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import app.upload2.TitleBarViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.edit.state.ReferenceImageList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceToggleHandler implements Function1 {
	public final ValmeDexImageReferenceAreaViewModel host;
	public final ValmeDexPageTitle.Action itemRef;

	public ReferenceToggleHandler(ValmeDexImageReferenceAreaViewModel host, ValmeDexPageTitle.Action item){
		this.host = host;
		this.itemRef = item;
	}

	@Override
    public final Object invoke(Object o) {
		ValmeDexImageReferenceAreaViewModel host = this.host;
		ValmeDexPageTitle.Action itemRef = this.itemRef;
		TitleBarViewModel.TitleBarAction action = (TitleBarViewModel.TitleBarAction) o;
		Object result = PatchProxy.applyThreeRefsWithListener(host, itemRef, action, null,
				ValmeDexImageReferenceAreaViewModel.class, "20");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			Intrinsics.checkNotNullParameter(action, "it");
			if (action instanceof TitleBarViewModel.TitleBarAction.CancelButtonAction) {
				// While exporting, cancel finishes the page with false and back finishes it with
				// true. When not exporting, both only hide stateModel and the page stays open.
				if (host.exporting) {
					host.finishPage(false);
				}
				else {
					host.stateModel.setVisible(false);
				}
			}
			else if (action instanceof TitleBarViewModel.TitleBarAction.TitleBackAction) {
				if (host.exporting) {
					host.finishPage(true);
				}
				else {
					host.stateModel.setVisible(false);
				}
			}
			else if (action instanceof TitleBarViewModel.TitleBarAction.HideAction) {
				// HideAction pairs the captured Action with true, and ShowAction pairs it with
				// false, in the ActionStatus sent to toolbarComponent.
				host.toolbarComponent.setActionStatus(new ValmeDexPageTitle.ActionStatus(itemRef, true));
			}
			else if (action instanceof TitleBarViewModel.TitleBarAction.ShowAction) {
				host.toolbarComponent.setActionStatus(new ValmeDexPageTitle.ActionStatus(itemRef, false));
			}
			else {
				if (!(action instanceof TitleBarViewModel.TitleBarAction.RetryAction)) {
					NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
					PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "20");
					throw e;
				}
				ReferenceImageList params = host.params;
				// Retry does nothing when host.params is null, so a retry before params are stored
				// is ignored without an error.
				if (params != null) {
					host.initPageParams(params);
				}
			}
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "20");
		}
        return unit;
    }
}
