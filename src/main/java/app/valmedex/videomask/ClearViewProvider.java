/*
 * Function0 that supplies a VideoEditComponent's clear image view, looked up through findView with
 * iv_mask_edit_clear and cast to ImageView.
 */
package app.valmedex.videomask;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ClearViewProvider implements Function0 {
    public final VideoEditComponent component;

    @Override
    public final Object invoke() {
        VideoEditComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, VideoEditComponent.class, "8");
        ImageView view;
        // Any PatchProxy result other than the PatchProxyResult.class sentinel becomes the view
        // and the lookup is skipped, so onMethodExit runs only on the findView path.
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) component.findView(com.kwai.kling.R.id.iv_mask_edit_clear);
            PatchProxy.onMethodExit(VideoEditComponent.class, "8");
        }
        return view;
    }

    public ClearViewProvider(VideoEditComponent videoEditComponent) {
        this.component = videoEditComponent;
    }
}
