/*
 * Returns the header component's apply button as a RelativeLayout, fetched with findViewById2 for
 * rl_btn_apply. The raw Function0 returns Object, so callers must cast the result back.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelHeaderComponent;

import kotlin.jvm.functions.Function0;

public final class ApplyButtonProvider implements Function0 {
    public final ZenreVelHeaderComponent owner;

    public ApplyButtonProvider(ZenreVelHeaderComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        // Any value other than the PatchProxyResult.class sentinel skips the lookup and is
        // returned as the button.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelHeaderComponent.class, "7");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RelativeLayout) applyOneRefsWithListener;
        }
        View uiFinder = this.owner.findViewById2(R.id.rl_btn_apply);
        PatchProxy.onMethodExit(ZenreVelHeaderComponent.class, "7");
        return (RelativeLayout) uiFinder;
    }
}
