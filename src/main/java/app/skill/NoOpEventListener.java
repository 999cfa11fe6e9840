/*
 * Consumer that OmniSkillModel hands to its ReferListModel. It casts each RecycleViewItem and
 * checks that it is non-null, and does nothing else with it.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpEventListener<T> implements FenmeRexModel.Consumer {
    /**
     * Stateless shared instance, so every skill list can reuse it.
     */
    public static final NoOpEventListener INSTANCE = new NoOpEventListener<>();

    @Override
    public void accept(Object obj) {
        ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        if (!PatchProxy.applyVoidOneRefs(recycleViewItem, this, NoOpEventListener.class, "1")) {
            Intrinsics.checkNotNullParameter(recycleViewItem, "it");
        }
    }
}
