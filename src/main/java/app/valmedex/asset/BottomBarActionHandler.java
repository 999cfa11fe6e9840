/*
 * Handles actions from the selection bottom bar, running batch operations on the shared view
 * model's selected items and tracking each one by name. Favorite and the ShowFolderAction branch
 * start coroutines in the view model's scope. ShowAssetAction either opens the download options
 * panel or downloads directly, depending on whether the selection holds a video or image.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.payment.ValmeDexInviteDialogManager;

import kotlin.Unit;

import app.valmedex.folder.AssetsFolderPageViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.BuildersKt;

import app.valmedex.media.ValmeDexAsset;

import app.exception.AppContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * 底部操作栏
 */
public final class BottomBarActionHandler implements Function1 {
    /**
     * Page state whose selection and components the batch operations use.
     */
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel viewModel = this.viewModel;
        RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction bottomBarAction = (RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction) obj;
        // Holds the first selected video or image found in the ShowAssetAction branch; it stays
        // null when none exists.
        Object found = null;
        // A non-sentinel patch result is returned directly and none of the actions run.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, bottomBarAction, null, CommonAssetsPageViewModel.class, "34");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(bottomBarAction, "it");
            // ExitAction opens the folder sheet to pick a folder for the selection (applyFilterParams
            // takes the FolderDraft) and is tracked as "ADD".
            if (Intrinsics.areEqual(bottomBarAction, RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ExitAction.INSTANCE)) {
                viewModel.applyFilterParams(new AssetsFolderPageViewModel.FolderDraft());
                CommonAssetsPageViewModel.trackBatchOperation(viewModel, "ADD");
            } else if (bottomBarAction instanceof RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.FavoriteAction) {
                Objects.requireNonNull(viewModel);
                if (!PatchProxy.applyVoid(viewModel, CommonAssetsPageViewModel.class, "23")) {
                    // The favorite work runs asynchronously in the view model's scope, so the
                    // tracking below fires before it finishes.
                    BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> CollectSelectListCoroutineKt.collectSelectListCoroutine(viewModel, continuation));
                }
                // The join-plan prompt and tracking run even when a patch handled the favorite
                // call above.
                ValmeDexInviteDialogManager.maybeShowJoinPlan();
                // The favorite flag of the action picks which operation name is tracked.
                CommonAssetsPageViewModel.trackBatchOperation(viewModel, ((RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.FavoriteAction) bottomBarAction).favorite ? "FAVORITE" : "UNFAVORITE");
            } else if (Intrinsics.areEqual(bottomBarAction, RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ShowFolderAction.INSTANCE)) {
                Objects.requireNonNull(viewModel);
                if (!PatchProxy.applyVoid(viewModel, CommonAssetsPageViewModel.class, "21")) {
                    // Launched in the view model's scope with the default start, so it runs
                    // asynchronously like the favorite branch.
                    BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> DeletedSelectListFunctionKt.deletedSelectList(viewModel, continuation));
                }
                CommonAssetsPageViewModel.trackBatchOperation(viewModel, "DELETE");
            } else {
                if (!(bottomBarAction instanceof RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ShowAssetAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "34");
                    throw exception;
                }
                // Stops at the first video or image; selections with neither skip the options
                // panel.
                Iterator<ValmeDexAsset> it4 = viewModel.selectedItems.iterator();
                while (it4.hasNext()) {
                    ValmeDexAsset next = it4.next();
                    if (next.isVideo() || next.isImage()) {
                        found = next;
                        break;
                    }
                }
                if (found != null) {
                    if (!PatchProxy.applyVoid(viewModel, CommonAssetsPageViewModel.class, "26")) {
                        // The "batch_save" option is added only while the list is empty, so
                        // pressing again does not add a duplicate entry.
                        if (viewModel.detailComponent.getWaterMarkItems().isEmpty()) {
                            List<ValmeDexDownloadInfoComponent.DownloadModel> waterMarkItems = viewModel.detailComponent.getWaterMarkItems();
                            String string2 = AppContext.getString2(2131831282);
                            Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
                            waterMarkItems.add(new ValmeDexDownloadInfoComponent.DownloadModel(string2, "batch_save"));
                        }
                        viewModel.detailComponent.setVisible(true);
                    }
                } else {
                    // Selections without a video or image download straight away with true passed
                    // as the remove-watermark flag.
                    viewModel.downloadAssets(true);
                }
                CommonAssetsPageViewModel.trackBatchOperation(viewModel, "DOWNLOAD");
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "34");
        }
        return unit;
    }

    public BottomBarActionHandler(CommonAssetsPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
