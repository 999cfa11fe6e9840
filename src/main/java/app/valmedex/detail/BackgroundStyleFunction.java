package app.valmedex.detail;

import android.graphics.Color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui.BackgroundStyle;

import yi2.l_2;

import zh2.b2_2;

public final class BackgroundStyleFunction implements l_2<BackgroundStyle, b2_2> {
    public static final BackgroundStyleFunction INSTANCE =new BackgroundStyleFunction();

@Override
public final b2_2 invoke(BackgroundStyle style) {
	
    b2_2 unit0;
    // A patch result other than the PatchProxyResult marker replaces the styling and is returned
    // as is.
    Object patched = PatchProxy.applyOneRefsWithListener(style, null, OmniItemStyleBinder.class, "4");
    if (patched != PatchProxyResult.class) {
        return (b2_2)patched;
    }
    
    // An alpha of 0x0F is 15/255, so this is white at about 6% opacity.
    style.setColor(Color.parseColor("#0FFFFFFF"));
    style.setCornerRadius(4.0F);
    unit0 = b2_2.a;
    
    PatchProxy.onMethodExit(OmniItemStyleBinder.class, "4");
    return unit0;
}

}
