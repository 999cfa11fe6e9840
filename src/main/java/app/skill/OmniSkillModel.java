/*
 * Holds the state behind the skill selection panel. It has a paged skill list, the SkillAdapter
 * whose item models report selections, and a selected index that starts at 0. The list and the
 * adapter are registered through addChild. The list shows a loading state but has load-more and
 * refresh switched off.
 */
package app.skill;

import observable.ObservableValue;
import app.animation5.OmniSelectViewModel;

import com.kwai.robust.PatchProxy;

import valmedex.base.viewpage2.ReferListModel;
import valmedex.create.skill.SkillResponse;

import org.jetbrains.annotations.NotNull;

public final class OmniSkillModel extends OmniSelectViewModel {
    @NotNull
    public ReferListModel<SkillResponse.Skill2> skillList;
    @NotNull
    public SkillAdapter adapter;
    @NotNull
    public ObservableValue<Integer> selectedIndex;

    @NotNull
    public final ObservableValue<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    @NotNull
    public final SkillAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ReferListModel<SkillResponse.Skill2> getSkillList() {
        return this.skillList;
    }

    public OmniSkillModel() {
        // When the hook returns true, the whole body is skipped, including creation of the
        // children.
        if (PatchProxy.applyVoid(this, OmniSkillModel.class, "1")) {
            return;
        }
        this.skillList = addChild(new ReferListModel<>(NoOpEventListener.INSTANCE));
        this.adapter = addChild(new SkillAdapter());
        // SkillComponent observes this value through SizeObserver, which reads it as a height in
        // pixels.
        this.selectedIndex = new ObservableValue<>(Integer.valueOf(0));
        this.skillList.setLoadingEnabled(true);
        this.skillList.setLoadMoreEnabled(false);
        this.skillList.setRefreshEnabled(false);
    }
}
