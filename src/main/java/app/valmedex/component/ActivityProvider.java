/*
 * Adapts a FenmeRexModel to a Function0 returning an Activity: each invoke reads the model's
 * activityProvider field anew and calls it, so no Activity is held here.
 */
package app.valmedex.component;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ActivityProvider implements kotlin.jvm.functions.Function0<Activity> {
    public final FenmeRexModel model;

    public ActivityProvider(FenmeRexModel fenmeRexModel) {
        this.model = fenmeRexModel;
    }

    @Override
    public final Activity invoke() {
        FenmeRexModel fenmeRexModel = model;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(fenmeRexModel, null, FenmeRexModel.class, "36");
        // Any PatchProxy result other than PatchProxyResult.class replaces the body; onMethodExit
        // runs only on the normal path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Activity) applyOneRefsWithListener;
        }
        Activity activity = fenmeRexModel.activityProvider.invoke();
        PatchProxy.onMethodExit(FenmeRexModel.class, "36");
        return activity;
    }
}
