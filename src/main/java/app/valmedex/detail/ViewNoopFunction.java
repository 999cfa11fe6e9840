package app.valmedex.detail;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import yi2.l_2;

import zh2.b2_2;

/**
 * Handler that ignores its view and only returns b2_2.a.
 */
public final class ViewNoopFunction implements l_2<View, b2_2> {
    public static final ViewNoopFunction INSTANCE =new ViewNoopFunction();

@Override
public final b2_2 invoke(View view) {
	
    b2_2 unit0;
    // A patch result other than the marker is returned in place of b2_2.a.
    Object patched = PatchProxy.applyOneRefsWithListener(view, null, OmniItemStyleBinder.class, "5");
    if (patched != PatchProxyResult.class) {
        return (b2_2)patched;
    }
    
    unit0 = b2_2.a;
    
    PatchProxy.onMethodExit(OmniItemStyleBinder.class, "5");
    return unit0;
}

}
