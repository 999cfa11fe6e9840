/*
 * Handles the outcome of a resubmitted generation task on the detail page by choosing between a
 * confirmation dialog, a payment or membership sheet, and an error toast. Nothing is shown once
 * the fragment has no activity.
 */
package com.velbeno.gifshow.valmedex.detail;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.detail.view.ValmeDexTaskRequestTipDialog;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import valmedex.detail.DalriNorViewModel;
import app.valmedex.home.ValmeDexNavigator;
import prefs.FeaturePreferences;
import toast.ToastHelper;

public final class GenerateResultCallback implements DalriNorViewModel.ResultCallback {
    public final ValmeDexWorkDetailFragment fragment;

    @Override
    public final void onResult(boolean success, String msg, long id, int status) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // On success, the message goes to a tip dialog and the created_changed preference is
            // set to true.
            if (success) {
                new ValmeDexTaskRequestTipDialog(activity).show(msg);
                FeaturePreferences.INSTANCE.put("created_changed", Boolean.TRUE);
            } else if (status == ValmeDexStatus.MEMBERSHIP_FAIL.getValue()) {
                ValmeDexNavigator.showVipRechargeSheet$default(ValmeDexNavigator.instance, activity, null, 2, null);
            } else if (status == ValmeDexStatus.PAYMENT_FAIL.getValue()) {
                ValmeDexNavigator.instance.openMainBottomSheet(activity);
            } else if (status == ValmeDexStatus.NON_VIP_CONCURRENT_LIMIT_FAIL.getValue()) {
                ValmeDexNavigator.instance.showVipRechargeSheetFromEntry(activity);
            } else {
                String displayMsg = msg;
                // An empty server message falls back to the generic request-failed string.
                if (displayMsg.length() == 0) {
                    displayMsg = this.fragment.getString(R.string.kuaishan_server_request_failed);
                }
                ToastHelper.show(2131887090, displayMsg);
            }
        }
    }

    public GenerateResultCallback(ValmeDexWorkDetailFragment fragment) {
        this.fragment = fragment;
    }
}
