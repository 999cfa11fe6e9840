/*
 * Dispatches a RecreateData payload to the host view model according to an action string. "use2O1"
 * adds the payload's work item as an asset, "recreate" loads the task info stored in that work
 * item, and "useIdentity" adds the payload's identity item as an asset. Only the host is stored,
 * and data and action arrive with each call.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.assets.IdentityItem;

import valmedex.omni.editor.OmniUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TaskActionListener implements Function2 {
    public final OmniEditViewModel host;

    public TaskActionListener(OmniEditViewModel omniEditViewModel) {
        this.host = omniEditViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        OmniEditViewModel host = this.host;
        OmniUtil.RecreateData data = (OmniUtil.RecreateData) o;
        String type = (String) o1;
        // The PatchProxy hook under key 35 receives host, data and type; if it returns anything
        // but the marker, that value ends the call before the switch.
        Object res = PatchProxy.applyThreeRefsWithListener(host, data, type, null, OmniEditViewModel.class, "35");
        if (res != PatchProxyResult.class) {
            return (Unit) res;
        }
        // The hashCode switch is confirmed by equals, so a colliding string does nothing. Unknown
        // types, a null work item or null task info are silently ignored, and Unit.INSTANCE is still
        // returned.
        switch (type.hashCode()) {
            // type must be non-null, because hashCode is called on it directly. data is read only
            // after a case has matched by equals.
            case -836092275:
                if (type.equals("use2O1")) {
                    ValmeDexWorkItem workItem = data.getWorkItem();
                    if (workItem != null) {
                        host.addWorkAsset(workItem);
                        // Each matched case breaks out after one host call, so at most one host
                        // method runs per invocation.
                        break;
                    }
                }
                break;
            case -796853009:
                if (type.equals("recreate")) {
                    ValmeDexWorkItem workItem2 = data.getWorkItem();
                    // "recreate" needs both a work item and its task info; if either is null,
                    // nothing is loaded.
                    if (workItem2 != null) {
                        ValmeDexTaskInfo taskInfo = workItem2.getTaskInfo();
                        if (taskInfo != null) {
                            host.loadTask(taskInfo);
                            break;
                        }
                    }
                }
                break;
            case 1145447269:
                if (type.equals("useIdentity")) {
                    IdentityItem identityItem = data.getIdentityItem();
                    if (identityItem != null) {
                        host.addIdentityAsset(identityItem);
                        break;
                    }
                }
                break;
        }
        PatchProxy.onMethodExit(OmniEditViewModel.class, "35");
        return Unit.INSTANCE;
    }
}
