package app.bundle2;

import nh2.b_2;
import ph2.g_2;
import zi2.k1_2;

public final class StartTimeRecorder<T> implements g_2<b_2> {
    public final k1_2.g_2 startTime;

    public StartTimeRecorder(k1_2.g_2 startTime) {
        this.startTime = startTime;
    }

    @Override
    public void accept(b_2 disposable) {
        // Overwrites the shared holder so loadBundle's reports measure from subscription.
        this.startTime.element = System.currentTimeMillis();
    }
}
