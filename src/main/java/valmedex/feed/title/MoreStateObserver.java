/*
 * Observes the more button's FavoriteUiState. Each change sets the view to half alpha when
 * disabled, removes it from layout when hidden, and swaps in a MoreClickListener bound to that
 * state, so a later click reads the state delivered last.
 */
package valmedex.feed.title;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class MoreStateObserver<T> implements Observer {
	public final DetailPageComponent viewHolder;
	public final DetailViewModel viewModel;

	public MoreStateObserver(DetailPageComponent dalriNorPageComponent, DetailViewModel dalriNorPageViewModel) {
		this.viewHolder = dalriNorPageComponent;
		this.viewModel = dalriNorPageViewModel;
	}

	@Override
	public void onChanged(Object o) {
		FavoriteUiState favoriteUiState = (FavoriteUiState) o;
		if (PatchProxy.applyVoidOneRefs(favoriteUiState, this, MoreStateObserver.class, "1")) {
			return;
		}
		// Every moreView read throws through Intrinsics if the view holder has not yet bound the
		// view.
		View moreView = this.viewHolder.moreView;
		View view = null;
		if (moreView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
			moreView = null;
		}
		moreView.setAlpha(favoriteUiState.isEnabled() ? 1.0f : 0.5f);
		View moreView2 = this.viewHolder.moreView;
		if (moreView2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
			moreView2 = null;
		}
		moreView2.setVisibility(favoriteUiState.isHidden() ? View.GONE : View.VISIBLE);
		View moreView3 = this.viewHolder.moreView;
		if (moreView3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
		} else {
			view = moreView3;
		}
		// Disabled views keep a listener so that a click can still show the state's message.
		view.setOnClickListener(new MoreClickListener(favoriteUiState, this.viewHolder, this.viewModel));
	}
}
