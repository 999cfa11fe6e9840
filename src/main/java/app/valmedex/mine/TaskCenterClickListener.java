/*
 * Handles a tap on the task center entry by disabling the root view, opening the task center from
 * the component's activity and logging the click. TaskCenterComponent.onResume enables the root
 * view again.
 */
package app.valmedex.mine;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class TaskCenterClickListener implements View.OnClickListener {
    public final TaskCenterComponent component;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TaskCenterClickListener.class, "1")) {
            return;
        }
        this.component.getRootView().setEnabled(false);

        ValmeDexPageJumper.INSTANCE.openTaskCenter(this.component.getActivity());
        this.component.reportElementClick("TASK_CENTER", MapsKt.emptyMap());
    }
    public TaskCenterClickListener(TaskCenterComponent component) {
        this.component = component;
    }
}
