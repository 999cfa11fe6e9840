// Stands in for the response base of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves: a response carries its transaction and the error the share app reported.
package com.kwai.opensdk.sdk.model.base;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

public abstract class BaseResp {

    public int errorCode;
    public String errorMsg;
    public String transaction;

    public abstract KwaiOpenSdkCmdEnum getCommand();

    public abstract boolean checkArgs();

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt("kwai_bundle_error_code");
        errorMsg = bundle.getString("kwai_bundle_error_msg");
        transaction = bundle.getString("kwai_bundle_transaction");
    }

    public void toBundle(Bundle bundle) {
        bundle.putString("kwai_bundle_command", getCommand().name());
        bundle.putInt("kwai_bundle_error_code", errorCode);
        bundle.putString("kwai_bundle_error_msg", errorMsg);
        bundle.putString("kwai_bundle_transaction", transaction);
    }

    @Override
    public String toString() {
        return getCommand() + " errorCode=" + errorCode + " errorMsg=" + errorMsg;
    }
}
