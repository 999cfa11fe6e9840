/*
 * Routes each DetailAction sent on the detail page to the title action that owns the asset on
 * display, turning collect, favorite, delete and update intents into coroutine requests. invoke
 * first lets PatchProxy supply a result. Otherwise it acts only when the title action's asset is
 * the view model's shownAsset, then picks a branch by action type. The favorite branch updates the
 * favorite state before it launches FavorRequestTask, while delete and update launch
 * DeleteRequestTask and UpdateRequestTask in the model's scope. Each request needs mViewModel set
 * and a non-null scope.
 */
package valmedex.feed.title;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.assets.AssetItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.payment.ValmeDexInviteDialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ActionHandler
implements Function1 {
    /**
     * The title action whose asset and view model this handler reads on every call; it is fixed at
     * construction.
     */
    public final DalriNorFeedPageUploadAssetTitleAction titleAction;

    public ActionHandler(DalriNorFeedPageUploadAssetTitleAction dalriNorFeedPageUploadAssetTitleAction) {
        this.titleAction = dalriNorFeedPageUploadAssetTitleAction;
    }

    /**
     * The argument is cast to DetailAction, so any other type throws ClassCastException before
     * anything else runs.
     */
    @Override
    public final Object invoke(Object object) {
        DalriNorFeedPageUploadAssetTitleAction dalriNorFeedPageUploadAssetTitleAction = this.titleAction;
        DetailAction detailAction = (DetailAction)object;
        // PatchProxyResult.class means no result was supplied; any other value is returned as is
        // and the whole body below is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(dalriNorFeedPageUploadAssetTitleAction, detailAction, null, DalriNorFeedPageUploadAssetTitleAction.class, "9");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit)result;
        } else {
            Intrinsics.checkNotNullParameter(detailAction, "it");
            // This is a reference comparison, so an equal but distinct asset object does not
            // match; the action is then ignored and only Unit is returned.
            if (dalriNorFeedPageUploadAssetTitleAction.asset != dalriNorFeedPageUploadAssetTitleAction.mViewModel.shownAsset) {
                // Another kind of item is on display: the intent is not for this asset.
            } else if (Intrinsics.areEqual(detailAction, DetailAction.Collect.INSTANCE) || detailAction instanceof DetailAction.FavoriteAction) {
                // Collect and every FavoriteAction share this branch; a null asset skips the
                // request but not the join-plan prompt below.
                AssetItem asset = dalriNorFeedPageUploadAssetTitleAction.asset;
                // A true result from PatchProxy means the favorite work was handled there, so no
                // state change or request happens.
                if (asset != null && !PatchProxy.applyVoidOneRefs(asset, dalriNorFeedPageUploadAssetTitleAction, DalriNorFeedPageUploadAssetTitleAction.class, "5")) {
                    DetailViewModel viewModel = dalriNorFeedPageUploadAssetTitleAction.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        viewModel = null;
                    }
                    // Shows the toggled favorite state while the request runs
                    MutableLiveData data = viewModel.getFavoriteState();
                    FavoriteUiState state = new FavoriteUiState(true, "");
                    // The shown state is the inverse of the asset's current flag, so a favored
                    // asset shows as unselected while its disfavor request runs.
                    state.setSelected(!asset.getFavored());
                    data.setValue(state);
                    // The asset itself is not changed here, so getFavored() still gives the old
                    // value. For example, favored true with id abc gives attitudeType disfavor and
                    // the body {"attitudeType":"disfavor", "ids": ["abc"]}, because
                    // JSONObject.quote adds the quotes and escapes the id.
                    String attitudeType = asset.getFavored() ? "disfavor" : "favor";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                            "{\"attitudeType\":\"" + attitudeType + "\", \"ids\": [" + JSONObject.quote(asset.getId()) + "]}");
                    FenmeRexModel model = dalriNorFeedPageUploadAssetTitleAction.mViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        model = null;
                    }
                    CoroutineScope scope = model.getScope();
                    // When getScope() returns null, no request is launched.
                    if (scope != null) {
                        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavorRequestTask(body, asset, dalriNorFeedPageUploadAssetTitleAction, null));
                    }
                }
                // Runs after every Collect or FavoriteAction on the shown asset, whether or not a
                // request was launched.
                ValmeDexInviteDialogManager.maybeShowJoinPlan();
            } else if (Intrinsics.areEqual(detailAction, DetailAction.Delete.INSTANCE)) {
                AssetItem asset = dalriNorFeedPageUploadAssetTitleAction.asset;
                if (asset != null && !PatchProxy.applyVoidOneRefs(asset, dalriNorFeedPageUploadAssetTitleAction, DalriNorFeedPageUploadAssetTitleAction.class, "4")) {
                    // Delete does not call maybeShowJoinPlan, unlike Collect and Update.
                    String id = asset.getId();
                    // Only the id and the asset are handed to DeleteRequestTask; the request
                    // itself runs in the launched coroutine.
                    FenmeRexModel model = dalriNorFeedPageUploadAssetTitleAction.mViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        model = null;
                    }
                    CoroutineScope scope = model.getScope();
                    if (scope != null) {
                        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteRequestTask(id, dalriNorFeedPageUploadAssetTitleAction, asset, null));
                    }
                }
            } else if (detailAction instanceof DetailAction.Update) {
                AssetItem asset = dalriNorFeedPageUploadAssetTitleAction.asset;
                if (asset != null) {
                    DetailAction.Update update = (DetailAction.Update)detailAction;
                    // The update kind and payload go only to PatchProxy; UpdateRequestTask
                    // receives just the asset.
                    if (!PatchProxy.applyVoidThreeRefs(asset, update.getKind(), update.payload, dalriNorFeedPageUploadAssetTitleAction, DalriNorFeedPageUploadAssetTitleAction.class, "6")) {
                        FenmeRexModel model = dalriNorFeedPageUploadAssetTitleAction.mViewModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            model = null;
                        }
                        CoroutineScope scope = model.getScope();
                        if (scope != null) {
                            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateRequestTask(asset, null));
                        }
                    }
                }
                // Like the collect branch, this runs even when the asset is null.
                ValmeDexInviteDialogManager.maybeShowJoinPlan();
            }
            // Actions of any other type, Report among them, fall through to here with no effect.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DalriNorFeedPageUploadAssetTitleAction.class, "9");
        }
        return unit;
    }
}
