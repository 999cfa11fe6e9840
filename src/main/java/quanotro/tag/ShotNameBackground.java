/*
 * Configures a BackgroundBuilder for the shot-name label that ShotTimeTagParser inflates, setting
 * a translucent white color and 4f corner radii on both axes. It is a stateless singleton
 * Function1. Its PatchProxy hook is registered under ShotTimeTagParser with key "4", so a patch
 * for that key replaces the whole body.
 */
package quanotro.tag;

import android.graphics.Color;

import app.valmedex.ui.BackgroundBuilder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShotNameBackground implements Function1 {
    public static final ShotNameBackground INSTANCE = new ShotNameBackground();

    @Override
    public final Object invoke(Object o) {
        BackgroundBuilder backgroundBuilder = (BackgroundBuilder) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(backgroundBuilder, null, ShotTimeTagParser.class, "4");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(backgroundBuilder, "$this$bindBackground");
            // The eight-digit string is ARGB: alpha 0x14, which is 20 of 255 or about 8%, over
            // white.
            backgroundBuilder.setColor(Color.parseColor("#14FFFFFF"));
            backgroundBuilder.radiusX = 4.0f;
            backgroundBuilder.radiusY = 4.0f;
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ShotTimeTagParser.class, "4");
        }
        return result;
    }
}
