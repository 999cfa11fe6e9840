/*
 * Applies a semibold Roboto face, loaded from the app's assets, to the captured TextView and
 * returns whether it was applied as a boxed Boolean.
 */
package app.insets;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;
import kotlin.jvm.functions.Function0;

public final class SemiboldFontAction implements Function0 {
    public final Context $this_applySemiboldFont;
    public final TextView $this_semiboldFont;

    public SemiboldFontAction(TextView textView, Context context) {
        this.$this_semiboldFont = textView;
        this.$this_applySemiboldFont = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextView textView = this.$this_semiboldFont;
        Context context = this.$this_applySemiboldFont;
        // A PatchProxy result here is returned unchanged and onMethodExit is skipped; a result
        // from the second check only supplies the Boolean.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(textView, context, null, ValmeDexTextExtensionKt.class, "8");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return applyTwoRefsWithListener;
        }
        Object applyTwoRefs = PatchProxy.applyTwoRefs(textView, context, null, ValmeDexTextExtensionKt.class, "4");
        boolean applied = false;
        if (applyTwoRefs != PatchProxyResult.class) {
            applied = ((Boolean) applyTwoRefs).booleanValue();
        } else {
            try {
                // The font file is read and a new Typeface is built on every invoke. If the asset
                // is missing, createFromAsset throws and applied stays false.
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_semibold.ttf"));
                applied = true;
            } catch (Exception unused) {
                // 字体加载失败时保留原字体
            }
        }
        PatchProxy.onMethodExit(ValmeDexTextExtensionKt.class, "8");
        return applied;
    }
}
