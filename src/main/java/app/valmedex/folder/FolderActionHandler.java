/*
 * Turns each folder action from the dispatcher into UI work or a request, branching on four
 * ActionDispatcher.Action subclasses: open, delete, rename and pin. Open either passes the folder
 * to a waiting select callback or starts the folder page. Delete shows a confirmation dialog,
 * rename reuses the folder dialog in rename mode, and pin sends a pin or unpin request. The
 * request results go to the consumer classes of this package, which update the list. Each branch
 * reports its operation, and any other subclass throws NoWhenBranchMatchedException.
 */
package app.valmedex.folder;

import android.app.Activity;
import android.content.Intent;

import app.exception.AppContext;

import app.valmedex.action.ActionDispatcher;

import api.AssetsApi;
import api.AssetsService;

import app.valmedex.assets.FolderInfo;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.popup2.PopupDialogHelper;

import network.ResponseMapper;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.assets.folder.listpage.RalviRiaOfFolderWorkListPage;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class FolderActionHandler implements Function1 {
    public final AssetsFolderPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        AssetsFolderPageViewModel ralviRiaFolderPageViewModel = this.viewModel;
        ActionDispatcher.Action action = (ActionDispatcher.Action) obj;
        // When the patch hook returns anything other than the PatchProxyResult marker, that value
        // is returned as the result and the body is skipped.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(ralviRiaFolderPageViewModel, action, null, AssetsFolderPageViewModel.class, "15");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        if (action instanceof ActionDispatcher.Action.OpenAction) {
            // The callback is used once and then cleared, so a later open goes to the folder page.
            Function1<? super FolderInfo, Unit> selectCallback = ralviRiaFolderPageViewModel.pendingSelectCallback;
            if (selectCallback != null) {
                ActionDispatcher.Action.OpenAction openAction = (ActionDispatcher.Action.OpenAction) action;
                selectCallback.invoke(openAction.getFolder());
                ralviRiaFolderPageViewModel.pendingSelectCallback = null;
            } else {
                ActionDispatcher.Action.OpenAction openAction2 = (ActionDispatcher.Action.OpenAction) action;
                ralviRiaFolderPageViewModel.pendingOpenEvent = openAction2;
                // The page receives the component page class, the folder and a page type value as
                // extras, and it is started for a result with request code 0.
                Intent intent = new Intent(openAction2.component.getContext(), ValmeDexSinglePageActivity.class);
                intent.putExtra("component_page", RalviRiaOfFolderWorkListPage.class);
                intent.putExtra("asset_folder", openAction2.getFolder());
                intent.putExtra("shared_view_model", RalviRiaPageCreatorFactory.PageType.MY_MATERIAL_WITH_FOLDER.getValue());
                Activity activity = ralviRiaFolderPageViewModel.getActivity();
                // With no activity, no page is started, but CLICK is still reported.
                if (activity != null) {
                    activity.startActivityForResult(intent, 0);
                }
            }
            ralviRiaFolderPageViewModel.reportOperation("CLICK");
        } else if (action instanceof ActionDispatcher.Action.DeleteAction) {
            ActionDispatcher.Action.DeleteAction deleteAction = (ActionDispatcher.Action.DeleteAction) action;
            Activity activity = deleteAction.activity;
            FolderInfo folder = deleteAction.folder;
            int folderIndex = deleteAction.folderIndex;
            // The dialog is built only when the patch hook does not take over.
            if (!PatchProxy.applyVoidObjectObjectInt(AssetsFolderPageViewModel.class, "6", ralviRiaFolderPageViewModel, activity, folder, folderIndex)) {
                FolderInfo folderInfo = folder;
                KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
                dialogBuilder.setTitle(AppContext.getString2(2131831236));
                dialogBuilder.setMessage(AppContext.getString2(2131831235));
                dialogBuilder.setPositiveText(2131839658);
                dialogBuilder.setNegativeButton(com.kwai.valmedex.R.string.cancel);
                // The request is sent only from this positive button listener; no listener is
                // attached to the negative button here.
                dialogBuilder.setPositiveButton(new DeleteConfirmListener(folderInfo, ralviRiaFolderPageViewModel, folderIndex));
                dialogBuilder.setExcluded(PopupInterface.Excluded.NOT_AGAINST);
                dialogBuilder.setCancelable(true);
                PopupDialogHelper.applyCommonStyle(dialogBuilder).show(PopupInterface.a);
            }
            // DELETE is reported when the dialog is shown, before the user confirms.
            ralviRiaFolderPageViewModel.reportOperation("DELETE");
        } else if (action instanceof ActionDispatcher.Action.RenameAction) {
            RalviRiaOfAddFolderComponent.ViewModel renameViewModel = ralviRiaFolderPageViewModel.addFolderViewModel;
            // The dialog is filled in with the folder's current name, and FolderRenameHandler
            // later receives the name the user submits.
            String folderName = ((ActionDispatcher.Action.RenameAction) action).getFolder().getFolderName();
            FolderRenameHandler renameHandler = new FolderRenameHandler(ralviRiaFolderPageViewModel, action);
            if (!PatchProxy.applyVoidTwoRefs(folderName, renameHandler, renameViewModel, RalviRiaOfAddFolderComponent.ViewModel.class, "5")) {
                renameViewModel.completeCallback = renameHandler;
                renameViewModel.folderName.setValue(folderName);
                renameViewModel.editModel = RalviRiaOfAddFolderComponent.ViewModel.EditModel.RENAME;
                renameViewModel.setVisible(true);
            }
            ralviRiaFolderPageViewModel.reportOperation("RENAME");
        } else if (action instanceof ActionDispatcher.Action.PinAction) {
            FolderInfo folder2 = ((ActionDispatcher.Action.PinAction) action).folder;
            // The pin flag is not changed here; PinResultConsumer flips it only after a successful
            // response.
            if (!PatchProxy.applyVoidOneRefs(folder2, ralviRiaFolderPageViewModel, AssetsFolderPageViewModel.class, "7")) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        "{\"folderId\":\"" + folder2.getFolderId() + "\"}");
                AssetsService service = AssetsApi.get();
                // a pinned folder gets unpinned, any other folder gets pinned
                (folder2.getPin() ? service.unpinFolder(body) : service.pinFolder(body)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new PinResultConsumer(ralviRiaFolderPageViewModel, folder2));
            }
            ralviRiaFolderPageViewModel.reportOperation("PIN_TO_TOP");
        } else {
            // Any other Action subclass is an error; the exit hook runs before the throw, just as
            // it does before the normal return.
            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "15");
            throw exception;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "15");
        return unit;
    }

    public FolderActionHandler(AssetsFolderPageViewModel ralviRiaFolderPageViewModel) {
        this.viewModel = ralviRiaFolderPageViewModel;
    }
}
