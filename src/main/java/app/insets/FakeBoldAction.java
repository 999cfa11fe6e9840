/*
 * Makes the captured TextView look bold by applying the sans-serif-medium family in normal style,
 * then turning on the paint's fake-bold flag; it returns Unit.
 */
package app.insets;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FakeBoldAction implements Function0 {
    public final TextView $this_fakeBold;

    public FakeBoldAction(TextView textView) {
        this.$this_fakeBold = textView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextView textView = this.$this_fakeBold;
        // A PatchProxy result replaces the whole call and is cast to Unit, bypassing onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(textView, null, ValmeDexTextExtensionKt.class, "10");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        // When this check reports the call as handled, both steps are skipped, but Unit is still
        // returned after onMethodExit.
        if (!PatchProxy.applyVoidOneRefs(textView, null, ValmeDexTextExtensionKt.class, "6")) {
            ValmeDexTextExtensionKt.applyTypeface(textView, "sans-serif-medium", 0);
            textView.getPaint().setFakeBoldText(true);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexTextExtensionKt.class, "10");
        return unit;
    }
}
