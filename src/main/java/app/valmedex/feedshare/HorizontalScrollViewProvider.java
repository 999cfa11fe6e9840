/*
 * Lazily supplies the bottom bar's horizontal scroll container by looking up hsv_container in the
 * given BottomBarComponent on each invoke.
 */
package app.valmedex.feedshare;

import android.widget.HorizontalScrollView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class HorizontalScrollViewProvider implements Function0<HorizontalScrollView> {
    public final BottomBarComponent component;

    public HorizontalScrollViewProvider(BottomBarComponent bottomBarComponent) {
        this.component = bottomBarComponent;
    }

    @Override
    public final HorizontalScrollView invoke() {
        Class<BottomBarComponent> cls = BottomBarComponent.class;
        // Runs under BottomBarComponent's patch id "15"; a patched result is returned without the
        // lookup, and only the unpatched path reports its exit through onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, cls, "15");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (HorizontalScrollView) applyOneRefsWithListener;
        }
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.component.findView(com.kwai.valmedex.R.id.hsv_container);
        PatchProxy.onMethodExit(cls, "15");
        return horizontalScrollView;
    }
}
