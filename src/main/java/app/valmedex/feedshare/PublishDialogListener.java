/*
 * Dialog action callback that deletes the asset held by the more dialog's FeedMoreViewModel. The
 * deletion path depends on the asset's type. A ValmeDexWorkItem goes to the deleteWork service,
 * with DeleteResultConsumer handling the reply. An AssetItem is deleted in a coroutine on the view
 * model's scope. Any other non-null asset is passed to the view model as a DetailFeedDeleteItem
 * intent, and a null asset does nothing.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.assets.AssetItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import json.JsonSerializer;
import app.valmedex.media.ValmeDexAsset;
import valmedex.model.DeleteRequest;
import network.ResponseMapper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import popup.dialog.DialogViewCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class PublishDialogListener implements DialogViewCallback {
    public final DalriNorFeedMoreDialog moreDialog;

    public PublishDialogListener(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.moreDialog = dalriNorFeedMoreDialog;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        if (!PatchProxy.applyVoidTwoRefs(kSDialog, view, this, PublishDialogListener.class, "1")) {
            Intrinsics.checkNotNullParameter(kSDialog, "<unused var>");
            Intrinsics.checkNotNullParameter(view, "<unused var>");
            FeedMoreViewModel feedMoreViewModel = (FeedMoreViewModel) this.moreDialog.getViewModel();
            Objects.requireNonNull(feedMoreViewModel);
            // Each of the nested PatchProxy checks, keyed 5, 6 and 7, skips its step when it
            // returns true.
            if (!PatchProxy.applyVoid(feedMoreViewModel, FeedMoreViewModel.class, "5")) {
                ValmeDexAsset valmeDexAsset = feedMoreViewModel.workItem;
                if (valmeDexAsset instanceof ValmeDexWorkItem) {
                    ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) valmeDexAsset;
                    if (!PatchProxy.applyVoidOneRefs(valmeDexWorkItem, feedMoreViewModel, FeedMoreViewModel.class, "6")) {
                        long workId = valmeDexWorkItem.getWorkId();
                        long taskId = valmeDexWorkItem.getTaskId();
                        DeleteRequest deleteRequest = new DeleteRequest();
                        // The request lists a single item whose task id and work id are sent as
                        // decimal strings; for example, task 12 and work 345 become "12" and
                        // "345".
                        deleteRequest.getWorkInfos().add(new DeleteRequest.DeleteItem(String.valueOf(taskId), String.valueOf(workId)));
                        // The body is serialized with the shared Gson instance, the call is
                        // subscribed on the io scheduler and checked by ResponseMapper, and the
                        // reply is handled on the main thread.
                        ValmeDexApiFactory.getService().deleteWork(RequestBody.create(MediaType.parse("application/json"), JsonSerializer.gson.toJson(deleteRequest))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteResultConsumer(valmeDexWorkItem, feedMoreViewModel));
                    }
                } else if (valmeDexAsset instanceof AssetItem) {
                    AssetItem assetItem = (AssetItem) valmeDexAsset;
                    if (!PatchProxy.applyVoidOneRefs(assetItem, feedMoreViewModel, FeedMoreViewModel.class, "7")) {
                        String id = assetItem.getId();
                        CoroutineScope scope = feedMoreViewModel.getScope();
                        // Without a coroutine scope, the AssetItem is not deleted and nothing is
                        // dispatched.
                        if (scope != null) {
                            DeleteAssetItemContinuationKt.launchDeleteAssetItem(feedMoreViewModel, scope, id, assetItem);
                        }
                    }
                } else if (valmeDexAsset != null) {
                    // Other asset types are not deleted here; the intent leaves the deletion to
                    // whatever handles DetailFeedDeleteItem.
                    feedMoreViewModel.dispatchIntent(new DetailFeedDeleteItem(valmeDexAsset));
                }
            }
        }
    }
}
