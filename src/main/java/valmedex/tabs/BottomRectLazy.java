package valmedex.tabs;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/** Lazily looks up the bottom rect view of the component. */
public final class BottomRectLazy implements Function0 {

    public final ValmeDexTabLayoutComponent component;

    public BottomRectLazy(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public final Object invoke() {
        // A non-sentinel proxy result replaces the lookup. Id "16" shares
        // ValmeDexTabLayoutComponent's key space.
        Object result = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexTabLayoutComponent.class, "16");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // Not checked for null, so getBottomRect callers see null if the id is absent.
            view = this.component.findViewById(R.id.valmedex_bottom_rect);
            PatchProxy.onMethodExit(ValmeDexTabLayoutComponent.class, "16");
        }
        return view;
    }
}
