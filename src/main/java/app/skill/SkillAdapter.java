/*
 * View-pager item model for Skill2 pages. It accepts ItemSelectAction intents and uses
 * ItemSelectRegistrar to listen for each item model it creates, so that model's selections come
 * back here as intents.
 */
package app.skill;

import app.viewpage.ValmeDexViewPage2ItemViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import valmedex.create.skill.SkillResponse;

public final class SkillAdapter extends ValmeDexViewPage2ItemViewModel<SkillResponse.Skill2> {
    public SkillAdapter() {
        if (PatchProxy.applyVoid(this, SkillAdapter.class, "1")) {
            return;
        }
        registerIntentType(SkillSelectModel.ItemSelectAction.class);
        onAction(ValmeDexRecycleItemViewModel.OnItemModelCreated.class, new ItemSelectRegistrar(this));
    }
}
