/*
 * Takes a folder name and posts a create-folder request to AssetsApi with a JSON body on the view
 * model's behalf. The response passes through ResponseMapper and goes to a FolderLoadConsumer
 * bound to the same view model. The call returns Unit unless PatchProxy supplies another value.
 */
package app.valmedex.folder;

import api.AssetsApi;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class FolderCreateHandler implements Function1 {
    public final AssetsFolderPageViewModel viewModel;

    public FolderCreateHandler(AssetsFolderPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        AssetsFolderPageViewModel viewModel = this.viewModel;
        // The argument must be a String; any other type throws ClassCastException at this cast.
        String str = (String) o;
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, str, null, AssetsFolderPageViewModel.class, "17");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(str, "it");
            // When PatchProxy returns true, no request is sent, but Unit is still returned and
            // onMethodExit still runs.
            if (!PatchProxy.applyVoidOneRefs(str, viewModel, AssetsFolderPageViewModel.class, "10")) {
                // JSONObject.quote escapes the name. A name of a"b becomes {"name": "a\"b"}, so
                // quotes in the name cannot break the JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"name\": " + JSONObject.quote(str) + "}");
                // The request runs on the Schedulers.io() scheduler. The mapped response reaches
                // FolderLoadConsumer on the main thread.
                AssetsApi.get().createFolder(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FolderLoadConsumer(viewModel));
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "17");
        }
        return unit;
    }
}
