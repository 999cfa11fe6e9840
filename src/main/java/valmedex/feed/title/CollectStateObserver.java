/*
 * LiveData observer that renders the favorite button from each FavoriteUiState. It picks the icon
 * by the selected flag, shows or hides the button, dims it when disabled, and installs a fresh
 * FavoriteClickListener bound to that same state object. Because setOnClickListener replaces the
 * previous listener, a click acts on the state delivered last.
 */
package valmedex.feed.title;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class CollectStateObserver<T> implements Observer {
	public final DetailPageComponent viewHolder;
	public final DetailViewModel viewModel;

	public CollectStateObserver(DetailPageComponent dalriNorPageComponent, DetailViewModel dalriNorPageViewModel) {
		this.viewHolder = dalriNorPageComponent;
		this.viewModel = dalriNorPageViewModel;
	}

	@Override
	public void onChanged(Object o) {
		FavoriteUiState favoriteUiState = (FavoriteUiState) o;
		if (PatchProxy.applyVoidOneRefs(favoriteUiState, this, CollectStateObserver.class, "1")) {
			return;
		}
		// Icon for the favored or not favored state
		final int id = favoriteUiState.selected ? 2131232338 : 2131232393;
		// Each read of collectView throws through Intrinsics if the view holder has not yet bound
		// its collect view.
		ImageView collectView = this.viewHolder.collectView;
		ImageView imageView = null;
		if (collectView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
			collectView = null;
		}
		// A hidden button takes no layout space.
		collectView.setVisibility(favoriteUiState.isHidden() ? View.GONE : View.VISIBLE);
		ImageView collectView2 = this.viewHolder.collectView;
		if (collectView2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
			collectView2 = null;
		}
		collectView2.setImageResource(id);
		ImageView collectView3 = this.viewHolder.collectView;
		if (collectView3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
			collectView3 = null;
		}
		// A disabled state only halves the alpha (0.5) and leaves the button clickable, so
		// FavoriteClickListener can still show the state's message.
		collectView3.setAlpha(favoriteUiState.isEnabled() ? 1.0f : 0.5f);
		ImageView collectView4 = this.viewHolder.collectView;
		if (collectView4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
		} else {
			imageView = collectView4;
		}
		imageView.setOnClickListener(new FavoriteClickListener(favoriteUiState, this.viewModel, this.viewHolder));
	}
}
