/*
 * Opens a create-task page to generate again from an existing work, with the task type taken from
 * the work: video works get ImageToVideo and all other works get TextToImage.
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

public final class RegenerateAction implements Function2 {
    public static final RegenerateAction INSTANCE = new RegenerateAction();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        WorkItem work = (WorkItem) workArg;
        ValmeDexCreatePageTaskType taskType = work.isVideo() ? ValmeDexCreatePageTaskType.ImageToVideo : ValmeDexCreatePageTaskType.TextToImage;
        // The work id is passed as a string, e.g. 42 becomes "42", along with isShowRefImage set
        // to "true".
        ValmeDexNavigator.openCreateTaskPage$default(ValmeDexNavigator.instance, context, taskType, ValmeDexCreatePageSource.MyAssets,
                String.valueOf(work.getWorkId()), MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true")), false, 32, null);
        return Unit.INSTANCE;
    }
}
