/*
 * Handles a click on the result page's edit-again button. If the model's page origin is one of two
 * detail-page values, it reopens the create page for the model's work id and task type. Otherwise
 * it posts a create-page refresh event on RxBus, then closes the hosting activity with its own
 * exit animation.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.generate.item2.ResultButtonBarComponent.ResultButtonBarModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class EditAgainClickListener implements View.OnClickListener {
    public final ResultButtonBarModel model;
    public final ResultButtonBarComponent component;

    public EditAgainClickListener(ResultButtonBarModel model,ResultButtonBarComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, EditAgainClickListener.class, "1")) return;

        // Intrinsics.areEqual is a null-safe equals, and only these two exact strings take the
        // reopen path. Any other value, including the model's initial value, falls to the else
        // branch.
        if (Intrinsics.areEqual(model.getPageFrom(),"detail_page_create_again") || Intrinsics.areEqual(model.getPageFrom(),"detail_page_over_time")) {
            // Reopen the create page for this work
            Map<String, String> params = new LinkedHashMap<>();
            // The work id is the only extra parameter. The model keeps it non-null, starting from
            // its initial value.
            params.put("workId", model.workId);
            // mask 112: the last three arguments fall back to their defaults
            ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, component.context(), ValmeDexCreatePageTaskType.Companion.fromValue(model.getTaskType()), ValmeDexCreatePageSource.Result, params, false, null, null, 112, null);
        } else {
            // The event is posted before the activity closes. It asks subscribers of
            // ValmeDexMyPageEvent to refresh the create page.
            ValmeDexMyPageEvent event = new ValmeDexMyPageEvent();
            event.setPageType(ValmeDexMyPageEvent.PageType.CREATE_PAGE);
            event.setNeedRefresh(true);
            RxBus.INSTANCE.post(event);
            Activity activity = component.getActivity();
            if (activity != null) {
                activity.finish();
            }
            // The activity is read and null-checked a second time. Calling
            // overridePendingTransition right after finish sets the closing animation: 0 means no
            // enter animation, and the resource id is used for the exit.
            Activity activity2 = component.getActivity();
            if (activity2 != null) {
                activity2.overridePendingTransition(0, 2130772102);
            }
        }
    }
}
