/*
 * Error handler for a favorite request. It passes the throwable to ValmeDexErrorKt.showErrorToast.
 * It then checks, by reference identity, whether the failed item is still the view model's
 * shownAsset, and if so re-posts a favorite state built from the item's favored flag, which the
 * failed request never changed.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.functions.Consumer;

@SourceDebugExtension("SMAP\nDalriNorFeedPageCommonTitleAction.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageCommonTitleAction.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/title/DalriNorFeedPageCommonTitleAction$collectItem$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,349:1\n1#2:350\n*E\n")
public final class CollectErrorConsumer<T> implements Consumer {
	public final DetailViewModel viewModel;
	public final ValmeDexWorkItem model;

	public CollectErrorConsumer(DetailViewModel dalriNorPageViewModel, ValmeDexWorkItem valmeDexWorkItem) {
		this.viewModel = dalriNorPageViewModel;
		this.model = valmeDexWorkItem;
	}

	@Override
	public void accept(Object o) {
		Throwable th = (Throwable) o;
		if (PatchProxy.applyVoidOneRefs(th, this, CollectErrorConsumer.class, "1")) {
			return;
		}
		Intrinsics.checkNotNull(th);
		ValmeDexErrorKt.showErrorToast(th);
		// Restore the favorite button to the unchanged state, only while the item is still shown
		if (this.model != this.viewModel.shownAsset) {
			return;
		}
		MutableLiveData<FavoriteUiState> favoriteData = this.viewModel.getFavoriteState();
		// The state is enabled with an empty message. The selected flag is copied from the item,
		// so the button shows the value the item held before the request.
		FavoriteUiState favoriteUiState = new FavoriteUiState(true, "");
		favoriteUiState.setSelected(this.model.getFavored());
		favoriteData.setValue(favoriteUiState);
	}
}
