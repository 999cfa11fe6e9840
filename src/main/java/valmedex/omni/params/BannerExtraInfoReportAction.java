/*
 * Builds parameters from a banner's extra info and, if the view model has an activity, opens the
 * VIP recharge page with them. The title and subtitle go under bannerTitle and bannerSubTitle, and
 * a supportVip list is serialized under extraInfo. It returns Unit so it can serve as a Kotlin
 * no-argument callback.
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

public final class BannerExtraInfoReportAction implements Function0 {

    public final ValmeDexOmniParamsViewModel componentModel;
    public final VersionAddition bannerInfo;

    public BannerExtraInfoReportAction(VersionAddition versionAddition, ValmeDexOmniParamsViewModel omniParamsViewModel) {
        this.bannerInfo = versionAddition;
        this.componentModel = omniParamsViewModel;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        // A null banner or null extra info leaves extraInfo null, so null values reach
        // putIfNotEmpty for both titles.
        ExtraInfo extraInfo = this.bannerInfo == null ? null : bannerInfo.getExtraInfo();
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerTitle", extraInfo == null ? null : extraInfo.getPopupPaymentTitle());
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerSubTitle", extraInfo == null ? null : extraInfo.getPopupPaymentSubTitle());
        if (this.bannerInfo != null) {
            ExtraInfo vipInfo = bannerInfo.getExtraInfo();
            if (vipInfo != null) {
                List supportVip = vipInfo.getSupportVip();
                if (supportVip != null) {
                    // Serializes a one-entry map keyed supportVip rather than the bare list, so
                    // the key travels inside the JSON value.
                    CollectionExtKt.putIfNotEmpty(linkedHashMap, "extraInfo", JsonSerializer.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("supportVip", supportVip))));
                }
            }
        }
        Activity activity = this.componentModel.getActivity();
        if (activity != null) {
            // Without an activity the map is built but nothing opens. Mask 4 sets bit 2, so
            // Kotlin's default is used for the third parameter, where CheckedChangeListener passes
            // a key string.
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, linkedHashMap, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
