/*
 * Title-bar logic for identity assets. bindViewModel stores the view model and registers an
 * IdentityIntentHandler for DetailAction intents. handleData marks the asset as shown; for an
 * IdentityItem it keeps the item in identity and posts an enabled favorite state that mirrors the
 * item's favored flag, plus a disabled, hidden report state. The LiveData of the other buttons is
 * not touched here.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.assets.IdentityItem;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nValmeDexIdentityTitleAction.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexIdentityTitleAction.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/title/ValmeDexIdentityTitleAction\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,86:1\n1#2:87\n*E\n")
public final class IdentityTitleAction implements TitleAction {
	/**
	 * Current identity item. It is reset to null on every handleData call and set again only when
	 * the new asset is an IdentityItem, so it never points at an earlier asset.
	 */
	@Nullable
	public IdentityItem identity;
	public DetailViewModel mViewModel;

	@Override
	public void bindViewModel(@NotNull DetailViewModel viewModel) {
		if (PatchProxy.applyVoidOneRefs(viewModel, this, IdentityTitleAction.class, "1")) {
			return;
		}
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
		this.mViewModel = viewModel;
		// A PatchProxy hit here skips only the handler registration; mViewModel is already stored.
		if (!PatchProxy.applyVoid(this, IdentityTitleAction.class, "3")) {
			FenmeRexModel componentModel = this.mViewModel;
			if (componentModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				componentModel = null;
			}
			componentModel.onAction(DetailAction.class, new IdentityIntentHandler(this));
		}
	}

	@Override
	public void handleData(@NotNull ValmeDexAsset data) {
		if (PatchProxy.applyVoidOneRefs(data, this, IdentityTitleAction.class, "2")) {
			return;
		}
		Intrinsics.checkNotNullParameter(data, "data");
		// Requires bindViewModel to have run first, since mViewModel is dereferenced here without
		// a check.
		this.mViewModel.shownAsset = data;
		this.identity = null;
		if (data instanceof IdentityItem) {
			IdentityItem identity = (IdentityItem) data;
			this.identity = identity;
			DetailViewModel dalriNorPageViewModel = this.mViewModel;
			DetailViewModel dalriNorPageViewModel2 = null;
			if (dalriNorPageViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				dalriNorPageViewModel = null;
			}
			MutableLiveData<FavoriteUiState> favoriteData = dalriNorPageViewModel.getFavoriteState();
			FavoriteUiState favoriteUiState = new FavoriteUiState(true, "");
			favoriteUiState.setSelected(identity.getFavored());
			favoriteData.setValue(favoriteUiState);
			DetailViewModel dalriNorPageViewModel3 = this.mViewModel;
			if (dalriNorPageViewModel3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
			} else {
				dalriNorPageViewModel2 = dalriNorPageViewModel3;
			}
			MutableLiveData<FavoriteUiState> reportData = dalriNorPageViewModel2.getReportState();
			FavoriteUiState favoriteUiState2 = new FavoriteUiState(false, "");
			favoriteUiState2.setHidden(true);
			reportData.setValue(favoriteUiState2);
		}
	}
}
