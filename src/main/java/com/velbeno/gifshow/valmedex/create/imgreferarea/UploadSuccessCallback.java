/*
 * Runs after a segment request succeeds. It copies the resource's URL and the source work id onto
 * the captured reference image when there is one, then updates the list's current item through
 * SmartReferBinder with the resource. A null reference image skips both setters, but the list
 * update still happens.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import refer.SmartReferBinder;

import valmedex.model.VideoInfo;

import valmedex.work.WorkImageItem;

public final class UploadSuccessCallback implements Function0 {

    public final ValmeDexImageReferenceAreaViewModel page;
    public final WorkImageItem referImage;

    public UploadSuccessCallback(WorkImageItem referImage, VideoInfo resource, String workId, ValmeDexImageReferenceAreaViewModel page) {
        this.referImage = referImage;
        this.resource = resource;
        this.workId = workId;
        this.page = page;
    }

    public final VideoInfo resource;
    public final String workId;

    @Override
    public final Object invoke() {
        WorkImageItem item = this.referImage;
        VideoInfo res = this.resource;
        String fromWorkId = this.workId;
        ValmeDexImageReferenceAreaViewModel viewModel = this.page;
        // Resource, work id and view model must be non-null; these checks throw, naming the
        // captured variables, before any state changes.
        Intrinsics.checkNotNullParameter(res, "$res");
        Intrinsics.checkNotNullParameter(fromWorkId, "$fromWorkId");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (item != null) {
            item.setUrl(res.getUrl());
        }
        if (item != null) {
            item.setFromWorkId(fromWorkId);
        }
        viewModel.listModel.updateCurrentItem(new SmartReferBinder(res));
        return Unit.INSTANCE;
    }
}
