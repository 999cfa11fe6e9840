/*
 * Pager listener that acts only on the onBackPressed event and ignores every other event. It
 * enables the back-press module when the pager state has handlers and disables it when the list is
 * empty. It then calls the last handler in the list, if there is one.
 */
package kcmp.compose.scene;

import kotlin.collections.CollectionsKt;
import com.kwai.kcmp.core.module.BackPressModule;
import com.kwai.kcmp.core.nvi.serialization.json.JsonElement;
import navigation.PagerState;
import pager.PagerEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class PagerBackPressHandler implements PagerEventListener {
    public final ComposeActivityBase container;
    public final PagerState pagerState;

    public PagerBackPressHandler(PagerState pagerState, ComposeActivityBase container) {
        this.pagerState = pagerState;
        this.container = container;
    }

    @Override
    public void onPagerEvent(String pagerEvent, JsonElement eventData) {
        Intrinsics.checkNotNullParameter(pagerEvent, "pagerEvent");
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        if (Intrinsics.areEqual(pagerEvent, "onBackPressed")) {
            // The module's state is set before any handler runs, so it reflects the list as it
            // stood when the event arrived, not any change the handler makes.
            if (this.pagerState.handlers.isEmpty()) {
                ((BackPressModule) this.container.getModule("KRBackPressModule")).setBackPressEnabled(false);
            } else {
                ((BackPressModule) this.container.getModule("KRBackPressModule")).setBackPressEnabled(true);
            }
            PagerState state = this.pagerState;
            // Only the last handler is invoked; earlier entries are not called for this event.
            if (!state.handlers.isEmpty()) {
                CollectionsKt.last(state.handlers).invoke();
            }
        }
    }
}
