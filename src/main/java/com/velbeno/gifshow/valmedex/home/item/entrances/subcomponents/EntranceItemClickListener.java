/*
 * Handles a tap on one top small grid entrance by opening its configured jump URL through
 * EntranceCommonModel. The call passes along the entrance's report value and login requirement.
 * The extra map sets the sticky key to false for this jump.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import valmedex.model.EntranceConfig;

import valmedex.home.entrance.EntranceCommonModel;

public final class EntranceItemClickListener implements View.OnClickListener {
    public EntranceItemClickListener(ValmeDexHomeSmallQuavoZaComponent component, EntranceConfig.EntranceItem entranceItem) {
        this.component = component;
        this.entrance = entranceItem;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, EntranceItemClickListener.class, "1")) {
            return;
        }
        ValmeDexUiComponent component = this.component;
        Context context2 = component.context();
        String jumpUrl = this.entrance.getJumpUrl();
        String reportValue = this.entrance.getReportValue();
        Boolean bool = this.entrance.getNeedLogin();
        // needLogin may be null and is passed on unchanged. A fresh map holding only the sticky
        // entry is built on every click.
        EntranceCommonModel.openJump(component, context2, jumpUrl, reportValue, bool, MapsKt.hashMapOf(TuplesKt.to(EntranceCommonModel.getStickyKey(), false)));
    }

    public final ValmeDexHomeSmallQuavoZaComponent component;
    public final EntranceConfig.EntranceItem entrance;
}
