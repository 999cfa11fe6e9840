package app.valmedex.videomask;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the sprint container in the parent view, not the root. The id must therefore exist
 * under the parent and be a LinearLayout.
 */
public final class SprintContainerProvider implements Function0 {
    public final AudioProgressComponent component;

    public SprintContainerProvider(AudioProgressComponent audioProgressComponent) {
        this.component = audioProgressComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, AudioProgressComponent.class, "11");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout sprintContainer = (LinearLayout) this.component.findViewInParent(R.id.sprint_container);
        PatchProxy.onMethodExit(AudioProgressComponent.class, "11");
        return sprintContainer;
    }
}
