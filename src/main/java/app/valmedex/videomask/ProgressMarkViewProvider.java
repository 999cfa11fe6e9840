package app.valmedex.videomask;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressMarkView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the progress mark view in the root view. The result is cast to
 * ValmeDexProgressMarkView, so the id must name that view type.
 */
public final class ProgressMarkViewProvider implements Function0<ValmeDexProgressMarkView> {
    public final AudioProgressComponent component;

    public ProgressMarkViewProvider(AudioProgressComponent audioProgressComponent) {
        this.component = audioProgressComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ValmeDexProgressMarkView invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, AudioProgressComponent.class, "12");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ValmeDexProgressMarkView) applyOneRefsWithListener;
        }
        ValmeDexProgressMarkView progressMarkView = (ValmeDexProgressMarkView) this.component.findViewById(R.id.valmedex_progress_mark);
        PatchProxy.onMethodExit(AudioProgressComponent.class, "12");
        return progressMarkView;
    }
}
