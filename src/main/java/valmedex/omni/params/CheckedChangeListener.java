/*
 * Reacts to a StateSwitchView being toggled for a parameter key. Every change is dispatched to the
 * panel's view model as a ParamsSelectedAction carrying the checked state as text, with one
 * exception: turning __isUnLimited on while canUseImagePurchase is false. In that case the switch
 * is reset to off, the pending action is stored in the view model's selectedActions, and the VIP
 * recharge page is opened with banner parameters keyed to that stored action. It returns Unit for
 * the Function2 contract.
 */
package valmedex.omni.params;

import android.content.Context;

import kotlin.collections.MapsKt;

import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView;

import collections.CollectionExtKt;

import app.bramevio.ValmeDexPageJumper;

import java.util.LinkedHashMap;
import java.util.List;

import valmedex.model.ExtraInfo;
import valmedex.model.VersionAddition;

import json.JsonSerializer;

import kotlin.jvm.functions.Function2;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements Function2 {
    public final ValmeDexOmniParamsPanel component;
    public final String key;
    public final StateSwitchView view;

    @Override
    public final Object invoke(Object switchView, Object checked) {
        StateSwitchView v = (StateSwitchView) switchView;
        // Unboxing means a null checked value would throw here.
        boolean z = (Boolean) checked;
        // Only switching __isUnLimited on is gated; switching it off, or toggling any other key,
        // goes to the plain dispatch at the end.
        if (Intrinsics.areEqual(this.key, "__isUnLimited") && z) {
            if (this.component.getViewModel().canUseImagePurchase()) {
                // Both id and name carry the state as text, for example "true" and "true".
                this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(this.key, String.valueOf(z), String.valueOf(z)));
            } else {
                // Otherwise the action is parked in selectedActions under the view's toString().
                // The same string is passed to openVipRechargeWithParams, linking the page to the
                // parked action.
                ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction paramsSelectedAction = new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(this.key, String.valueOf(z), String.valueOf(z));
                String viewToString = v.toString();
                this.component.getViewModel().selectedActions.put(viewToString, paramsSelectedAction);
                Function2 onCheckedChangeListener = v.getOnCheckedChangeListener();
                // Uncheck the switch without notifying its listener.
                v.setOnCheckedChangeListener(null);
                v.setChecked(false);
                // Restoring the saved listener keeps later user toggles reported through it.
                v.setOnCheckedChangeListener(onCheckedChangeListener);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Banner fields come from the view model's findOmniAddition at this moment, not
                // from a stored banner.
                VersionAddition omniAddition = this.component.getViewModel().findOmniAddition();
                ExtraInfo extraInfo = omniAddition != null ? omniAddition.getExtraInfo() : null;
                CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerTitle", extraInfo != null ? extraInfo.getPopupPaymentTitle() : null);
                CollectionExtKt.putIfNotEmpty(linkedHashMap, "bannerSubTitle", extraInfo != null ? extraInfo.getPopupPaymentSubTitle() : null);
                if (extraInfo != null) {
                    List supportVip = extraInfo.getSupportVip();
                    if (supportVip != null) {
                        // As in the banner actions, the supportVip list is wrapped in a one-entry
                        // map before serializing.
                        CollectionExtKt.putIfNotEmpty(linkedHashMap, "extraInfo", JsonSerializer.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("supportVip", supportVip))));
                    }
                }
                ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                // The context comes from the view given at construction, while the key string
                // comes from v, the view passed to this callback.
                Context context = this.view.getContext();
                valmeDexPageJumper.openVipRechargeWithParams(context, linkedHashMap, viewToString);
            }
        } else {
            // Here the action goes straight to the view model, with nothing parked and no page
            // opened.
            this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(this.key, String.valueOf(z), String.valueOf(z)));
        }
        return Unit.INSTANCE;
    }

    public CheckedChangeListener(String str, ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, StateSwitchView stateSwitchView) {
        this.key = str;
        this.component = valmeDexOmniParamsPanel;
        this.view = stateSwitchView;
    }
}
