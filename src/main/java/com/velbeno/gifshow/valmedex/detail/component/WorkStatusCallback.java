/*
 * Applies poll results to the detail page model. Each update first goes to selectionCallback. Then
 * every work that is no longer running and is tracked in workMap refreshes the thumbnail and pager
 * entry at its index, and its new state is stored in the map. Entries are matched by position, so
 * this relies on onBindModel having built them in the same work order.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import app.valmedex.home.ValmedexTaskPoller;

import app.valmedex.model.GenerationTaskItem;
import app.valmedex.model.VideoInfo;
import app.valmedex.model.WorkItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkStatusCallback implements ValmedexTaskPoller.TaskPollCallback {
    public final DetailPageComponent.DetailPageModel model;

    public WorkStatusCallback(DetailPageComponent.DetailPageModel detailPageModel) {
        this.model = detailPageModel;
    }

    @Override
    public final void onTaskUpdated(GenerationTaskItem generationTaskItem, boolean finished) {
        Intrinsics.checkNotNullParameter(generationTaskItem, "item");
        FenmeRexModel.Action<GenerationTaskItem> action = this.model.selectionCallback;
        if (action != null) {
            action.invoke(generationTaskItem);
        }
        ArrayList<WorkItem> workList = generationTaskItem.getWorkList();
        if (workList != null) {
            DetailPageComponent.DetailPageModel detailPageModel = this.model;
            int index = 0;
            for (WorkItem workItem : workList) {
                int nextIndex = index + 1;
                // The running index matches each work to the entry built for it at bind time.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Refresh list and pager entries of tracked works that are no longer running.
                if (workItem.getStatus() != ValmeDexStatus.RUNNING.getValue() && detailPageModel.workMap.containsKey(workItem.getWorkId())) {
                    detailPageModel.workMap.put(workItem.getWorkId(), workItem);
                    // Bounds checks skip works beyond the entries built at bind time, such as
                    // extra works returned by a later poll.
                    if (index >= 0 && index < detailPageModel.getImageListModel().getImages().size()) {
                        ValmeDexHorizontalImageList.ImageModel imageModel = detailPageModel.getImageListModel().getImages().get(index);
                        Intrinsics.checkNotNullExpressionValue(imageModel, "imageListModel.imageList[index]");
                        // Success updates the cover and status and failure sets FAIL; any other
                        // status changes neither, but the index is still published below.
                        if (workItem.isSuccessStatus()) {
                            imageModel.url = workItem.coverUrl();
                            imageModel.setStatus(ValmeDexHorizontalImageList.ImageModel.Status.SUCCESS);
                        }
                        if (workItem.isFailureStatus()) {
                            imageModel.setStatus(ValmeDexHorizontalImageList.ImageModel.Status.FAIL);
                        }
                        // Publishes the index of the changed thumbnail through previousIndex for
                        // the list's observers.
                        detailPageModel.getImageListModel().getPreviousIndex().setValue(Integer.valueOf(index));
                    }
                    if (index >= 0 && index < detailPageModel.getImageVideoModel().getItems().size()) {
                        ValmeDexImageVideoViewPage2.ItemModel itemModel = detailPageModel.getImageVideoModel().getItems().get(index);
                        Intrinsics.checkNotNullExpressionValue(itemModel, "imageVideoModel.dataList[index]");
                        if (workItem.isSuccessStatus()) {
                            VideoInfo resource = workItem.getResource();
                            String url = resource != null ? resource.getUrl() : null;
                            // A missing resource or URL becomes an empty string, as at bind time.
                            if (url == null) {
                                url = "";
                            }
                            itemModel.url = url;
                            String coverUrl = workItem.coverUrl();
                            // coverUrl must not be null; the Intrinsics check throws before the
                            // field is changed.
                            Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
                            itemModel.cover = coverUrl;
                            itemModel.setStatus(ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS);
                        }
                        if (workItem.isFailureStatus()) {
                            itemModel.setStatus(ValmeDexImageVideoViewPage2.ItemModel.Status.FAIL);
                        }
                        // Publishes the changed pager index through rightIndex.
                        detailPageModel.getImageVideoModel().getRightIndex().setValue(Integer.valueOf(index));
                    }
                }
                index = nextIndex;
            }
        }
    }
}
