/*
 * Applies to a BackgroundBuilder the same fill, corner radius, stroke width and stroke colour as
 * BorderedCardBackground. Its only difference is the hook key "28", so each of the two can be
 * intercepted separately.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.graphics.Color;

import app.valmedex.ui.BackgroundBuilder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BorderedCardBackgroundAlt implements Function1 {
    public static final BorderedCardBackgroundAlt INSTANCE = new BorderedCardBackgroundAlt();

    @Override
    public final Object invoke(Object obj) {
        BackgroundBuilder builder = (BackgroundBuilder) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(builder, null, BorderedCardBackgroundAlt.class, "28");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        builder.setColor(Color.parseColor("#3DFFFFFF"));
        builder.setCornerRadius(12.0f);
        builder.setStrokeWidth(1.0f);
        builder.setStrokeColor(Color.parseColor("#1FFFFFFF"));
        // Exit is reported only when the body itself ran, not when a hook result was returned
        // above.
        PatchProxy.onMethodExit(BorderedCardBackgroundAlt.class, "28");
        return Unit.INSTANCE;
    }
}
