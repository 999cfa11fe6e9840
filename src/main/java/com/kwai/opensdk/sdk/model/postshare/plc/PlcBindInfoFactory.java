/*
 * Rebuilds bind info from a Bundle by reading its type tag, constructing the matching subclass,
 * and letting that instance read its own fields.
 */
package com.kwai.opensdk.sdk.model.postshare.plc;

import android.os.Bundle;

import com.kwai.opensdk.sdk.utils.BundleUtil;

/**
 * 绑定小程序信息工厂
 */
public class PlcBindInfoFactory {
    public static AbstractPlcBindInfo fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String type = BundleUtil.getStringExtra(bundle, "kwai_bundle_post_plc_type");
        if (type == null) {
            return null;
        }
        // An unrecognised type tag leaves this null, the same result as a missing bundle or a
        // missing tag.
        AbstractPlcBindInfo plcBindInfo = null;
        if ("plc_type_mp".equals(type)) {
            plcBindInfo = new MiniProgramPlcBindInfo();
            plcBindInfo.fromBundle(bundle);
        }
        return plcBindInfo;
    }


}
