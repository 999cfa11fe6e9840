/*
 * Follow-up passed to requestMultiSegment for a chosen work. It copies the work's resource URL and
 * id onto the original reference item when there was one, and rebinds the list with a
 * SmartReferenceBinder over the resource.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.VideoResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.error2.SmartReferenceBinder;

import app.edit.state.ReferImageItem;

public final class ReferenceUploadFinishAction implements Function0<Object> {
    public final ReferImageItem referImage;
    public final VideoResource resource;
    public final ValmeDexImageReferenceAreaViewModel viewModel;
    public final String workId;

    public ReferenceUploadFinishAction(ReferImageItem referImageItem, VideoResource videoResource, String str, ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.referImage = referImageItem;
        this.resource = videoResource;
        this.workId = str;
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke() {
        ReferImageItem referImageItem = this.referImage;
        VideoResource videoResource = this.resource;
        String workId = this.workId;
        ValmeDexImageReferenceAreaViewModel viewModel = this.viewModel;
        // When PatchProxy supplies its own result, the item and the list stay untouched.
        Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(referImageItem, videoResource, workId, viewModel, null, ValmeDexImageReferenceAreaViewModel.class, "22");
        if (applyFourRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyFourRefsWithListener;
        }
        // Both setters are skipped for a null referImage, which happens when no item sat at the
        // current position; the list is rebound either way.
        if (referImageItem != null) {
            referImageItem.setUrl(videoResource.getUrl());
        }
        if (referImageItem != null) {
            referImageItem.setFromWorkId(workId);
        }
        // The binder is built from the resource, not from referImage, so the rebind still happens
        // without an original item.
        viewModel.listModel.applyBinder(new SmartReferenceBinder(videoResource));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "22");
        return unit;
    }
}
