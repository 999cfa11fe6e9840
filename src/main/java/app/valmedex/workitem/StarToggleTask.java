/*
 * Runnable that submits one work's like toggle through ValmeDexWorkUtil.submitFeedback.
 */
package app.valmedex.workitem;

import app.bramevio.ValmeDexWorkUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * Requests a like toggle. The local change happens only in StarToggleCallback after submitFeedback
 * reports success.
 */
public final class StarToggleTask implements Runnable {
    public final ValmeDexSkitWorkMixData data;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, StarToggleTask.class, "1")) {
            return;
        }
        ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
        ValmeDexSkitWorkMixData data = this.data;
        // The request and the callback get the same data instance, so the callback changes the
        // very object whose toggle was submitted.
        workUtil.submitFeedback(data, new StarToggleCallback(data));
    }

    public StarToggleTask(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.data = valmeDexSkitWorkMixData;
    }
}
