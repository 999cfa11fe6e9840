package valmedex.feed.title;

import app.valmedex.media.ValmeDexAsset;

import org.jetbrains.annotations.NotNull;

/**
 * The title-bar behaviour for one kind of asset: bound once to the page's DetailViewModel, then
 * given each asset of that kind as it is shown.
 */
public interface TitleAction {
    void bindViewModel(@NotNull DetailViewModel viewModel);

    void handleData(@NotNull ValmeDexAsset data);
}
