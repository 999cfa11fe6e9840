// Stands in for the task that shows the Pokeball QA float view (the QA SDK is not here); does nothing.

package tasks;

import com.velbeno.gifshow.init.module.TKFaradayReplayInitModule;

public final class PokeballRunnable implements Runnable {

    public PokeballRunnable(TKFaradayReplayInitModule module) {
    }

    @Override
    public void run() {
    }
}
