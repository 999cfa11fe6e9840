package app.valmedex.videomask;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.valmedex.component.FenmeRex;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for MaskVideoComponent's delete label. It binds valmedex_video_edit_text_delete
 * through findView unless PatchProxy returns a value other than PatchProxyResult.class, which is
 * then used as the view.
 */
public final class EditTextDeleteViewProvider implements Function0 {
    public final MaskVideoComponent component;

    @Override
    public final Object invoke() {
        MaskVideoComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, MaskVideoComponent.class, "27");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) component.findView(com.kwai.kling.R.id.valmedex_video_edit_text_delete);
            PatchProxy.onMethodExit(MaskVideoComponent.class, "27");
        }
        return view;
    }

    public EditTextDeleteViewProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }
}
