/*
 * Looks up the selection border view inside a SkillItemComponent's root for its
 * selectBorderViewLazy field, so the search runs only on the first access to that Lazy.
 */
package app.skill;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class SkillBorderViewGetter implements Function0 {
    public final SkillItemComponent component;

    public SkillBorderViewGetter(SkillItemComponent skillItemComponent) {
        this.component = skillItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent valmeDexUiComponent = this.component;
        // A PatchProxy result other than the sentinel is returned as the view, and the id lookup
        // is skipped.
        Object result = PatchProxy.applyOneRefsWithListener(valmeDexUiComponent, null, SkillItemComponent.class, "10");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        View findViewInRoot = valmeDexUiComponent.findViewById(R.id.valmedex_omni_skill_select_border);
        PatchProxy.onMethodExit(SkillItemComponent.class, "10");
        return findViewInRoot;
    }
}
