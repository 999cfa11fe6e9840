/*
 * Handles a tab selection on the my page. It looks up the selected tab's item in the page's tab
 * model and reports a TAB page event that carries the tab's title as tab_type. It returns Unit to
 * fit the tab component's Kotlin callback type.
 */
package listener;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;

import java.util.Collections;

import app.evmero.report.EvmeroLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import valmedex.tabs.ValmeDexTabComponent;

/**
 * Tab selection on the my page (published, liked): reports the TAB event with the selected tab's
 * title as tab_type.
 */
public final class TabActionHandler implements Function1<ValmeDexTabComponent.TabSelectedAction, Unit> {
    public final ValmeDexMyFragment fragment;

    public TabActionHandler(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ValmeDexTabComponent.TabSelectedAction action) {
        Activity activity = this.fragment.getActivity();
        // getOrNull keeps an index outside the tab items from throwing; such a selection reports
        // nothing.
        ValmeDexTabComponent.TabItem item = CollectionsKt.getOrNull(
                this.fragment.page.model().getTabModel().getUiData().getItems(), action.getIndex());
        // Nothing is reported while the fragment has no activity, because the event is reported
        // against the activity.
        if (activity != null && item != null) {
            // The title is cast to Object so that singletonMap builds a Map<String, Object>.
            EvmeroLogger.reportPageEvent(activity, "TAB", Collections.singletonMap("tab_type", (Object) item.getTitle()));
        }
        return Unit.INSTANCE;
    }
}
