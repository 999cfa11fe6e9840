/*
 * Rename callback for uploaded assets. Given the new name, it posts the asset's id and the name as
 * JSON to AssetsApi.renameAsset and returns Unit without waiting. The call is subscribed on the io
 * scheduler, mapped by ResponseMapper and observed on the main thread. There,
 * UploadAssetRenameConsumer receives the success together with the name, and TemplateErrorHandler
 * receives errors.
 */
package app.valmedex.feedshare;

import com.google.gson.JsonObject;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.valmedex.assets.AssetItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ResponseMapper;
import api.AssetsApi;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RenameAction implements kotlin.jvm.functions.Function1 {
    public final AssetItem item;
    public final FeedMoreViewModel presenter;

    public RenameAction(FeedMoreViewModel feedMoreViewModel, AssetItem assetItem) {
        this.presenter = feedMoreViewModel;
        this.item = assetItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        FeedMoreViewModel feedMoreViewModel = this.presenter;
        AssetItem assetItem = this.item;
        String str = (String) obj;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(feedMoreViewModel, assetItem, str, null, FeedMoreViewModel.class, "10");
        // A value other than the PatchProxyResult.class sentinel is returned in place of running
        // the rename.
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyThreeRefsWithListener;
        } else {
            // A null name throws here, before the asset id is read.
            Intrinsics.checkNotNullParameter(str, "content");
            String id = assetItem.getId();
            Objects.requireNonNull(feedMoreViewModel);
            if (!PatchProxy.applyVoidTwoRefs(str, id, feedMoreViewModel, FeedMoreViewModel.class, "3")) {
                JsonObject requestJson = new JsonObject();
                requestJson.addProperty("id", id);
                requestJson.addProperty("name", str);
                AssetsApi.get().renameAsset(RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadAssetRenameConsumer(feedMoreViewModel, str), TemplateErrorHandler.INSTANCE);
            }
            // Unit is returned even when the inner PatchProxy check suppressed the request.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(FeedMoreViewModel.class, "10");
        }
        return unit;
    }
}
