/*
 * Item builder for the skill recycler view. Each viewType gets a new SkillItemComponent wired to
 * the presenter's skillSelectModel, unless PatchProxy supplies a component instead.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

public final class SkillItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final SkillPanelPresenter presenter;

    public SkillItemFactory(SkillPanelPresenter skillPanelPresenter) {
        this.presenter = skillPanelPresenter;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        Object apply = PatchProxy.applyInt(SkillItemFactory.class, "1", this, viewType);
        // viewType is not consulted. All built components share the presenter's single
        // SkillSelectModel, which receives their ItemSelectAction intents.
        return apply != PatchProxyResult.class ? (ValmeDexRecycleItemComponent) apply : new SkillItemComponent(this.presenter.skillSelectModel);
    }
}
