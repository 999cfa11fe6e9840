package app.valmedex.event;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * Posted on the RxBus when the user confirms deleting one of their works; the published list asks
 * the server to take it down and then drops it.
 */
public final class WorkDeleteEvent {
    public final ValmeDexSkitWorkMixData work;

    public WorkDeleteEvent(ValmeDexSkitWorkMixData work) {
        this.work = work;
    }
}
