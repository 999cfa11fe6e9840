package app.valmedex.videomask;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.valmedex.component.FenmeRex;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for MaskVideoComponent's undo label. It binds valmedex_video_edit_text_add through
 * findView unless PatchProxy returns a value other than PatchProxyResult.class, which is then used
 * as the view.
 */
public final class EditTextAddViewProvider implements Function0 {
    public final MaskVideoComponent component;

    @Override
    public final Object invoke() {
        MaskVideoComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, MaskVideoComponent.class, "26");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) component.findView(com.kwai.kling.R.id.valmedex_video_edit_text_add);
            // onMethodExit runs only on the normal lookup path, never after a replaced result.
            PatchProxy.onMethodExit(MaskVideoComponent.class, "26");
        }
        return view;
    }

    public EditTextAddViewProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }
}
