/*
 * Finds the skill name TextView inside a SkillItemComponent for its nameViewLazy field, which
 * bindItem uses to show the sub-skill name. A PatchProxy result other than the sentinel is
 * returned instead of searching.
 */
package app.skill;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class SkillNameViewGetter implements Function0 {
    public final SkillItemComponent component;

    public SkillNameViewGetter(SkillItemComponent skillItemComponent) {
        this.component = skillItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent valmeDexUiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(valmeDexUiComponent, null, SkillItemComponent.class, "9");
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        // SkillListItem's binder looks up this same id, so both item layouts use it for their name
        // text.
        TextView textView = (TextView) valmeDexUiComponent.findViewById(R.id.valmedex_omni_skill_name);
        PatchProxy.onMethodExit(SkillItemComponent.class, "9");
        return textView;
    }
}
