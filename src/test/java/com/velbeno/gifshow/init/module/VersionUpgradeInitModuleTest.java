/*
 * Runs ValmeDexHomeActivity against a local BackendServer whose latest release each test sets, and
 * checks the upgrade dialog that the start-up check shows after the home page's first frame.
 * startBackend points the app at the server and clears VersionUpgradeStarter's static running
 * flag; stop destroys the open activities before the server goes. awaitDialog steps the main
 * looper and real time until the fragment tagged UpgradeDialogPresenter.TAG has a view.
 */
package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import upgrade.UpgradeDialogPresenter;

@RunWith(RobolectricTestRunner.class)
public class VersionUpgradeInitModuleTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
        // one check a process: an earlier test's home page (same JVM) may have left its connection
        // loop retrying a host that is gone
        Field running = VersionUpgradeStarter.class.getDeclaredField("running");
        // running is static and outlives a test within the same JVM; setting it false lets this
        // test's home page run its own check.
        running.setAccessible(true);
        ((AtomicBoolean) running.get(null)).set(false);
    }

    @After
    public void stop() throws Exception {
        // Destroying the activities first ends this test's pages before their server is shut down.
        OpenActivities.destroyAll();
        backend.shutdown();
    }

    @Test
    public void atTheHomePagesFirstFrameANewerReleaseOnTheServerShowsTheUpgradeDialogWhichOpensTheStore() throws Exception {
        // Code 2100 makes the release newer than the app; the last test keeps the server's default
        // release and sees no dialog.
        backend.store.latestRelease.versionName = "2.1.0";
        backend.store.latestRelease.versionCode = 2100;
        backend.store.latestRelease.title = "Version 2.1";
        FragmentActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // A store activity with a VIEW filter for market: URIs is registered so that the upgrade
        // button's intent resolves and is started.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Listing");
        ShadowPackageManager packages = Shadows.shadowOf(home.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        packages.addIntentFilterForActivity(store, market);

        // the home page's first frame ends the launch: the start-up modules' launch finish runs the check
        DialogFragment dialog = awaitDialog(home, 60_000);

        assertNotNull(dialog);
        View view = dialog.requireView();
        assertEquals("Version 2.1", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(backend.store.latestRelease.content, ((TextView) view.findViewById(R.id.tv_desc)).getText().toString());
        view.findViewById(R.id.tv_upgrade_now).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), next.getDataString());
    }

    @Test
    public void backClosesTheDialogForGoodSoTheHomePageComingBackDoesNotShowItAgain() throws Exception {
        backend.store.latestRelease.versionName = "2.1.0";
        backend.store.latestRelease.versionCode = 2100;
        ActivityController<ValmeDexHomeActivity> controller = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup();
        DialogFragment dialog = awaitDialog(controller.get(), 60_000);

        // Cancelling, as Back does, and then pausing the same activity through to resuming it must
        // not bring the dialog back.
        dialog.requireDialog().cancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().start().resume();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(UpgradeDialogPresenter.TAG));
    }

    @Test
    public void anAppAsNewAsTheLatestReleaseTheServerHasGetsNoDialog() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        // With 0 ms the loop still makes its 200 steps of 100 ms, 20 s of looper time, so no
        // dialog in that span counts as none.
        assertNull(awaitDialog(home, 0));
    }

    /**
     * Lets the main looper (the stream, the start-up silence and the retries) run 20 s, and while no dialog shows, on
     * until the given real time has passed: the stream is read on other threads, which a busy machine may hold up for
     * many seconds.
     */
    private static DialogFragment awaitDialog(FragmentActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The || gives at least 200 passes even once the deadline is past; beyond 200 the loop
        // runs only until the real-time deadline, so 60 000 ms allows up to a minute.
        for (int i = 0; i < 200 || System.currentTimeMillis() < end; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(UpgradeDialogPresenter.TAG);
            // A dialog counts only once its view exists, so the tests' requireView cannot fail.
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
            Thread.sleep(10);
        }
        return null;
    }
}
