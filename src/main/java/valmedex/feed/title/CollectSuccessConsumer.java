/*
 * Success handler for a favorite toggle. It flips the item's favored flag locally and posts a
 * FavoriteEvent on RxBus carrying the new flag and the item. It then re-posts an enabled favorite
 * state, but only if the item equals the title action's workModel. The response is cast but its
 * contents are not read.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import events.FavoriteEvent;

import valmedex.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.functions.Consumer;

@SourceDebugExtension("SMAP\nDalriNorFeedPageCommonTitleAction.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedPageCommonTitleAction.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/title/DalriNorFeedPageCommonTitleAction$collectItem$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,349:1\n1#2:350\n*E\n")
public final class CollectSuccessConsumer<T> implements Consumer {
	public final ValmeDexWorkItem model;
	public final DetailTitleAction titleAction;
	public final DetailViewModel viewModel;

	public CollectSuccessConsumer(ValmeDexWorkItem valmeDexWorkItem, DetailTitleAction dalriNorFeedPageCommonTitleAction, DetailViewModel dalriNorPageViewModel) {
		this.model = valmeDexWorkItem;
		this.titleAction = dalriNorFeedPageCommonTitleAction;
		this.viewModel = dalriNorPageViewModel;
	}

	@Override
	public void accept(Object o) {
		if (PatchProxy.applyVoidOneRefs((BaseResponse) o, this, CollectSuccessConsumer.class, "1")) {
			return;
		}
		// The flag is inverted rather than read from the response, so this must run once per
		// successful request; a second call would undo the toggle.
		this.model.setFavored(!this.model.getFavored());
		RxBus rxBus = RxBus.INSTANCE;
		FavoriteEvent favoriteEvent = new FavoriteEvent();
		ValmeDexWorkItem valmeDexWorkItem = this.model;
		favoriteEvent.setFavored(valmeDexWorkItem.getFavored());
		favoriteEvent.getItems().add(valmeDexWorkItem);
		rxBus.post(favoriteEvent);
		// Only refresh the title bar when the item is still the one on display
		if (Intrinsics.areEqual(this.model, this.titleAction.workModel)) {
			MutableLiveData<FavoriteUiState> favoriteData = this.viewModel.getFavoriteState();
			FavoriteUiState favoriteUiState = new FavoriteUiState(true, "");
			favoriteUiState.setSelected(this.model.getFavored());
			favoriteData.setValue(favoriteUiState);
		}
	}
}
