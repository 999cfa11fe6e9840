package valmedex.feed.title;

import app.valmedex.assets.AssetItem;
import app.valmedex.media.ValmeDexAsset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Title action of an uploaded asset: its DetailAction intents (collect, delete, update) go to
 * ActionHandler, and the favorite button shows the asset's favored flag.
 */
public final class DalriNorFeedPageUploadAssetTitleAction implements TitleAction {
	@Nullable
	public AssetItem asset;
	public DetailViewModel mViewModel;

	@Override
	public void bindViewModel(@NotNull DetailViewModel viewModel) {
		this.mViewModel = viewModel;
		viewModel.onAction(DetailAction.class, new ActionHandler(this));
	}

	@Override
	public void handleData(@NotNull ValmeDexAsset data) {
		this.mViewModel.shownAsset = data;
		// A non-upload asset leaves asset null, so the handler ignores its actions.
		this.asset = null;
		if (data instanceof AssetItem) {
			AssetItem item = (AssetItem) data;
			this.asset = item;
			FavoriteUiState favoriteUiState = new FavoriteUiState(true, "");
			favoriteUiState.setSelected(item.getFavored());
			this.mViewModel.getFavoriteState().setValue(favoriteUiState);
		}
	}
}
