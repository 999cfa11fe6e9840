/*
 * Handles a favorite-button click using the state captured when the listener was installed. An
 * enabled state dispatches FavoriteAction. A disabled state with a non-empty message passes it to
 * TextStyler. Either way the click is reported as "FAVORITE".
 */
package valmedex.feed.title;

import android.view.View;

import app.feed.TextStyler;

import com.kwai.robust.PatchProxy;

public final class FavoriteClickListener implements View.OnClickListener {
	public final FavoriteUiState state;
	public final DetailViewModel viewModel;
	public final DetailPageComponent viewHolder;

	public FavoriteClickListener(FavoriteUiState favoriteUiState, DetailViewModel dalriNorPageViewModel, DetailPageComponent dalriNorPageComponent) {
		this.state = favoriteUiState;
		this.viewModel = dalriNorPageViewModel;
		this.viewHolder = dalriNorPageComponent;
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy.applyVoidOneRefs(view, this, FavoriteClickListener.class, "1")) {
			return;
		}
		if (this.state.isEnabled()) {
			this.viewModel.dispatchIntent(DetailAction.FavoriteAction.INSTANCE);
		} else if (this.state.getMessage().length() > 0) {
			TextStyler.INSTANCE.applyAltTextStyle(this.state.getMessage());
		}
		this.viewHolder.reportOperation("FAVORITE");
	}
}
