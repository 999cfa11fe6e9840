package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.omni.editor.OmniUtil;
import yi2.a_2;
import zh2.b2_2;

/**
 * No-argument callback that removes the task with taskId from the view model's task info. It then
 * syncs, so the view reflects the removal.
 */
public final class DeferredTaskRefreshAction implements a_2 {
    public final OmniViewModel viewModel;
    public final String taskId;

    public DeferredTaskRefreshAction(OmniViewModel omniViewModel, String str) {
        this.viewModel = omniViewModel;
        this.taskId = str;
    }

    @Override
    public final Object invoke() {
        OmniViewModel omniViewModel = this.viewModel;
        String str = this.taskId;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(omniViewModel, str, null, OmniViewModel.class, "45");
        if (proxyResult != PatchProxyResult.class) {
            return (b2_2) proxyResult;
        }
        OmniUtil.INSTANCE.removeTask(omniViewModel.taskInfo, str);
        omniViewModel.syncTaskInfo();
        b2_2 result = b2_2.a;
        PatchProxy.onMethodExit(OmniViewModel.class, "45");
        return result;
    }
}
