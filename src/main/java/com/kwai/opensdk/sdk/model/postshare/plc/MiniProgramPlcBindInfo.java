/*
 * Mini-program variant of the bind info, adding an app id and a path to the shared title. The base
 * class handles the title and type tag, and this class reads and writes its own two fields under
 * separate Bundle keys.
 */
package com.kwai.opensdk.sdk.model.postshare.plc;

import android.os.Bundle;

import com.kwai.opensdk.sdk.utils.BundleUtil;

/**
 * 绑定小程序信息
 */
public final class MiniProgramPlcBindInfo extends AbstractPlcBindInfo {

    public String mMpAppId; // 小程序appId
    public String mMpPath; // 小程序路径

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        mMpAppId = BundleUtil.getStringExtra(bundle, "kwai_bundle_post_plc_mp_app_id");
        mMpPath = BundleUtil.getStringExtra(bundle, "kwai_bundle_post_plc_mp_path");
    }

    @Override
    public void toBundle(Bundle bundle) {
        // Calling super first adds the type and title keys; without it the factory could not
        // recognise this bundle as a mini-program entry.
        super.toBundle(bundle);
        bundle.putString("kwai_bundle_post_plc_mp_app_id", mMpAppId);
        bundle.putString("kwai_bundle_post_plc_mp_path", mMpPath);
    }

    public MiniProgramPlcBindInfo() {
    }

    public MiniProgramPlcBindInfo(String plcTitle, String appId, String path) {
        mPlcTitle = plcTitle;
        mMpAppId = appId;
        mMpPath = path;
    }

    @Override
    public String getPlcType() {
        // Must equal the tag PlcBindInfoFactory compares against, or a written bundle will not map
        // back to this class.
        return "plc_type_mp";
    }

}
