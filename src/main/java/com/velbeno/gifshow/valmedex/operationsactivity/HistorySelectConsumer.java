/*
 * Handles history-selection events for the operations landing page by opening either the template
 * page or the work detail page for the selected work. onPageCreated subscribes it through
 * observableRxEvent, so it runs once for each posted ValmeDexHistorySelectEvent, and it reads the
 * fragment's activityId and activityTitle at that moment.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import config.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import io.reactivex.functions.Consumer;

public final class HistorySelectConsumer<T> implements Consumer {
    public final ValmeDexOperationsLandingPageFragment $fragment;
    public final ValmeDexOperationsLandingPageFragment.Page $this_buildPage;

    public HistorySelectConsumer(ValmeDexOperationsLandingPageFragment.Page page, ValmeDexOperationsLandingPageFragment valmeDexOperationsLandingPageFragment) {
        this.$this_buildPage = page;
        this.$fragment = valmeDexOperationsLandingPageFragment;
    }

    @Override
    public void accept(Object event) {
        ValmeDexHistorySelectEvent valmeDexHistorySelectEvent = (ValmeDexHistorySelectEvent) event;
        // When PatchProxy reports the call as handled, the whole body is skipped.
        if (!PatchProxy.applyVoidOneRefs(valmeDexHistorySelectEvent, this, HistorySelectConsumer.class, "1")) {
            // Events from any source other than "Operations" are ignored.
            if (Intrinsics.areEqual(valmeDexHistorySelectEvent.getEventFrom(), "Operations")) {
                boolean canEnterTemplate = true;
                ValmeDexWorkItem workItem = valmeDexHistorySelectEvent.getWorkItem();
                // A null work item still counts as able to enter the template page; only an item
                // that refuses the template page forces the detail page.
                if (workItem != null && !workItem.canEnterTemplatePage()) {
                    canEnterTemplate = false;
                }
                // The flag key joins a fixed prefix with the current user's id, so the flag is
                // read per user, and an absent key reads as false, which sends the event to work
                // detail.
                if (canEnterTemplate && ConfigManager.INSTANCE.getBoolean("effect_publish_template_creative" + QCurrentUser.me().getId(), false)) {
                    ValmeDexPageJumper.INSTANCE.openTemplate(this.$this_buildPage.activity(), valmeDexHistorySelectEvent.getWorkId(), valmeDexHistorySelectEvent.getWorkItem(), this.$fragment.activityId, this.$fragment.activityTitle);
                } else {
                    ValmeDexPageJumper.openWorkDetail$default(ValmeDexPageJumper.INSTANCE, this.$this_buildPage.activity(), valmeDexHistorySelectEvent.getWorkId(), valmeDexHistorySelectEvent.getWorkItem(), null, null, 24, null);
                }
            }
        }
    }
}
