/*
 * Moves the page's selected assets into a folder through the assets API. Given a FolderInfo, it
 * collects the asset id of each item in component.selectedItems and builds a JSON body naming the
 * target folder and those ids. It sends that body with moveToFolder, and the response is mapped by
 * ResponseMapper and handed to ResponseStatusConsumer for the component on the main thread. A null
 * FolderInfo sends nothing, and Unit is returned in every case.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;

import java.util.ArrayList;

import api.AssetsApi;
import api.AssetsService;
import json.JsonSerializer;
import app.valmedex.assets.FolderInfo;
import app.valmedex.media.ValmeDexAsset;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class MoveToFolderHandler implements Function1 {
    public final CommonAssetsPageViewModel component;

    public MoveToFolderHandler(CommonAssetsPageViewModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel component = this.component;
        FolderInfo folderInfo = (FolderInfo) obj;
        Object apply = PatchProxy.applyTwoRefsWithListener(component, folderInfo, null, CommonAssetsPageViewModel.class, "40");

        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        } else {
            if (folderInfo != null) {

                String folderId = folderInfo.getFolderId();

                // A second proxy check, on the inner step, can take over the request building;
                // when it does, no request is sent from here.
                if (!PatchProxy.applyVoidTwoRefs(component, folderId, null, CommonAssetsPageViewModel.class, "39")) {
                    ArrayList arrayList = new ArrayList();
                    // Ids are taken in the iteration order of selectedItems. An empty selection
                    // still sends a request, carrying whatever toJson produces for an empty list.
                    for (ValmeDexAsset valmeDexAsset : component.selectedItems) {
                        arrayList.add(valmeDexAsset.baseProperty().getAssetId());
                    }

                    JsonSerializer jsonSerializer = JsonSerializer.INSTANCE;

                    String json = jsonSerializer.toJson(arrayList);

                    StringBuilder sb = new StringBuilder();
                    // Example: folder id f1 and a serialized id list ["a","b"] give
                    // {"targetFolderId":"f1", "creativeIds": ["a","b"]}. The folder id is inserted
                    // as it is, while the ids arrive already serialized.
                    sb.append("{\"targetFolderId\":\"");
                    sb.append(folderId);
                    sb.append("\", \"creativeIds\": ");

                    sb.append(json);
                    sb.append("}");

                    String json2 = sb.toString();

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json2);

                    AssetsService internalAPI = AssetsApi.get();

                    // subscribeOn runs the request on the io scheduler, and observeOn brings the
                    // mapped result back to the Android main thread before ResponseStatusConsumer
                    // runs. This call returns before the response arrives.
                    internalAPI.moveToFolder(requestBody)
                            .subscribeOn(AppSchedulers.io())
                            .map(new ResponseMapper<>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseStatusConsumer(component));
                }
            }
            Unit unit = Unit.INSTANCE;

            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "40");
            return unit;
        }
    }
}
