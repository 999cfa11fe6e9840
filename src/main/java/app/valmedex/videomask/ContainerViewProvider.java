/*
 * Function0 that supplies a VideoEditComponent's ll_container layout, looked up through findView
 * and cast to LinearLayout.
 */
package app.valmedex.videomask;

import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ContainerViewProvider implements Function0 {
    public final VideoEditComponent component;

    @Override
    public final Object invoke() {
        VideoEditComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, VideoEditComponent.class, "9");
        LinearLayout layout;
        // When PatchProxy returns anything but the PatchProxyResult.class sentinel, that object is
        // cast and returned instead; only the findView branch reports onMethodExit.
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) component.findView(com.kwai.kling.R.id.ll_container);
            PatchProxy.onMethodExit(VideoEditComponent.class, "9");
        }
        return layout;
    }

    public ContainerViewProvider(VideoEditComponent videoEditComponent) {
        this.component = videoEditComponent;
    }
}
