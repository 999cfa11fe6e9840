/*
 * Resubmits a task with its force flag turned on. It finds the first argument named forceSubmit,
 * sets its value to the string "true", and passes the same task info and callback back to the
 * owner's submitTask. The argument is changed in place, so the flag stays set on that task info
 * object afterwards. A null task info does nothing and still returns Unit.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.ValmeDexArgument;

public final class ForceSubmitTask implements Function0 {
    public final ValmeDexTaskInfo model;
    public final ValmeDexTaskSubmit owner;
    public final ValmeDexTaskSubmit.SubmitCallback listener;

    public ForceSubmitTask(ValmeDexTaskInfo model, ValmeDexTaskSubmit owner, ValmeDexTaskSubmit.SubmitCallback listener) {
        this.model = model;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        ValmeDexTaskInfo taskInfo = model;
        ValmeDexTaskSubmit submit = owner;
        ValmeDexTaskSubmit.SubmitCallback callback = listener;
        // The patch lookup is keyed on ValmeDexTaskSubmit with key "9", not on this class. Any
        // result other than the PatchProxyResult.class sentinel replaces the whole body.
        Object cached = PatchProxy.applyThreeRefsWithListener(taskInfo, submit, callback, null, ValmeDexTaskSubmit.class, "9");
        if (cached != PatchProxyResult.class) {
            return (Unit) cached;
        }
        if (taskInfo != null) {
            Iterable arguments = taskInfo.getArguments();
            // With no argument list the search is skipped, but the task is still submitted.
            if (arguments != null) {
                Iterator iterator = arguments.iterator();
                ValmeDexArgument forceArgument = null;
                ValmeDexArgument matched = null;

                // mark the first "forceSubmit" argument as set before resubmitting
                while (iterator.hasNext()) {
                    Object argument = iterator.next();
                    if (Intrinsics.areEqual(((ValmeDexArgument) argument).getName(), "forceSubmit")) {
                        matched = (ValmeDexArgument) argument;
                        break;
                    }
                }

                // If no argument is named forceSubmit, nothing is changed and the task is
                // resubmitted unchanged.
                forceArgument = matched;
                if (forceArgument != null) {
                    forceArgument.setValue("true");
                }
            }

            submit.submitTask(taskInfo, callback);
        }

        Unit unit = Unit.INSTANCE;
        // Reached only when the patch call did not short-circuit, pairing with
        // applyThreeRefsWithListener.
        PatchProxy.onMethodExit(ValmeDexTaskSubmit.class, "9");
        return unit;
    }
}
