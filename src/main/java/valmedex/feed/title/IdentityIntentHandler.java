/*
 * Acts only when the IdentityTitleAction's identity is the very object the view model shows. The
 * favorite toggle flips the button first, then sends reflectElements with favor or disfavor for
 * the identity's id. On success it flips the identity's own favored flag and posts a FavoriteEvent
 * on RxBus. Delete sends deleteElements and, on success, dispatches AssetDeletedEvent through the
 * view model. Both requests run on the io scheduler and finish on the main thread.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import api.AssetsApi;

import app.valmedex.ValmeDexErrorKt;
import app.valmedex.assets.IdentityItem;

import com.velbeno.gifshow.util.rx.RxBus;

import events.FavoriteEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Handles the title bar's DetailAction intents for the identity IdentityTitleAction shows:
 * favorite toggles the identity's favored flag on the server, Delete deletes it. Report is
 * hidden for identities. While no identity is on display every intent is ignored.
 */
public final class IdentityIntentHandler implements Function1<Object, Unit> {
    public final IdentityTitleAction titleAction;

    public IdentityIntentHandler(IdentityTitleAction titleAction) {
        this.titleAction = titleAction;
    }

    @Override
    public Unit invoke(Object intent) {
        IdentityItem identity = this.titleAction.identity;
        // This is a reference check, as in the work handler. Any intent other than FavoriteAction,
        // Collect or Delete falls through with no effect.
        if (identity == null || identity != this.titleAction.mViewModel.shownAsset) {
            return Unit.INSTANCE;
        }
        if (intent instanceof DetailAction.FavoriteAction || intent instanceof DetailAction.Collect) {
            collectItem(identity);
        } else if (intent instanceof DetailAction.Delete) {
            deleteItem(identity);
        }
        return Unit.INSTANCE;
    }

    // Shows the toggled state while the request runs; a failure puts the identity's own flag back.
    private void collectItem(IdentityItem identity) {
        DetailViewModel viewModel = this.titleAction.mViewModel;
        setFavoriteState(viewModel, !identity.getFavored());
        // attitudeType is read before the flag changes. For example, favored=false sends favor,
        // and the flag becomes true only after the server reports success.
        String attitudeType = identity.getFavored() ? "disfavor" : "favor";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"attitudeType\":\"" + attitudeType + "\", \"ids\": [" + JSONObject.quote(identity.getId()) + "]}");
        AssetsApi.get().reflectElements(body).subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // When a response arrives but is not a success, the button is restored from
                    // the flag, which is still unchanged.
                    if (!response.isSuccess()) {
                        // If another identity is now on display, the button belongs to that one
                        // and is left alone.
                        if (identity == this.titleAction.identity) {
                            setFavoriteState(viewModel, identity.getFavored());
                        }
                        return;
                    }
                    // The flag is flipped only on success, so on any failure it still holds the
                    // value from before the toggle, which is used to restore the button.
                    identity.setFavored(!identity.getFavored());
                    FavoriteEvent event = new FavoriteEvent();
                    event.setFavored(identity.getFavored());
                    // The event carries only this identity, together with its new flag.
                    event.getItems().add(identity);
                    RxBus.INSTANCE.post(event);
                    // Only refresh the title bar when the identity is still the one on display
                    if (identity == this.titleAction.identity) {
                        setFavoriteState(viewModel, identity.getFavored());
                    }
                }, throwable -> {
                    ValmeDexErrorKt.showErrorToast(throwable);
                    if (identity == this.titleAction.identity) {
                        setFavoriteState(viewModel, identity.getFavored());
                    }
                });
    }

    /**
     * Each call builds a new enabled state with hidden left false and posts it, replacing the
     * previous value.
     */
    private static void setFavoriteState(DetailViewModel viewModel, boolean selected) {
        MutableLiveData<FavoriteUiState> favoriteData = viewModel.getFavoriteState();
        FavoriteUiState state = new FavoriteUiState(true, "");
        state.setSelected(selected);
        favoriteData.setValue(state);
    }

    private void deleteItem(IdentityItem identity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"ids\": [" + JSONObject.quote(identity.getId()) + "]}");
        DetailViewModel viewModel = this.titleAction.mViewModel;
        AssetsApi.get().deleteElements(body).subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.isSuccess()) {
                        // Only a success dispatches the deletion. A response that is not a success
                        // leaves the identity shown with no message, while an error shows a toast.
                        viewModel.dispatchIntent(new AssetDeletedEvent(identity));
                    }
                }, ValmeDexErrorKt::showErrorToast);
    }
}
