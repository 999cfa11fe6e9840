/*
 * LiveData observer that lays out the feed share dialog each time its flag becomes TRUE. It posts
 * a height update from the view model's selectedIndex and shows or hides the selection container
 * according to getKeepSelection. When the selection is kept, it puts a placeholder item for the
 * selected work into the template list state and signals that state. It then registers a
 * ContainerLayoutListener on the display container, so the container's size is recorded after the
 * next layout with a nonzero height.
 */
package app.valmedex.feedshare;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.EmptyItemStatus;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

import app.valmedex.media.ValmeDexAsset;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver<T> implements Observer {
    public final DetailFeedShareDialog component;

    public SelectionObserver(DetailFeedShareDialog detailFeedShareDialog) {
        this.component = detailFeedShareDialog;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // Intrinsics.areEqual against Boolean.TRUE makes null and FALSE both do nothing.
        if (!PatchProxy.applyVoidOneRefs(bool, this, SelectionObserver.class, "1") && Intrinsics.areEqual(bool, Boolean.TRUE)) {
            DetailFeedShareDialog detailFeedShareDialog = this.component;
            Objects.requireNonNull(detailFeedShareDialog);
            if (!PatchProxy.applyVoid(detailFeedShareDialog, DetailFeedShareDialog.class, "3")) {
                Number num = ((TemplateDownloadViewModel) detailFeedShareDialog.getViewModel()).selectedIndex;
                // A null selectedIndex skips the height update; posting defers the update until
                // the root view's queue runs it.
                if (num != null) {
                    detailFeedShareDialog.getRootView().post(new ScrollToPositionRunnable(detailFeedShareDialog, num.intValue()));
                }
                // getKeepSelection decides between showing the selection row with a placeholder
                // item and hiding the row.
                if (((TemplateDownloadViewModel) detailFeedShareDialog.getViewModel()).getKeepSelection()) {
                    View view = detailFeedShareDialog.selectContainer;
                    // selectContainer must be set; null throws
                    // UninitializedPropertyAccessException naming mSelectContainer.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectContainer");
                        view = null;
                    }
                    view.setVisibility(View.VISIBLE);
                    TemplateDownloadViewModel templateDownloadViewModel = (TemplateDownloadViewModel) detailFeedShareDialog.getViewModel();
                    ValmeDexAsset selectedAsset = ((TemplateDownloadViewModel) detailFeedShareDialog.getViewModel()).getSelectedAsset();
                    ValmeDexWorkItem valmeDexWorkItem = null;
                    if (selectedAsset instanceof ValmeDexWorkItem) {
                        valmeDexWorkItem = (ValmeDexWorkItem) selectedAsset;
                    }
                    Objects.requireNonNull(templateDownloadViewModel);
                    if (!PatchProxy.applyVoidOneRefs(valmeDexWorkItem, templateDownloadViewModel, TemplateDownloadViewModel.class, "2")) {
                        // No placeholder is set when the selection is not a ValmeDexWorkItem, but the
                        // update event below still fires.
                        if (valmeDexWorkItem != null) {
                            TemplateListComponentState templateListComponentState = templateDownloadViewModel.templateListComponent;
                            TemplateListItemState templateListItemState = new TemplateListItemState(null, null, null, null, 15, null);
                            templateListItemState.setWorkId(valmeDexWorkItem.getWorkId());
                            templateListItemState.contentType = valmeDexWorkItem.getContentType();
                            // The placeholder gets the selected work's id and content type, a
                            // fixed 95 by 126 size, and the EXIST_AND_SELECTED status.
                            templateListItemState.setSize(new int[]{95, 126});
                            EmptyItemStatus status = EmptyItemStatus.EXIST_AND_SELECTED;
                            if (!PatchProxy.applyVoidOneRefs(status, templateListItemState, TemplateListItemState.class, "1")) {
                                Intrinsics.checkNotNullParameter(status, "<set-?>");
                                templateListItemState.status = status;
                            }
                            templateListComponentState.setCurrentItem(templateListItemState);
                        }
                    }
                    ((TemplateDownloadViewModel) detailFeedShareDialog.getViewModel()).getTemplateListComponent().getState().setValue(Boolean.TRUE);
                } else {
                    View view2 = detailFeedShareDialog.selectContainer;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectContainer");
                        view2 = null;
                    }
                    // GONE removes the selection row from layout as well as from view.
                    view2.setVisibility(View.GONE);
                }
                // A new listener is added on every TRUE, and each one removes itself after its
                // first layout with positive height. Several TRUE signals before layout therefore
                // add several listeners, and each records the size once.
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ContainerLayoutListener(detailFeedShareDialog);
                View view3 = detailFeedShareDialog.displayContainer;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                    view3 = null;
                }
                view3.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }
}
