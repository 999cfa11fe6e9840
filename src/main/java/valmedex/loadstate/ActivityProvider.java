/*
 * Kotlin Function0 that returns the Activity held by a ValmeDexRecycleItemViewModel by calling the
 * model's own activityProvider, unless a patch supplies the result first.
 */
package valmedex.loadstate;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0<Activity> {
    public final ValmeDexRecycleItemViewModel model;

    @Override // kotlin.jvm.functions.Function0
    public final Activity invoke() {
        ValmeDexRecycleItemViewModel model = this.model;
        // Robust patch hook around reading the model's activity
        Object result = PatchProxy.applyOneRefsWithListener(model, null, ValmeDexRecycleItemViewModel.class, "7");
        Activity activity;
        // The patch proxy returns PatchProxyResult.class as a sentinel when no patch handled the
        // call. Any other value is taken as the patched result and cast to Activity.
        if (result != PatchProxyResult.class) {
            activity = (Activity) result;
        } else {
            activity = model.activityProvider.invoke();
            // Exit is reported only on the unpatched path, after the model's provider has run.
            PatchProxy.onMethodExit(ValmeDexRecycleItemViewModel.class, "7");
        }
        return activity;
    }

    public ActivityProvider(ValmeDexRecycleItemViewModel model) {
        this.model = model;
    }
}
