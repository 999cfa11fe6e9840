/*
 * Checks that two RxJava success actions, chained on a Single that carries a found bundle's info,
 * each report to the same BundleListener in chain order. The listener appends one token per
 * callback to a shared StringBuilder, so the final string shows which callbacks fired and in what
 * order.
 */
package app.bundle2;

import static org.junit.Assert.assertEquals;

import bundle.stat.BundleListener;

import io.reactivex.Single;

import obvilio.ObviLioInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SucceededRequestActionTest {

    /** A local or installed bundle found by the lookup is reported to the listener as a success. */
    @Test
    public void aFoundLocalBundleIsReportedAsASuccess() {
        // Each token ends in ";", so a repeated, missing or reordered call changes the final
        // string.
        StringBuilder reports = new StringBuilder();
        BundleListener listener = new BundleListener() {
            @Override
            public void onUpdateFailed(Throwable throwable) {
                reports.append("failed;");
            }

            @Override
            public void onUpdateSuccess() {
                reports.append("success;");
            }

            @Override
            public void onInstallFailed(Throwable throwable) {
                reports.append("install failed;");
            }

            @Override
            public void onInstallSuccess() {
                reports.append("install success;");
            }
        };

        // blockingGet subscribes and runs both doOnSuccess actions on the calling thread before
        // the assertion; without a subscriber neither action would run.
        Single.just(new ObviLioInfo("home", 3, "1.0.3", "/data/bundles/home/3"))
                .doOnSuccess(new SucceededRequestAction<>(listener))
                .doOnSuccess(new FoundInstalledAction<>(listener)).blockingGet();

        // The update success from the first action must come before the install success from the
        // second, and no failure callback may appear.
        assertEquals("success;install success;", reports.toString());
    }
}
