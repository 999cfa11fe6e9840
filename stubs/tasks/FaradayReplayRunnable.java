// Stands in for the task that starts the Faraday replay QA SDK (the SDK is not here); does nothing.

package tasks;

import com.velbeno.gifshow.init.module.TKFaradayReplayInitModule;

public final class FaradayReplayRunnable implements Runnable {

    public FaradayReplayRunnable(TKFaradayReplayInitModule module) {
    }

    @Override
    public void run() {
    }
}
