/*
 * Wraps an AssetsCountBarComponent as a no-argument function that yields its close button view. A
 * Robust patch may return it; otherwise invoke finds it by id in the component each time.
 */
package telronia;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CloseButtonProvider implements Function0 {
    public final AssetsCountBarComponent item;

    public CloseButtonProvider(AssetsCountBarComponent item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, AssetsCountBarComponent.class, "8");
        // Any result other than the PatchProxyResult.class sentinel is the patched view and ends
        // the call before the exit notice.
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = component.findViewById(R.id.valmedex_close_button);
        PatchProxy.onMethodExit(AssetsCountBarComponent.class, "8");
        return view;
    }
}
