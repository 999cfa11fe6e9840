/*
 * Shows the outcome of a generate request on the work detail screen. On success it shows a tip
 * dialog with the message and stores a created_changed flag in the key-value store. On failure,
 * the status code routes to VIP recharge, the main bottom sheet or the entry page; any other
 * failure shows a toast.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.view.ValmeDexTaskRequestTipDialog;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import storage.KeyValueStore;

import app.toast2.ToastUtil;

public final class WorkDetailResultHandler implements DalriNorPageViewModel.GenerateResultListener {
    public final ValmeDexWorkDetailFragment fragment;

    public WorkDetailResultHandler(ValmeDexWorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGenerateResult(boolean success, String msg, long workId, int theResultCode) {
        if (PatchProxy.isSupport(WorkDetailResultHandler.class) && PatchProxy.applyVoidFourRefs(success, msg, workId, theResultCode, this, WorkDetailResultHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        FragmentActivity activity = this.fragment.getActivity();
        // Nothing is shown when the fragment has no activity, so a result that arrives after it
        // detaches is dropped.
        if (activity != null) {
            Fragment hostFragment = this.fragment;
            if (success) {
                new ValmeDexTaskRequestTipDialog(activity).showMessage(msg);
                KeyValueStore.INSTANCE.put("created_changed", Boolean.TRUE);
            } else if (theResultCode == ValmeDexStatus.MEMBERSHIP_FAIL.getValue()) {
                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            } else if (theResultCode == ValmeDexStatus.PAYMENT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openMainBottomSheet(activity);
            } else if (theResultCode == ValmeDexStatus.NON_VIP_CONCURRENT_LIMIT_FAIL.getValue()) {
                ValmeDexPageJumper.INSTANCE.openEntryPage(activity);
            } else {
                // An empty message is replaced by a string resource from the fragment, so the
                // toast never shows blank text.
                if (msg.length() == 0) {
                    msg = hostFragment.getString(R.string.kuaishou_valmedex_ai_200903);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                }
                ToastUtil.show(2131887150, msg);
            }
        }
    }
}
