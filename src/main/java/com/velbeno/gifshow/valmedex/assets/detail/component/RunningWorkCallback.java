/*
 * Applies a finished poll result to the detail page. Registered with the running work manager in
 * DalriNorPageMediaGroup.onBindModel, onFinished first passes the refreshed history item to the
 * view model's listener, then walks its works. A work is refreshed only if it is no longer running
 * and its id is in workMap. Its position in the refreshed list is the index into both the
 * thumbnail and page models, which onBindModel filled in the same order. Each touched index is
 * posted to the matching model's itemUpdated value.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import java.util.List;
import java.util.Objects;

import app.bramevio.RunningWorkManager;
import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDalriNorPageMediaGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup$ViewModel$loadRunningWorkData$2$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,353:1\n1872#2,3:354\n*S KotlinDebug\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup$ViewModel$loadRunningWorkData$2$1\n*L\n76#1:354,3\n*E\n")
public final class RunningWorkCallback implements RunningWorkManager.TaskCallback {

    /**
     * View model whose list models and workMap this callback changes; it is the view model that
     * started the polling.
     */
    public final DalriNorPageMediaGroup.MediaGroupViewModel viewModel;

    public RunningWorkCallback(DalriNorPageMediaGroup.MediaGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinished(WorkHistoryItem item, boolean success) {
        if (PatchProxy.applyVoidObjectBoolean(RunningWorkCallback.class, "1", this, item, success)) {
            return;
        }
        // item must be non-null; a null work list means only the listener is notified.
        Intrinsics.checkNotNullParameter(item, "item");
        FenmeRexModel.Callback<WorkHistoryItem> listener = this.viewModel.listener;
        if (listener != null) {
            listener.onCallback(item);
        }
        final List<ValmeDexWorkItem> workList = item.getWorkList();
        if (workList != null) {
            DalriNorPageMediaGroup.MediaGroupViewModel mediaGroupViewModel = this.viewModel;
            int i = 0;
            for (Object obj : workList) {
                int nextIndex = i + 1;
                // i can only go negative after the index overflows Integer.MAX_VALUE, which throws
                // instead of wrapping.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) obj;
                // Only works that were tracked as running and have now finished are updated
                if (valmeDexWorkItem.getStatus() != ValmeDexStatus.RUNNING.getValue() && mediaGroupViewModel.workMap.containsKey(valmeDexWorkItem.getWorkId())) {
                    // The stored entry is replaced with the refreshed work, so later lookups see
                    // its final state.
                    mediaGroupViewModel.workMap.put(valmeDexWorkItem.getWorkId(), valmeDexWorkItem);
                    // The bounds checks skip indices past the end of a model; a refreshed list of
                    // three works against two thumbnails updates only indices 0 and 1.
                    if (i >= 0 && i < mediaGroupViewModel.getImageListModel().getImages().size()) {
                        ValmeDexHorizontalImageList.ImageModel imageModel = mediaGroupViewModel.getImageListModel().getImages().get(i);
                        Intrinsics.checkNotNullExpressionValue(imageModel, "get(...)");
                        ValmeDexHorizontalImageList.ImageModel imageModel2 = imageModel;
                        // Success sets the thumbnail url to the work's cover url and marks it
                        // SUCCESS, and failure then marks FAIL, so FAIL wins if both flags are
                        // set. Any other non-running state keeps the old status, but the index is
                        // still posted.
                        if (valmeDexWorkItem.isSuccessStatus()) {
                            String coverPath = valmeDexWorkItem.coverUrl();
                            Objects.requireNonNull(imageModel2);
                            if (!PatchProxy.applyVoidOneRefs(coverPath, imageModel2, ValmeDexHorizontalImageList.ImageModel.class, "1")) {
                                Intrinsics.checkNotNullParameter(coverPath, "<set-?>");
                                imageModel2.setUrl(coverPath);
                            }
                            imageModel2.setStatus(ValmeDexHorizontalImageList.ImageModel.Status.SUCCESS);
                        }
                        if (valmeDexWorkItem.isFailureStatus()) {
                            imageModel2.setStatus(ValmeDexHorizontalImageList.ImageModel.Status.FAIL);
                        }
                        mediaGroupViewModel.getImageListModel().getItemUpdated().setValue(Integer.valueOf(i));
                    }
                    if (i >= 0 && i < mediaGroupViewModel.getVideoPageModel().getItems().size()) {
                        ValmeDexImageVideoViewPage2.ItemModel itemModel = mediaGroupViewModel.getVideoPageModel().getItems().get(i);
                        Intrinsics.checkNotNullExpressionValue(itemModel, "get(...)");
                        ValmeDexImageVideoViewPage2.ItemModel itemModel2 = itemModel;
                        // On success the page item gets the resource url, or an empty string when
                        // there is none, plus the cover url and SUCCESS status; failure sets FAIL
                        // afterwards and so wins if both flags are set.
                        if (valmeDexWorkItem.isSuccessStatus()) {
                            VideoResource resource = valmeDexWorkItem.getResource();
                            String url;
                            if (resource == null || (url = resource.getUrl()) == null) {
                                url = "";
                            }
                            Objects.requireNonNull(itemModel2);
                            if (!PatchProxy.applyVoidOneRefs(url, itemModel2, ValmeDexImageVideoViewPage2.ItemModel.class, "1")) {
                                Intrinsics.checkNotNullParameter(url, "<set-?>");
                                itemModel2.url = url;
                            }
                            String coverPath2 = valmeDexWorkItem.coverUrl();
                            if (!PatchProxy.applyVoidOneRefs(coverPath2, itemModel2, ValmeDexImageVideoViewPage2.ItemModel.class, "3")) {
                                Intrinsics.checkNotNullParameter(coverPath2, "<set-?>");
                                itemModel2.cover = coverPath2;
                            }
                            itemModel2.setStatus(ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS);
                        }
                        if (valmeDexWorkItem.isFailureStatus()) {
                            itemModel2.setStatus(ValmeDexImageVideoViewPage2.ItemModel.Status.FAIL);
                        }
                        mediaGroupViewModel.getVideoPageModel().getItemUpdated().setValue(Integer.valueOf(i));
                    }
                }
                i = nextIndex;
            }
        }
    }
}
