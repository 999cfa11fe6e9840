// Stands in for the request base of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves: a request carries its transaction, session and target platforms in a bundle.
package com.kwai.opensdk.sdk.model.base;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

public abstract class BaseReq {

    public String transaction;
    public String sessionId;
    public String[] platformArray;

    public abstract KwaiOpenSdkCmdEnum getCommand();

    public abstract boolean checkArgs();

    public abstract String getBundleKey();

    public String[] getPlatformArray() {
        return platformArray;
    }

    public void setPlatformArray(String[] platformArray) {
        this.platformArray = platformArray;
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("kwai_bundle_transaction");
        sessionId = bundle.getString("kwai_bundle_session_id");
        platformArray = bundle.getStringArray("kwai_bundle_platform");
    }

    public void toBundle(Bundle bundle) {
        bundle.putString("kwai_bundle_command", getCommand().name());
        bundle.putString("kwai_bundle_transaction", transaction);
        bundle.putString("kwai_bundle_session_id", sessionId);
        bundle.putStringArray("kwai_bundle_platform", platformArray);
    }
}
