/*
 * Zero-argument action bound to one RecordStepComponent.RecordModel. Each invoke returns Unit
 * after the model's dispatch, unless PatchProxy under key "25" returns a replacement first.
 */
package recordstep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Unit;

/**
 * 向步骤组件的模型派发 ProgressComplete 事件。
 */
public final class ComponentResetAction implements kotlin.jvm.functions.Function0 {
    public final RecordStepComponent.RecordModel component;

    public ComponentResetAction(RecordStepComponent.RecordModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        FenmeRexModel model = component;
        Object patchResult = PatchProxy.applyOneRefsWithListener(model, null, RecordStepComponent.class, "25");
        // The replacement path returns before dispatching and before onMethodExit.
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        // The shared ProgressComplete singleton is sent on every call, so repeated invokes
        // dispatch identical intents.
        model.dispatchIntent(RecordStepComponent.StepAction.ProgressComplete.INSTANCE);
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(RecordStepComponent.class, "25");
        return result;
    }
}
