/*
 * Completion callback for the folder dialog in rename mode. It receives the entered name and sends
 * it, together with the folder id, to the rename endpoint on the IO scheduler. The mapped response
 * goes to RenameResultConsumer on the main thread. The folder and its index come from the
 * RenameAction captured when the dialog was opened.
 */
package app.valmedex.folder;

import app.valmedex.action.ActionDispatcher;

import api.AssetsApi;

import app.valmedex.assets.FolderInfo;

import network.ResponseMapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class FolderRenameHandler implements Function1 {
    public final AssetsFolderPageViewModel viewModel;
    /**
     * Must be a RenameAction; invoke casts it and fails with ClassCastException for any other
     * type.
     */
    public final ActionDispatcher.Action event;

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        AssetsFolderPageViewModel ralviRiaFolderPageViewModel = this.viewModel;
        ActionDispatcher.Action event = this.event;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(ralviRiaFolderPageViewModel, event, name, null, AssetsFolderPageViewModel.class, "14");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        ActionDispatcher.Action.RenameAction renameAction = (ActionDispatcher.Action.RenameAction) event;
        FolderInfo folder = renameAction.getFolder();
        int folderIndex = renameAction.folderIndex;
        // A second hook can take over the request, and the method returns Unit in either case. A
        // name such as My "docs" is sent as "My \"docs\"", so its quotes cannot end the JSON
        // string early.
        if (!PatchProxy.applyVoidObjectObjectInt(AssetsFolderPageViewModel.class, "8", ralviRiaFolderPageViewModel, folder, name, folderIndex)) {
            // the entered name is written as an escaped JSON string
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                    "{\"folderId\":\"" + folder.getFolderId() + "\",\"name\": " + JSONObject.quote(name) + "}");
            // The result consumer gets the raw entered name, not the quoted form.
            AssetsApi.get().rename(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RenameResultConsumer(ralviRiaFolderPageViewModel, folder, name, folderIndex));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "14");
        return unit;
    }

    public FolderRenameHandler(AssetsFolderPageViewModel ralviRiaFolderPageViewModel, ActionDispatcher.Action action) {
        this.viewModel = ralviRiaFolderPageViewModel;
        this.event = action;
    }
}
