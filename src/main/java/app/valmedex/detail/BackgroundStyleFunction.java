/*
 * Singleton Kotlin function that styles a BackgroundBuilder with a faint white fill (#0FFFFFFF,
 * whose alpha byte is 0x0F of 0xFF) and a 4.0F corner radius, then returns Unit. A PatchProxy
 * result other than the PatchProxyResult.class marker is returned in its place, and the styling is
 * skipped.
 */
package app.valmedex.detail;

import android.graphics.Color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui.BackgroundBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BackgroundStyleFunction implements Function1<BackgroundBuilder, Unit> {
    public static final BackgroundStyleFunction INSTANCE =new BackgroundStyleFunction();

@Override
public final Unit invoke(BackgroundBuilder style) {
	
    Unit unit0;
    Object patched = PatchProxy.applyOneRefsWithListener(style, null, BackgroundStyleFunction.class, "4");
    if (patched != PatchProxyResult.class) {
        return (Unit)patched;
    }
    
    style.setColor(Color.parseColor("#0FFFFFFF"));
    style.setCornerRadius(4.0F);
    unit0 = Unit.INSTANCE;
    
    PatchProxy.onMethodExit(BackgroundStyleFunction.class, "4");
    return unit0;
}

}
