/*
 * Collects a banner's popup payment title, subtitle and supportVip list into a parameter map and
 * opens the VIP recharge page with it when the view model has an activity. Each value is fetched
 * through its own null-checked chain, so a missing banner or missing extra info yields null title
 * values and no extraInfo entry instead of an exception. It returns Unit for the Kotlin
 * no-argument callback contract.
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

public final class ComponentBannerReportAction implements Function0 {

    public final ValmeDexOmniParamsViewModel componentModel;
    public final VersionAddition bannerInfo;

    public ComponentBannerReportAction(VersionAddition versionAddition, ValmeDexOmniParamsViewModel omniParamsViewModel) {
        this.bannerInfo = versionAddition;
        this.componentModel = omniParamsViewModel;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        ExtraInfo extraInfo;
        String title;
        // Assigns extraInfo inside the condition, so the title is read only when both the banner
        // and its extra info exist; otherwise title stays null.
        if (bannerInfo != null && (extraInfo = bannerInfo.getExtraInfo()) != null) {
            title = extraInfo.getPopupPaymentTitle();
        } else {
            title = null;
        }
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerTitle", title);
        // The subtitle repeats the same null-guarded lookup, starting from null for any missing
        // link.
        String subTitle = null;
        if (bannerInfo != null) {
            ExtraInfo subTitleInfo = bannerInfo.getExtraInfo();
            if (subTitleInfo != null) {
                subTitle = subTitleInfo.getPopupPaymentSubTitle();
            }
        }
        CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerSubTitle", subTitle);
        if (bannerInfo != null) {
            ExtraInfo vipInfo = bannerInfo.getExtraInfo();
            if (vipInfo != null) {
                // A null supportVip list skips the extraInfo entry altogether.
                List supportVip = vipInfo.getSupportVip();
                if (supportVip != null) {
                    // Serializes a one-entry map keyed supportVip, so the key is part of the JSON
                    // value.
                    CollectionExtKt.putIfNotEmpty(linkedHashMap, "extraInfo", JsonSerializer.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("supportVip", supportVip))));
                }
            }
        }
        Activity activity = this.componentModel.getActivity();
        if (activity != null) {
            // Mask 4 leaves the third parameter at its Kotlin default; with no activity, the map
            // is discarded.
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, linkedHashMap, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
