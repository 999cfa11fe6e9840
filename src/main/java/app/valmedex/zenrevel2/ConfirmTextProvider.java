/*
 * Function0 behind DialogButtonsComponent's lazy confirmViewDelegate: it returns the hook's object
 * for key "6" when one is given, and otherwise looks up tv_confirm on the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ConfirmTextProvider implements kotlin.jvm.functions.Function0 {
    public final DialogButtonsComponent owner;

    public ConfirmTextProvider(DialogButtonsComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, DialogButtonsComponent.class, "6");
        // Only the lookup path reports onMethodExit; a view supplied by the hook is returned at
        // once.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_confirm);
        PatchProxy.onMethodExit(DialogButtonsComponent.class, "6");
        return result;
    }
}
