/*
 * Opens the VIP recharge page with banner parameters when the view model has an activity: the
 * title and subtitle under bannerTitle and bannerSubTitle, and a supportVip list serialized under
 * extraInfo. Missing banner data produces null values or skipped entries rather than an error. It
 * returns Unit for the Kotlin no-argument callback contract.
 */
package valmedex.omni.params;

import android.app.Activity;

import kotlin.collections.MapsKt;

import collections.CollectionExtKt;

import app.bramevio.ValmeDexPageJumper;

import java.util.LinkedHashMap;
import java.util.List;

import valmedex.model.ExtraInfo;
import valmedex.model.VersionAddition;

import json.JsonSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class BannerReportAction implements Function0 {

    public final ValmeDexOmniParamsViewModel componentModel;
    public final VersionAddition bannerInfo;

    public BannerReportAction(VersionAddition versionAddition, ValmeDexOmniParamsViewModel omniParamsViewModel) {
        this.bannerInfo = versionAddition;
        this.componentModel = omniParamsViewModel;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ExtraInfo extraInfo = this.bannerInfo == null ? null : this.bannerInfo.getExtraInfo();
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerTitle", extraInfo == null ? null : extraInfo.getPopupPaymentTitle());
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerSubTitle", extraInfo == null ? null : extraInfo.getPopupPaymentSubTitle());
        // The supportVip list comes from the same extraInfo read as the titles; a null list adds
        // no extraInfo entry.
        if (extraInfo != null) {
            List supportVip = extraInfo.getSupportVip();
            if (supportVip != null) {
                // The JSON is of a one-entry map keyed supportVip, not of the bare list.
                CollectionExtKt.putIfNotEmpty(linkedHashMap, "extraInfo", JsonSerializer.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("supportVip", supportVip))));
            }
        }
        Activity activity = this.componentModel.getActivity();
        if (activity != null) {
            // Mask 4 leaves the third parameter at its Kotlin default; with no activity, nothing
            // is opened.
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, linkedHashMap, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
