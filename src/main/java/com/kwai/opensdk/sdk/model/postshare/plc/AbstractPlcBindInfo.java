/*
 * Base class for bind info that travels in an Android Bundle; subclasses extend fromBundle and
 * toBundle with their own keys.
 */
package com.kwai.opensdk.sdk.model.postshare.plc;

import android.os.Bundle;

import com.kwai.opensdk.sdk.utils.BundleUtil;

/**
 * 绑定小程序信息
 */
public abstract class AbstractPlcBindInfo {

    public String mPlcTitle; // 跳转小程序标题

    public void fromBundle(Bundle bundle) {
        mPlcTitle = BundleUtil.getStringExtra(bundle, "kwai_bundle_post_plc_title");
    }

    public void toBundle(Bundle bundle) {
        // The type tag is written here so PlcBindInfoFactory can choose the right subclass when
        // reading the bundle back.
        bundle.putString("kwai_bundle_post_plc_type", getPlcType());
        bundle.putString("kwai_bundle_post_plc_title", mPlcTitle);
    }

    public abstract String getPlcType();

}
