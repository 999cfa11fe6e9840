/*
 * Bound function reference to Decorator.decorate that forces a task's kolors_version argument to
 * 3.0-omni. The receiver must be a Decorator. Invoke runs the decoration directly after two
 * PatchProxy checks, its own and then the Decorator's, and returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import decoration.Decorator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.ValmeDexArgument;

public final class DecorateTaskAction extends FunctionReferenceImpl implements Function1 {
    public DecorateTaskAction(Object obj) {
        super(1, obj, Decorator.class, "decorate", "decorate(Lcom/velbeno/gifshow/valmedex/model/ValmeDexTaskInfo;)V", 0);
    }

    public final void invoke(ValmeDexTaskInfo taskInfo) {
        if (!PatchProxy.applyVoidOneRefs(taskInfo, this, DecorateTaskAction.class, "1")) {
            Intrinsics.checkNotNullParameter(taskInfo, "p0");
            Decorator decorator = (Decorator) this.receiver;
            decorator.getClass();
            if (!PatchProxy.applyVoidOneRefs(taskInfo, decorator, Decorator.class, "1")) {
                Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
                // When arg() returns null, a new kolors_version argument is created and appended
                // to the task's safeArgList.
                ValmeDexArgument arg = taskInfo.arg("kolors_version");
                if (arg == null) {
                    arg = new ValmeDexArgument("kolors_version", "3.0-omni");
                    taskInfo.safeArgList().add(arg);
                }
                // The value is set even when the argument already existed, so an existing value
                // such as 2.1 becomes 3.0-omni. setSetByUser(false) then marks the value as not
                // chosen by the user.
                arg.setValue("3.0-omni");
                arg.setSetByUser(false);
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((ValmeDexTaskInfo) o);
        return Unit.INSTANCE;
    }
}
