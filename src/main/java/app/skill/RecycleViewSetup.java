/*
 * Attaches the presenter's skill touch and scroll listeners to a RecyclerView when the presenter
 * receives the recycler-view-created event. If PatchProxy returns anything other than
 * PatchProxyResult.class, that value is returned as the Unit result and no listeners are attached.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecycleViewSetup implements Function1 {
    public final SkillPanelPresenter presenter;

    public RecycleViewSetup(SkillPanelPresenter skillPanelPresenter) {
        this.presenter = skillPanelPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        SkillPanelPresenter skillPanelPresenter = this.presenter;
        ValmeDexRecycleViewModel.OnRecycleViewCreated event = (ValmeDexRecycleViewModel.OnRecycleViewCreated) obj;
        // Any result other than the PatchProxyResult.class sentinel replaces the whole body, so
        // onMethodExit is only reached on the normal path.
        Object result = PatchProxy.applyTwoRefsWithListener(skillPanelPresenter, event, null, SkillPanelPresenter.class, "8");
        if (result != PatchProxyResult.class) {
            obj2 = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(event, "it");
            // Each call adds new listener instances, and only the scroll listener is given the
            // presenter.
            event.recycleView.addOnItemTouchListener(new SkillPanelPresenter.SkillTouchListener());
            event.recycleView.addOnScrollListener(new SkillPanelPresenter.SkillScrollListener(skillPanelPresenter));
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SkillPanelPresenter.class, "8");
            obj2 = unit;
        }
        return obj2;
    }
}
