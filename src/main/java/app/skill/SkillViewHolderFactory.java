/*
 * Page factory for the skill view pager. Each createItem call builds a new SkillPanelPresenter
 * around the OmniSkillModel's shared SkillAdapter, whatever position is passed in.
 */
package app.skill;

import app.viewpage.ViewPageItemComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

public final class SkillViewHolderFactory implements ValmeDexViewPage2Component.ItemFactory {
    public final OmniSkillModel viewModel;

    public SkillViewHolderFactory(OmniSkillModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ViewPageItemComponent<?, ?> createItem(int v) {
        // A hook result other than PatchProxyResult.class is returned as the page instead.
        Object apply = PatchProxy.applyInt(SkillViewHolderFactory.class, "1", this, v);
        if (apply != PatchProxyResult.class) {
            return (ViewPageItemComponent) apply;
        }
        return new SkillPanelPresenter(this.viewModel.getAdapter());
    }
}
