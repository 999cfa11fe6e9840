/*
 * Function0 that lazily supplies MaskVideoComponent's valmedex_progress_container layout. The
 * measured width of that layout sets how many thumbnail slots renderData requests and
 * ThumbnailConsumer builds.
 */
package app.valmedex.videomask;

import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.valmedex.component.FenmeRex;

import kotlin.jvm.functions.Function0;

public final class ProgressContainerProvider implements Function0 {
    public final MaskVideoComponent component;

    @Override
    public final Object invoke() {
        MaskVideoComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, MaskVideoComponent.class, "28");
        LinearLayout layout;
        // A PatchProxy result other than the PatchProxyResult.class sentinel is cast and used as
        // the layout. The findView lookup and its onMethodExit call run only when the sentinel
        // comes back.
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) component.findView(com.kwai.kling.R.id.valmedex_progress_container);
            PatchProxy.onMethodExit(MaskVideoComponent.class, "28");
        }
        return layout;
    }

    public ProgressContainerProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }
}
