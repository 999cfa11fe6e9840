/*
 * A Function0 that returns the sprint container of an AudioProgressComponent. The hook keyed "11"
 * on AudioProgressComponent can supply the result in place of the lookup.
 */
package app.valmedex.videomask;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the sprint container in the component's view. The id must exist there and be a
 * LinearLayout.
 */
public final class SprintContainerProvider implements Function0<LinearLayout> {
    public final AudioProgressComponent component;

    public SprintContainerProvider(AudioProgressComponent audioProgressComponent) {
        this.component = audioProgressComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final LinearLayout invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, AudioProgressComponent.class, "11");
        // A non-marker hook result is cast to LinearLayout and returned, and onMethodExit is then
        // not called.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout sprintContainer = (LinearLayout) this.component.findViewById(R.id.sprint_container);
        PatchProxy.onMethodExit(AudioProgressComponent.class, "11");
        return sprintContainer;
    }
}
