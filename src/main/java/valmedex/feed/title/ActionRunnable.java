/*
 * Runnable that asks the title action's view model to delete the captured work item, passing along
 * the payload carried by a confirm-delete intent.
 */
package valmedex.feed.title;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
	public final DetailTitleAction titleAction;
	public final ValmeDexWorkItem model;
	public final DetailAction intent;

	public ActionRunnable(DetailTitleAction dalriNorFeedPageCommonTitleAction, ValmeDexWorkItem valmeDexWorkItem, DetailAction detailAction) {
		this.titleAction = dalriNorFeedPageCommonTitleAction;
		this.model = valmeDexWorkItem;
		this.intent = detailAction;
	}

	@Override
	public final void run() {
		if (PatchProxy.applyVoid(this, ActionRunnable.class, "1")) {
			return;
		}
		DetailViewModel dalriNorPageViewModel = this.titleAction.viewModel;
		if (dalriNorPageViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
			dalriNorPageViewModel = null;
		}
		// The stored intent must be a DetailAction.ConfirmDeleteAction or the cast throws
		// ClassCastException. The title action must already hold a view model, or the check above
		// throws first.
		dalriNorPageViewModel.assetsViewModel.delete(this.model, ((DetailAction.ConfirmDeleteAction) this.intent).getPayload());
	}
}
