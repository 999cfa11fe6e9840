/*
 * Pushes a SkillSelectionEvent's data into the presenter's recycler view model as a refresh
 * result, but only when the event's index matches the presenter's current tab index. A PatchProxy
 * result other than the sentinel short-circuits the body and is returned as the Unit.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeHandler implements Function1 {
    public final SkillPanelPresenter presenter;

    public SelectionChangeHandler(SkillPanelPresenter skillPanelPresenter) {
        this.presenter = skillPanelPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        SkillPanelPresenter skillPanelPresenter = this.presenter;
        SkillPanelPresenter.SkillSelectionEvent skillSelectionEvent = (SkillPanelPresenter.SkillSelectionEvent) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(skillPanelPresenter, skillSelectionEvent, null, SkillPanelPresenter.class, "7");
        if (result != PatchProxyResult.class) {
            obj2 = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(skillSelectionEvent, "it");
            // Events for other tabs are dropped. For example, a presenter on tab 2 ignores an
            // event with index 0, so each tab's list only refreshes with data tagged for that tab.
            if (skillPanelPresenter.getTabIndex() == skillSelectionEvent.index) {
                skillPanelPresenter.recycleViewModel.onRefreshResult(skillSelectionEvent.data, null);
            }
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SkillPanelPresenter.class, "7");
            obj2 = unit;
        }
        return obj2;
    }
}
