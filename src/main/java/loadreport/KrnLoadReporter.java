package loadreport;

import app.krn.bridge4.KrnApiHolder;
import krnlog.KrnLogTags;

import krn.memory.KrnLaunchModel;

/**
 * Reports a KRN page load that failed before the page fragment was made: the state (0 failed,
 * 2 cancelled because the host was destroyed) and the time since launch start.
 */
public final class KrnLoadReporter {
    private KrnLoadReporter() {
    }

    public static void report(KrnLaunchModel launchModel, int state, long duration, Throwable throwable) {
        KrnApiHolder.INSTANCE.error(KrnLogTags.KRN, "load " + launchModel.getPageName() + " state " + state + " after " + duration
                + " ms", throwable);
    }
}
