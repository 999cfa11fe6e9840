/*
 * Rename callback for generated works. Given the new name as a String, it sends the work's
 * creativeId, creativeType and the name as a JSON body to AssetsApi.renameCreative and returns
 * Unit at once. The request runs on the RxJava io scheduler, the response passes through
 * ResponseMapper, and the result is delivered on the Android main thread to WorkNameConsumer, with
 * CreatePageErrorHandler receiving errors.
 */
package app.valmedex.feedshare;

import com.google.gson.JsonObject;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ResponseMapper;
import api.AssetsApi;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CreativeRenameAction implements kotlin.jvm.functions.Function1 {
    public final FeedMoreViewModel presenter;
    public final ValmeDexWorkItem work;

    public CreativeRenameAction(FeedMoreViewModel feedMoreViewModel, ValmeDexWorkItem valmeDexWorkItem) {
        this.presenter = feedMoreViewModel;
        this.work = valmeDexWorkItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        FeedMoreViewModel feedMoreViewModel = this.presenter;
        ValmeDexWorkItem valmeDexWorkItem = this.work;
        String str = (String) obj;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(feedMoreViewModel, valmeDexWorkItem, str, null, FeedMoreViewModel.class, "9");
        // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // value is returned as the Unit and no request is sent.
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyThreeRefsWithListener;
        } else {
            // A null name fails here with an exception before any request is built.
            Intrinsics.checkNotNullParameter(str, "content");
            String creativeId = valmeDexWorkItem.getCreativeId();
            String creativeType = valmeDexWorkItem.getCreativeType();
            Objects.requireNonNull(feedMoreViewModel);
            if (!PatchProxy.applyVoidThreeRefs(str, creativeId, creativeType, feedMoreViewModel, FeedMoreViewModel.class, "4")) {
                JsonObject requestJson = new JsonObject();
                requestJson.addProperty("creativeId", creativeId);
                requestJson.addProperty("creativeType", creativeType);
                requestJson.addProperty("name", str);
                AssetsApi.get().renameCreative(RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WorkNameConsumer(feedMoreViewModel, str), CreatePageErrorHandler.INSTANCE);
            }
            // Unit is returned whether or not the inner PatchProxy check skipped the request;
            // onMethodExit runs only on this branch.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(FeedMoreViewModel.class, "9");
        }
        return unit;
    }
}
