/*
 * Resolves a SkillItemComponent's cover image view for its coverViewLazy field. The found view is
 * cast to KwaiImageView so callers can load, clear and autoplay images on it.
 */
package app.skill;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class SkillCoverViewGetter implements Function0 {
    public final SkillItemComponent component;

    public SkillCoverViewGetter(SkillItemComponent skillItemComponent) {
        this.component = skillItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent valmeDexUiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(valmeDexUiComponent, null, SkillItemComponent.class, "8");
        if (result != PatchProxyResult.class) {
            return (KwaiImageView) result;
        }
        // The layout must declare this id as a KwaiImageView, or the cast throws on first access.
        KwaiImageView findViewInRoot = (KwaiImageView) valmeDexUiComponent.findViewById(R.id.valmedex_omni_skill_cover);
        PatchProxy.onMethodExit(SkillItemComponent.class, "8");
        return findViewInRoot;
    }
}
