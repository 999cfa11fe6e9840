/*
 * Styles a dimmed background with a 100-unit corner radius and a black fill whose alpha byte is
 * 0x7A (122 of 255, about 48% opacity).
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.graphics.Color;

import app.valmedex.ui.BackgroundBuilder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DimmedBackground implements Function1 {
    public static final DimmedBackground INSTANCE = new DimmedBackground();

    @Override
    public final Object invoke(Object obj) {
        BackgroundBuilder builder = (BackgroundBuilder) obj;
        // A hook result other than the sentinel is returned in place of the styling, and the
        // builder is left untouched.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(builder, null, DimmedBackground.class, "30");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        builder.setCornerRadius(100.0f);
        builder.setColor(Color.parseColor("#7A000000"));
        PatchProxy.onMethodExit(DimmedBackground.class, "30");
        return Unit.INSTANCE;
    }
}
