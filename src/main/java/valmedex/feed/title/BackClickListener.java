/*
 * Click listener for the back control: each click dispatches the singleton CloseAction to the
 * detail view model, unless PatchProxy reports the call as already handled.
 */
package valmedex.feed.title;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {
	public final DetailViewModel viewModel;

	public BackClickListener(DetailViewModel dalriNorPageViewModel) {
		this.viewModel = dalriNorPageViewModel;
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
			return;
		}
		this.viewModel.dispatchIntent(DetailAction.CloseAction.INSTANCE);
	}
}
