// Stands in for the task that starts the TMF SDK (the SDK is not here); does nothing.

package tasks;

import com.velbeno.gifshow.init.module.TMFInitModule;

public final class TmfRunnable implements Runnable {

    public TmfRunnable(TMFInitModule module) {
    }

    @Override
    public void run() {
    }
}
