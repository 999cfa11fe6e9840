/*
 * Applies a history selection event to the publish page's view model. A full work item in the
 * event is applied directly and wins over an id. With only an id, the work is fetched through
 * loadWork, and with neither the event is ignored.
 */
package com.velbeno.gifshow.valmedex.publish;

import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;

public final class HistorySelectConsumer<T> implements io.reactivex.functions.Consumer<ValmeDexHistorySelectEvent> {
    public final ValmeDexPublishFragment.PublishPage page;

    public HistorySelectConsumer(ValmeDexPublishFragment.PublishPage pg) {
        super();
        this.page = pg;
    }

    @Override
    public void accept(ValmeDexHistorySelectEvent it) {
        if (it.getWorkItem() != null) {
            ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) this.page.model();
            model.applyWork(it.getWorkItem());
        } else {
            String workId = it.getWorkId();
            if (workId != null) {
                ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) this.page.model();
                model.loadWork(workId);
            }

        }
    }
}
