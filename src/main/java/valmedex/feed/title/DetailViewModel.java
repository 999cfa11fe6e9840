/*
 * State holder for the detail page title bar. It keeps one ObservableValue of FavoriteUiState per
 * title button, a child download-info view model, and a map from asset class to the title action
 * that handles it. The constructor registers the intent types the page can send and installs
 * CloseActionHandler for CloseAction. Components observe the states and send DetailAction intents
 * back through it.
 */
package valmedex.feed.title;

import app.valmedex.component.BaseViewModel;
import app.valmedex.feedshare.DetailFeedDeleteItem;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;

import java.util.HashMap;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailViewModel
extends BaseViewModel {
    @NotNull
    public ValmeDexDownloadInfoComponent.ViewModel2 assetsViewModel;
    @NotNull
    public ObservableValue<FavoriteUiState> favoriteState;
    @NotNull
    public ObservableValue<FavoriteUiState> downloadState;
    @NotNull
    public ObservableValue<FavoriteUiState> publishState;
    @NotNull
    public ObservableValue<FavoriteUiState> shareState;
    @NotNull
    public ObservableValue<FavoriteUiState> reportState;
    @NotNull
    public ObservableValue<FavoriteUiState> deleteState;
    @NotNull
    public ObservableValue<FavoriteUiState> moreState;
    /**
     * Keyed by asset class, so the map holds at most one title action per class.
     */
    @NotNull
    public HashMap<Class<? extends ValmeDexAsset>, TitleAction> titleActions;
    /**
     * The item last handed to a title action, i.e. the one on display. Every title action
     * listens to DetailAction, so each acts only while its own item is the shown one.
     */
    @Nullable
    public ValmeDexAsset shownAsset;

    public DetailViewModel() {
        // A true result skips every assignment below.
        if (PatchProxy.applyVoid(this, DetailViewModel.class, "1")) {
            return;
        }
        // addChild attaches the download-info view model as a child of this one, and its return
        // value becomes the field.
        this.assetsViewModel = this.addChild(new ValmeDexDownloadInfoComponent.ViewModel2());
        // Every state starts enabled with an empty message, so each button works until something
        // sets a disabled state.
        this.favoriteState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.moreState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.downloadState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.publishState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.shareState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.reportState = new ObservableValue<>(new FavoriteUiState(true, ""));
        this.deleteState = new ObservableValue<>(new FavoriteUiState(true, ""));
        // Four intent types are accepted: DetailAction, AssetDeletedEvent, CloseAction and
        // DetailFeedDeleteItem; of these, only CloseAction gets a handler in this constructor.
        this.registerIntentType(DetailAction.class);
        this.registerIntentType(AssetDeletedEvent.class);
        this.registerIntentType(DetailAction.CloseAction.class);
        this.registerIntentType(DetailFeedDeleteItem.class);
        if (!PatchProxy.applyVoid(this, DetailViewModel.class, "2")) {
            this.onAction(DetailAction.CloseAction.class, new CloseActionHandler(this));
        }
        // The map starts empty when the view model is built.
        this.titleActions = new HashMap<>();
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getDeleteState() {
        return this.deleteState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getDownloadState() {
        return this.downloadState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getFavoriteState() {
        return this.favoriteState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getMoreState() {
        return this.moreState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getPublishState() {
        return this.publishState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getReportState() {
        return this.reportState;
    }

    @NotNull
    public final ObservableValue<FavoriteUiState> getShareState() {
        return this.shareState;
    }
}
