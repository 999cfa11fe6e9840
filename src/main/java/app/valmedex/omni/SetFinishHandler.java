/*
 * When a DialogResult arrives with result code 8, records that parameter setting has finished. Any
 * other result code does nothing except the exit hook. First it tells the input view model that
 * setting has finished. Next it builds a map from each option group id in the param view model's
 * list to that group's recommended choice. It then sends a SET_FINISH event with that map merged
 * with the input view model's log params.
 */
package app.valmedex.omni;

import airesponse.OptionGroup;

import dialogresult.DialogResult;
import valmedex.item.ValueWrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.HashMap;

import valmedex.omni.editor.OmniEditInputViewModel;
import valmedex.omni.params.ValmeDexOmniParamsViewModel;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SetFinishHandler implements Function1 {
    public final OmniEditViewModel viewModel;

    public SetFinishHandler(OmniEditViewModel omniViewModel) {
        this.viewModel = omniViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        DialogResult dialogResult = (DialogResult) o;
        // Robust hot-patch hook: a patched implementation supplies the result
        Object patchResult = PatchProxy.applyTwoRefsWithListener(this.viewModel, dialogResult, null, OmniEditViewModel.class, "38");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        // 8 is the only result code that is handled.
        if (dialogResult.getResultCode() == 8) {
            FenmeRexModel inputViewModel = this.viewModel.inputViewModel;
            // The SetFinish intent is dispatched only when no patch handled the call.
            if (!PatchProxy.applyVoid(inputViewModel, OmniEditInputViewModel.class, "18")) {
                inputViewModel.dispatchLifecycleIntent(OmniEditInputViewModel.EditAction.SetFinish.INSTANCE);
            }
            OmniEditViewModel omniViewModel = this.viewModel;
            ValmeDexOmniParamsViewModel valmeDexOmniParamsViewModel = omniViewModel.paramViewModel;
            ValmeDexTaskInfo valmeDexTaskInfo = this.viewModel.taskInfo;
            Object paramsPatchResult = PatchProxy.applyOneRefs(valmeDexTaskInfo, valmeDexOmniParamsViewModel, ValmeDexOmniParamsViewModel.class, "37");
            HashMap hashMap;
            if (paramsPatchResult != PatchProxyResult.class) {
                hashMap = (HashMap) paramsPatchResult;
            } else {
                // chosen option per parameter, with switches reported as open/close
                hashMap = new HashMap();
                for (ValueWrapper<OptionGroup> item : valmeDexOmniParamsViewModel.listModel.getDataList()) {
                    OptionGroup optionGroup = item.getValue();
                    // Entries with a null group, and the create-type group, are skipped. If two
                    // groups share an id, the later one wins.
                    if (optionGroup != null && !Intrinsics.areEqual(optionGroup.getId(), "omni_custom_type")) {
                        String id = optionGroup.getId();
                        hashMap.put(id, optionGroup.getRecommend());
                        // Boolean-like choices are rewritten for the event. "true" becomes "open"
                        // and "false" becomes "close", while a value such as "16:9" is kept as it
                        // is.
                        if (Intrinsics.areEqual(optionGroup.getRecommend(), "true")) {
                            hashMap.put(id, "open");
                        }
                        if (Intrinsics.areEqual(optionGroup.getRecommend(), "false")) {
                            hashMap.put(id, "close");
                        }
                    }
                }
            }
            // With Map.plus the right-hand map wins, so a log param with the same key as a
            // parameter id replaces that parameter's value.
            omniViewModel.sendEvent("SET_FINISH", MapsKt.plus(hashMap, this.viewModel.inputViewModel.getLogParams()));
        }
        // Reached for every result code that is not patched.
        PatchProxy.onMethodExit(OmniEditViewModel.class, "38");
        return Unit.INSTANCE;
    }
}
