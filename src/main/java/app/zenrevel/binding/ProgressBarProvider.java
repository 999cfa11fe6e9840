/*
 * Returns the main component's progress bar as a SeekBar, fetched with findViewById2 for
 * progress_bar, unless the PatchProxy hook keyed by the component class returns something other
 * than the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelComponent;

import kotlin.jvm.functions.Function0;

public final class ProgressBarProvider implements Function0 {
    public final ZenreVelComponent owner;

    public ProgressBarProvider(ZenreVelComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelComponent.class, "7");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (SeekBar) applyOneRefsWithListener;
        }
        // The raw Function0 returns this as Object, so callers must cast it back to SeekBar.
        View uiFinder = this.owner.findViewById2(R.id.progress_bar);
        PatchProxy.onMethodExit(ZenreVelComponent.class, "7");
        return (SeekBar) uiFinder;
    }
}
