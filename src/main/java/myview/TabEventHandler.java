/*
 * Called by the tab component with each TabSelectedAction. It looks the action's index up in the
 * page model's current tab items and reports the TAB page event with that tab's title, and does
 * nothing when the activity or the item is missing.
 */
package myview;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.kmp.ValmeDexMyKCMPFragment;

import java.util.Collections;

import app.evmero.report.EvmeroLogger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Tab selection on the engine's profile page (published, liked): reports the TAB event with the
 * selected tab's title as tab_type.
 */
public final class TabEventHandler implements Function1<ValmeDexTabComponent.TabSelectedAction, Unit> {
    public final ValmeDexMyKCMPFragment fragment;

    public TabEventHandler(ValmeDexMyKCMPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ValmeDexTabComponent.TabSelectedAction action) {
        Activity activity = this.fragment.getActivity();
        // getOrNull gives null for an index outside the current items (for example index 2 when
        // there are two tabs), so a stale index skips the report instead of throwing.
        ValmeDexTabComponent.TabItem item = CollectionsKt.getOrNull(
                ((MyPageViewModel) this.fragment.page.model()).getTabModel().getUiData().getItems(), action.getIndex());
        // A fragment that is no longer attached has no activity, and the logger needs one.
        if (activity != null && item != null) {
            EvmeroLogger.reportPageEvent(activity, "TAB", Collections.singletonMap("tab_type", (Object) item.getTitle()));
        }
        // Function1 must return a value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
