/*
 * Click handler for one row of the skill tab list. On click, it sends the view model a
 * SkillListAction carrying the view model's whole skills list and the row's position. Either
 * PatchProxy check can take over and stop the dispatch.
 */
package app.skill;

import android.view.View;

import app.valmedex.simplelist.SimpleListAdapter;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class SkillItemClickListener implements View.OnClickListener {
    public final OmniSkillTabListViewModel viewModel;
    public final SimpleListAdapter.ItemInfo itemInfo;

    public SkillItemClickListener(OmniSkillTabListViewModel omniSkillTabListViewModel, SimpleListAdapter.ItemInfo itemInfo) {
        this.viewModel = omniSkillTabListViewModel;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, SkillItemClickListener.class, "1")) {
            OmniSkillTabListViewModel omniSkillTabListViewModel = this.viewModel;
            // The row is identified only by its index into skills, so that list and the ItemInfo
            // position must line up at click time.
            int i2 = this.itemInfo.position;
            Class<OmniSkillTabListViewModel> cls = OmniSkillTabListViewModel.class;
            // A null view model throws NullPointerException here, before anything is dispatched.
            Objects.requireNonNull(omniSkillTabListViewModel);
            if (PatchProxy.applyVoidInt(cls, "1", omniSkillTabListViewModel, i2)) {
                return;
            }
            omniSkillTabListViewModel.dispatchIntent(new OmniSkillTabListViewModel.TabAction.SkillListAction(omniSkillTabListViewModel.skills, i2));
        }
    }
}
