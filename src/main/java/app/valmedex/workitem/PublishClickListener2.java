/*
 * On tap, asks LoginHelper.requireLogin to run a StarToggleTask built from the captured data,
 * passing the application context. The work is routed through the item's WorkItemModel, so
 * PatchProxy is checked twice: once for the listener and once under key 3 for the model.
 */
package app.valmedex.workitem;

import android.app.Application;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.LoginHelper;

/**
 * Handles a tap on an item's like area, with the data bound when the listener was created: after
 * login the like is toggled.
 */
public final class PublishClickListener2 implements View.OnClickListener {
    public final WorkItemComponent component;
    public final ValmeDexSkitWorkMixData data;

    public PublishClickListener2(WorkItemComponent workItemComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.component = workItemComponent;
        this.data = valmeDexSkitWorkMixData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PublishClickListener2.class, "1")) {
            return;
        }
        WorkItemComponent.WorkItemModel itemModel = (WorkItemComponent.WorkItemModel) this.component.getModel();
        // The task uses the data captured at construction, even if the component later holds other
        // data.
        ValmeDexSkitWorkMixData workData = this.data;
        // requireNonNull throws NullPointerException if the component has no model.
        Objects.requireNonNull(itemModel);
        if (!PatchProxy.applyVoidOneRefs(workData, itemModel, WorkItemComponent.WorkItemModel.class, "3")) {
            // Throws if the captured data is null.
            Intrinsics.checkNotNullParameter(workData, "data");
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            Application application = AppContextHolder.getAppContext();
            // Throws if the application context has not been set.
            Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
            loginHelper.requireLogin(application, new StarToggleTask(workData));
        }
    }
}
