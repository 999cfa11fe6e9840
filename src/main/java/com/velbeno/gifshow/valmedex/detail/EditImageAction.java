/*
 * Opens the right editor when a work is edited again. Extend-image and partial-redraw works reopen
 * the image editor in their own mode, and any other work reopens the create page with MyAssets as
 * the source. It is used as a Function2 block through EditEventListener.runWorkAction.
 */
package com.velbeno.gifshow.valmedex.detail;

import android.content.Context;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;

import app.valmedex.home.ValmeDexNavigator;
import app.valmedex.model.WorkItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditImageAction implements Function2 {
    public static final EditImageAction INSTANCE = new EditImageAction();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        WorkItem work = (WorkItem) workArg;
        // Extend is checked first, so a work flagged both ways opens the extend editor.
        if (work.isImageExtend()) {
            // 拓图
            ValmeDexNavigator.openImageEdit$default(ValmeDexNavigator.instance, context, work, ValmeDexImageEditType.ExtendImage, true, null, 16, null);
        } else if (work.isPartialRedraw()) {
            // 局部重绘
            ValmeDexNavigator.openImageEdit$default(ValmeDexNavigator.instance, context, work, ValmeDexImageEditType.PartialRedraw, true, null, 16, null);
        } else {
            // 其它
            ValmeDexNavigator.openCreatePage$default(ValmeDexNavigator.instance, context, work, ValmeDexCreatePageSource.MyAssets, null, 8, null);
        }
        return Unit.INSTANCE;
    }
}
