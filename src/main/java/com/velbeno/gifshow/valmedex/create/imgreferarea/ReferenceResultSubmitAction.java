/*
 * Callback handed to requestMultiSegment by ReferenceUploadConsumer. It writes the uploaded file's
 * URL into the original reference item when there is one, and rebinds the list with an
 * ImageReferenceBinder built from the same upload data.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.UploadFileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.error2.ImageReferenceBinder;

import app.edit.state.ReferImageItem;

public final class ReferenceResultSubmitAction implements Function0<Object> {
    public final ReferImageItem referImage;
    public final UploadFileData resource;
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceResultSubmitAction(ReferImageItem referImageItem, UploadFileData uploadFileData, ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.referImage = referImageItem;
        this.resource = uploadFileData;
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke() {
        ReferImageItem referImageItem = this.referImage;
        UploadFileData uploadFileData = this.resource;
        ValmeDexImageReferenceAreaViewModel viewModel = this.viewModel;
        // A non-sentinel PatchProxy result is returned as it is, and neither the item nor the list
        // is changed.
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(referImageItem, uploadFileData, viewModel, null, ReferenceUploadConsumer.class, "3");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        // referImage is null when there were no params or no item at the current position; the
        // list is still rebound in that case.
        if (referImageItem != null) {
            referImageItem.setUrl(uploadFileData.getUrl());
        }
        viewModel.getListModel().applyBinder(new ImageReferenceBinder(uploadFileData));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ReferenceUploadConsumer.class, "3");
        return unit;
    }
}
