/*
 * Reopens a work for further editing, as a Function2 over a Context and a ValmeDexWorkItem that
 * returns Unit. A work whose task info reports an image edit goes to the edit page with an edit
 * type taken from its task type. Every other work, including one with no task info, starts a new
 * task from the work with the MyAssets source.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import kotlin.Unit;

public final class ImageEditOpener implements Function2 {
    public static final ImageEditOpener INSTANCE = new ImageEditOpener();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem valmeDexWorkItem = (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) workArg;
        Unit invokeTwoRefsWithListener;
        ValmeDexImageEditType valmeDexImageEditType;
        // Any PatchProxy result other than the PatchProxyResult class marker is returned directly,
        // and no page opens.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(context, valmeDexWorkItem, null, EditEventHandler.class, "3");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            invokeTwoRefsWithListener = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valmeDexWorkItem, "work");
            com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo taskInfo = valmeDexWorkItem.getTaskInfo();
            boolean isImageEdit = false;
            // A null task info counts as not an image edit, which sends the work down the
            // create-task path.
            if (taskInfo != null && taskInfo.isImageEdit()) {
                isImageEdit = true;
            }
            if (isImageEdit) {
                com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo taskInfo2 = valmeDexWorkItem.getTaskInfo();
                String type = taskInfo2 != null ? taskInfo2.getType() : null;
                // Task type to edit type: IMAGE_EDIT_EXTEND gives ExtendImage,
                // IMAGE_EDIT_ERASE_PAINT gives ErasePaint, and IMAGE_EDIT_PARTIAL_REDRAW or any
                // other type, null included, gives PartialRedraw.
                if (Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue())) {
                    valmeDexImageEditType = ValmeDexImageEditType.ExtendImage;
                } else if (Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.getValue())) {
                    valmeDexImageEditType = ValmeDexImageEditType.PartialRedraw;
                } else if (Intrinsics.areEqual(type, ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.getValue())) {
                    valmeDexImageEditType = ValmeDexImageEditType.ErasePaint;
                } else {
                    valmeDexImageEditType = ValmeDexImageEditType.PartialRedraw;
                }
                ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, context, valmeDexWorkItem, valmeDexImageEditType, true, null, null, 48, null);
            } else {
                // A non-edit work gets a new task built from the work itself, with null for the
                // remaining optional arguments.
                ValmeDexPageJumper.createTaskAndOpen$default(ValmeDexPageJumper.INSTANCE, context, valmeDexWorkItem, ValmeDexCreatePageSource.MyAssets, null, null, null, null, 120, null);
            }
            invokeTwoRefsWithListener = Unit.INSTANCE;
            PatchProxy.onMethodExit(EditEventHandler.class, "3");
        }
        return invokeTwoRefsWithListener;
    }
}
