/*
 * Supplies a rounded GradientDrawable with a 15dp corner radius. It is filled with one parsed
 * color and stroked 1dp in the same color. A PatchProxy result registered under
 * ValmeDexUserBadgeComponent's key "9" is returned in place of the built drawable. Every invoke
 * builds a new drawable; the shared instance holds no state.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class BadgeBackgroundSupplier implements Function0 {
    public static final BadgeBackgroundSupplier instance = new BadgeBackgroundSupplier();

    @Override
    public final Object invoke() {
        ValmeDexUserBadgeComponent.Companion companion = ValmeDexUserBadgeComponent.Companion;
        Object result = PatchProxy.applyWithListener(null, ValmeDexUserBadgeComponent.class, "9");
        GradientDrawable drawable;
        if (result != PatchProxyResult.class) {
            drawable = (GradientDrawable) result;
        } else {
            drawable = new GradientDrawable();
            int parseColor = Color.parseColor("#1F74FF52");
            drawable.setColor(parseColor);
            drawable.setCornerRadius(AppContext.dpToPx(15.0F));
            drawable.setStroke(AppContext.dpToPx(1.0F), parseColor);
            // onMethodExit is called only on the path that built the drawable itself, pairing with
            // applyWithListener.
            PatchProxy.onMethodExit(ValmeDexUserBadgeComponent.class, "9");
        }
        return drawable;
    }
}
