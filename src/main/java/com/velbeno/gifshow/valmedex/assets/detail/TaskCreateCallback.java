/*
 * Reacts to the result of a generation request. It does nothing when the fragment has no activity.
 * On success it signals the prompt popup to dismiss, shows the returned message in a tip dialog
 * and records "created_changed". A non-VIP user with experience extensions left spends one of
 * them, and loading then starts. On failure the status code picks one of three destinations (VIP
 * recharge, the main bottom sheet or the entry page), and any other code shows the message as a
 * toast.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;
import storage.KeyValueStore;
import app.toast2.ToastUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.view.ValmeDexTaskRequestTipDialog;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCreateCallback implements DalriNorPageViewModel.GenerateResultListener {

    public final ValmeDexWorkDetailFragment fragment;

    public final DalriNorPageViewModel viewModel;

    public TaskCreateCallback(ValmeDexWorkDetailFragment workDetailFragment, DalriNorPageViewModel dalriNorPageViewModel) {
        this.fragment = workDetailFragment;
        this.viewModel = dalriNorPageViewModel;
    }

    @Override // com.velbeno.gifshow.valmedex.assets.detail.DalriNorPageViewModel.GenerateResultListener
    public final void onGenerateResult(boolean success, String str, long taskId, int status) {
        if (PatchProxy.isSupport(TaskCreateCallback.class) && PatchProxy.applyVoidFourRefs(Boolean.valueOf(success), str, Long.valueOf(taskId), Integer.valueOf(status), this, TaskCreateCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "msg");
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment drops the result, including the dismiss signal and the count update.
        if (activity != null) {
            DalriNorPageViewModel dalriNorPageViewModel = this.viewModel;
            if (success) {
                dalriNorPageViewModel.getPromptEditModel().getDismissSignal().setValue(Boolean.TRUE);
                new ValmeDexTaskRequestTipDialog(activity).showMessage(str);
                KeyValueStore.INSTANCE.putBoolean("created_changed", Boolean.TRUE);
                ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
                // Only for a non-VIP user with extensions left. A count of 2 becomes 1 and loading
                // starts; an active VIP keeps the count and starts no loading.
                if (valmeDexUserCenter.getVipExperienceExtendCount() > 0 && !valmeDexUserCenter.isVipActive()) {
                    Objects.requireNonNull(valmeDexUserCenter);
                    // Even when PatchProxy handles the decrement, startLoading below still runs.
                    if (!PatchProxy.applyVoid(valmeDexUserCenter, ValmeDexUserCenter.class, "15")) {
                        KeyValueStore.INSTANCE.putInt("vip_experience_extend_count", valmeDexUserCenter.getVipExperienceExtendCount() - 1);
                    }
                    dalriNorPageViewModel.getComponentModel().startLoading();
                    return;
                }
                return;
            }
            // Failure statuses are compared with the ValmeDexStatus values; codes not matched fall
            // through to the toast.
            if (status == ValmeDexStatus.MEMBERSHIP_FAIL.getValue()) {
                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            } else if (status == ValmeDexStatus.PAYMENT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openMainBottomSheet(activity);
            } else if (status == ValmeDexStatus.NON_VIP_CONCURRENT_LIMIT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openEntryPage(activity);
            } else {
                ToastUtil.show(2131887150, str, true);
            }
        }
    }
}
