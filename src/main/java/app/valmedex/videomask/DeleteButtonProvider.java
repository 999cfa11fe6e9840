/*
 * A Function0 that returns the delete button of a MaskVideoComponent each time it is invoked. It
 * finds the view by its id in the component and casts it to ImageView, so that id must name an
 * ImageView.
 */
package app.valmedex.videomask;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class DeleteButtonProvider implements Function0 {
    public final MaskVideoComponent component;

    public DeleteButtonProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "25");
        // A hook result other than the PatchProxyResult.class marker replaces the lookup, and
        // onMethodExit is not reached on that path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        ImageView deleteButton = (ImageView) this.component.findViewById(R.id.valmedex_video_edit_btn_delete);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "25");
        return deleteButton;
    }
}
