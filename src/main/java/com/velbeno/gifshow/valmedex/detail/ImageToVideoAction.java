/*
 * Opens the create page preset for image-to-video from an existing work, with MyAssets as the
 * source and isShowRefImage set to "true". The same extras are sent whether the work is an image
 * or a video, and the task_type value comes from ValmeDexCreatePageTaskType.ImageToVideo.
 */
package com.velbeno.gifshow.valmedex.detail;

import android.content.Context;

import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.valmedex.home.ValmeDexNavigator;
import app.valmedex.model.WorkItem;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.MapsKt;

public final class ImageToVideoAction implements Function2 {
    public static final ImageToVideoAction INSTANCE = new ImageToVideoAction();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        WorkItem work = (WorkItem) workArg;
        ValmeDexNavigator.instance.openCreatePage(context, work, ValmeDexCreatePageSource.MyAssets,
                MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true"),
                        TuplesKt.to("task_type", ValmeDexCreatePageTaskType.ImageToVideo.getValue())));
        return Unit.INSTANCE;
    }
}
