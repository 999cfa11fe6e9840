/*
 * Sets a bold sans-serif-medium typeface on the captured TextView when invoked and returns the
 * outcome as a boxed Boolean.
 */
package app.insets;

import android.graphics.Typeface;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;
import kotlin.jvm.functions.Function0;

public final class BoldTypefaceAction implements Function0 {
    /**
     * The view is captured at construction and changed on every invoke.
     */
    public final TextView $this_boldTypeface;

    public BoldTypefaceAction(TextView textView) {
        this.$this_boldTypeface = textView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextView textView = this.$this_boldTypeface;
        // A PatchProxy result here is returned as is, which skips both the typeface change and
        // onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(textView, null, ValmeDexTextExtensionKt.class, "9");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return applyOneRefsWithListener;
        }
        // A second PatchProxy check can supply the Boolean instead of setting the typeface;
        // onMethodExit still runs on both of these paths.
        Object applyOneRefs = PatchProxy.applyOneRefs(textView, null, ValmeDexTextExtensionKt.class, "5");
        boolean booleanValue;
        if (applyOneRefs != PatchProxyResult.class) {
            booleanValue = ((Boolean) applyOneRefs).booleanValue();
        } else {
            // Bold applied to the medium family. Returns boxed true when the
            // typeface is set here.
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            booleanValue = true;
        }
        PatchProxy.onMethodExit(ValmeDexTextExtensionKt.class, "9");
        return booleanValue;
    }
}
