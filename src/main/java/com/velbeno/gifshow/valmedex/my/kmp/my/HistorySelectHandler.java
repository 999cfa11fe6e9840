/*
 * Routes a history-item selection to either the template page or the work detail page. Only events
 * whose source equals "Profile" are handled; all others are ignored.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import config.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import io.reactivex.functions.Consumer;

public final class HistorySelectHandler<T> implements Consumer {
    public final ValmeDexMyPublishedFragment_KMP.PublishedPage page;

    public HistorySelectHandler(ValmeDexMyPublishedFragment_KMP.PublishedPage publishedPage) {
        this.page = publishedPage;
    }

    @Override
    public void accept(Object obj) {
        ValmeDexHistorySelectEvent it = (ValmeDexHistorySelectEvent) obj;
        if (!PatchProxy.applyVoidOneRefs(it, this, HistorySelectHandler.class, "1") && Intrinsics.areEqual(it.getEventFrom(), "Profile")) {
            ValmeDexWorkItem workItem = it.getWorkItem();
            // The template page is chosen when the work item is null or allows entering its
            // template page, and the config flag is true. The flag key ends with the current
            // user's id, so each user has their own flag. A null item with the flag set opens the
            // template page. An item whose canEnterTemplatePage is false goes to detail.
            if (!(workItem != null && !workItem.canEnterTemplatePage())
                    && ConfigManager.INSTANCE.getBoolean("effect_publish_template_creative" + QCurrentUser.me().getId(), false)) {
                ValmeDexPageJumper.openTemplatePage$default(ValmeDexPageJumper.INSTANCE, this.page.activity(), it.getWorkId(), it.getWorkItem(), null, null, 24, null);
            } else {
                // The detail jump needs a non-null activity; without one nothing opens.
                GifshowActivity activity = this.page.activity();
                if (activity != null) {
                    ValmeDexPageJumper.openWorkDetail$default(ValmeDexPageJumper.INSTANCE, activity, it.getWorkId(), it.getWorkItem(), null, null, 24, null);
                }
            }
        }
    }
}
