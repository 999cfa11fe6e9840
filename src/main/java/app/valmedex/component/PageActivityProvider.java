/*
 * Function0 that returns the Activity from a page view model's activity provider, calling
 * getActivityProvider and then invoking it on every invoke, so nothing is cached here.
 */
package app.valmedex.component;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

public final class PageActivityProvider implements kotlin.jvm.functions.Function0<Activity> {
    public final ValmeDexPageViewModel page;

    public PageActivityProvider(ValmeDexPageViewModel valmeDexPageViewModel) {
        this.page = valmeDexPageViewModel;
    }

    @Override
    public final Activity invoke() {
        ValmeDexPageViewModel valmeDexPageViewModel = page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexPageViewModel, null, ValmeDexPageViewModel.class, "26");
        // A PatchProxy result other than PatchProxyResult.class is returned directly; onMethodExit
        // is called only on the normal path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Activity) applyOneRefsWithListener;
        }
        Activity activity = valmeDexPageViewModel.getActivityProvider().invoke();
        PatchProxy.onMethodExit(ValmeDexPageViewModel.class, "26");
        return activity;
    }
}
