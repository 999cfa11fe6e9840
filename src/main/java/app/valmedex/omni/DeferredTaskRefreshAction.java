/*
 * Removes from the view model's task info the input found by the id given at construction, through
 * OmniUtil.removeInputById, then syncs the task info; a non-marker PatchProxy result replaces both
 * steps. Nothing runs at construction, only when invoke is called.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.omni.editor.OmniUtil;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredTaskRefreshAction implements Function0 {
    public final OmniEditViewModel viewModel;
    public final String taskId;

    public DeferredTaskRefreshAction(OmniEditViewModel omniViewModel, String taskId) {
        this.viewModel = omniViewModel;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        OmniEditViewModel omniViewModel = this.viewModel;
        String str = this.taskId;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(omniViewModel, str, null, OmniEditViewModel.class, "45");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        // Removal runs before the sync, so the synced state no longer has the input.
        OmniUtil.INSTANCE.removeInputById(omniViewModel.taskInfo, str);
        omniViewModel.syncTaskInfo();
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "45");
        return result;
    }
}
