package ir0;

import krn.bridge.KrnApiBridge;
import krn.memory.KrnLaunchModel;

/** Prepares the bundle of a page about to be launched, off the main thread. */
public final class TitleViewModel implements Runnable {
    private final KrnLaunchModel launchModel;

    public TitleViewModel(KrnLaunchModel launchModel) {
        this.launchModel = launchModel;
    }

    @Override
    public void run() {
        KrnApiBridge.instance.prepare(launchModel);
    }
}
