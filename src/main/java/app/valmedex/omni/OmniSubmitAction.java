/*
 * Deferred action that writes one task input into the view model's task info: it calls
 * replaceInput on taskInfo with item's name and the listener input, then calls syncTaskInfo so the
 * view model picks up the change.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import valmedex.model.ValmeDexTaskInput;

import valmedex.omni.editor.OmniUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OmniSubmitAction implements Function0<Unit> {
    public final OmniEditViewModel viewModel;

    public final ValmeDexTaskInput item;

    public final ValmeDexTaskInput listener;

    public OmniSubmitAction(OmniEditViewModel viewModel, ValmeDexTaskInput item, ValmeDexTaskInput listener) {
        this.viewModel = viewModel;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        Object apply = PatchProxy.applyThreeRefsWithListener(viewModel, item, listener, null, OmniEditViewModel.class, "50");
        if (apply != PatchProxyResult.class) {
            return (Unit)apply;
        }

        OmniUtil omniUtil = OmniUtil.INSTANCE;
        ValmeDexTaskInfo taskInfo = viewModel.taskInfo;
        String name = item.getName();
        // A null name is passed on as an empty string, so replaceInput always receives a non-null
        // name.
        omniUtil.replaceInput(taskInfo, name == null ? "" : name, listener);
        // The sync runs only after the replacement, so it sees the updated task info.
        viewModel.syncTaskInfo();
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "50");
        return result;
    }
}
