package app.valmedex.detail;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Handler that ignores its view and only returns Unit.INSTANCE.
 */
public final class ViewNoopFunction implements Function1<View, Unit> {
    public static final ViewNoopFunction INSTANCE =new ViewNoopFunction();

@Override
public final Unit invoke(View view) {
	
    Unit unit0;
    // A patch result other than the marker is returned in place of Unit.INSTANCE.
    Object patched = PatchProxy.applyOneRefsWithListener(view, null, ViewNoopFunction.class, "5");
    if (patched != PatchProxyResult.class) {
        return (Unit)patched;
    }
    
    unit0 = Unit.INSTANCE;
    
    PatchProxy.onMethodExit(ViewNoopFunction.class, "5");
    return unit0;
}

}
