/*
 * Configures a BackgroundBuilder for the seconds label that ShotTimeTagParser inflates, setting a
 * translucent white color and 4f margins on both axes. It is a stateless singleton Function1. Its
 * PatchProxy hook is registered under ShotTimeTagParser with key "5", so a patch for that key
 * replaces the whole body.
 */
package quanotro.tag;

import android.graphics.Color;

import app.valmedex.ui.BackgroundBuilder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShotTimeBackground implements Function1 {
    public static final ShotTimeBackground INSTANCE = new ShotTimeBackground();

    @Override
    public final Object invoke(Object o) {
        BackgroundBuilder backgroundBuilder = (BackgroundBuilder) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(backgroundBuilder, null, ShotTimeTagParser.class, "5");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(backgroundBuilder, "$this$bindBackground");
            // Uses the same 8% white as the shot-name background, but sets margins here instead of
            // corner radii.
            backgroundBuilder.setColor(Color.parseColor("#14FFFFFF"));
            backgroundBuilder.marginX = 4.0f;
            backgroundBuilder.marginY = 4.0f;
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ShotTimeTagParser.class, "5");
        }
        return result;
    }
}
