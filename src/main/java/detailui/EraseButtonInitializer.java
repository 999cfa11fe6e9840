/*
 * Function0 that returns the erase-paint button of the held DetailBottomBar, found by id each time
 * invoke runs.
 */
package detailui;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailBottomBar;

import kotlin.jvm.functions.Function0;

/**
 * Lazily looks up the erase-paint button of a DetailBottomBar, unless PatchProxy supplies it.
 */
public final class EraseButtonInitializer implements Function0 {

    public final DetailBottomBar component;

    public EraseButtonInitializer(DetailBottomBar component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        Object patched = PatchProxy.applyOneRefsWithListener(this.component, null, DetailBottomBar.class, "4");
        // Any result other than the PatchProxyResult.class sentinel replaces the lookup and is
        // returned as the view. On that path onMethodExit is not called.
        if (patched != PatchProxyResult.class) {
            return (View) patched;
        }
        View view = this.component.findViewById(R.id.valmedex_btn_erase_paint);
        PatchProxy.onMethodExit(DetailBottomBar.class, "4");
        return view;
    }
}
