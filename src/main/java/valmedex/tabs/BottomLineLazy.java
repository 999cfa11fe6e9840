package valmedex.tabs;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/** Lazily looks up the bottom line view of the component. */
public final class BottomLineLazy implements Function0 {

    public final ValmeDexTabLayoutComponent component;

    public BottomLineLazy(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public final Object invoke() {
        // A non-sentinel proxy result replaces the lookup. Id "14" shares
        // ValmeDexTabLayoutComponent's key space.
        Object result = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexTabLayoutComponent.class, "14");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // Not checked for null, so getBottomLine callers see null if the id is absent.
            view = this.component.findViewById(R.id.v_bottom_line);
            PatchProxy.onMethodExit(ValmeDexTabLayoutComponent.class, "14");
        }
        return view;
    }
}
