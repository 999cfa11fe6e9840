/*
 * Tests the push-notification settings page against a local backend whose store holds the
 * switches. Each test builds the page through a controller kept in a field, so the teardown can
 * destroy it. Loading and saving run off the main thread, so each test polls with await until rows
 * appear. row finds a list entry by its title, and pushSwitch reads a switch from the store by id,
 * so the tests can compare what the page shows with what the server kept. Teardown closes pages,
 * stops the backend and clears the signed-in user.
 */
package com.velbeno.plugin.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.button.SlipSwitchButton;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsActivityTest {
    private BackendServer backend;
    /**
     * Assigned inside each test; the teardown destroys it, so every test must set it.
     */
    private ActivityController<PushSettingsActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stop() throws Exception {
        controller.destroy();
        OpenActivities.destroyAll();
        backend.shutdown();
        // Clears the id and token that signIn sets, so the next test does not start with that
        // session.
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @Test
    public void listsTheServersSwitchesAndSavesASwitchTurnedOnAndAnOptionPicked() throws Exception {
        PushSettingsActivity page = (controller = Robolectric.buildActivity(PushSettingsActivity.class).setup()).get();
        View root = page.getWindow().getDecorView();
        await(() -> row(root, "Activities and offers") != null);

        assertEquals("Push notifications", ((TextView) root.findViewById(R.id.entry_list_title)).getText().toString());
        assertNotNull(row(root, "Likes"));
        assertNotNull(row(root, "New followers"));
        // Option rows show their current choice in a value text beside the title.
        assertEquals("From everyone", ((TextView) row(root, "Comments").findViewById(R.id.push_setting_option_value)).getText().toString());

        // turn "Activities and offers" on: the server keeps it
        SlipSwitchButton offers = row(root, "Activities and offers").findViewById(R.id.push_setting_switch);
        assertFalse(offers.isChecked());
        offers.performClick();
        // The store's switch 15 reads 1 once the server has saved the change. The page's switch is
        // then looked up afresh, since the row may have been rebuilt.
        await(() -> pushSwitch(15).value(null) == 1);
        await(() -> ((SlipSwitchButton) row(root, "Activities and offers").findViewById(R.id.push_setting_switch)).isChecked());

        // comments only from people I follow
        row(root, "Comments").performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the third choice in the list; the server keeps it as value 2 for switch 3.
        Shadows.shadowOf(choices.getListView()).performItemClick(2);
        await(() -> pushSwitch(3).value(null) == 2);
        await(() -> "From people I follow".equals(((TextView) row(root, "Comments").findViewById(R.id.push_setting_option_value)).getText().toString()));
    }

    @Test
    public void aSwitchTheServerNoLongerHasIsShownAsItWasWithAMessage() throws Exception {
        PushSettingsActivity page = (controller = Robolectric.buildActivity(PushSettingsActivity.class).setup()).get();
        View root = page.getWindow().getDecorView();
        await(() -> row(root, "New followers") != null);
        // The switch is removed from the store after the page has loaded it, so the update for it
        // fails.
        backend.store.pushSwitches.remove(pushSwitch(2));

        ((SlipSwitchButton) row(root, "New followers").findViewById(R.id.push_setting_switch)).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.push_settings_update_failed), ShadowToast.getTextOfLatestToast());
        // After the failed update the switch still shows the state it had before the tap.
        assertTrue(((SlipSwitchButton) row(root, "New followers").findViewById(R.id.push_setting_switch)).isChecked());
    }

    @Test
    public void withTheServerUnreachableTheSwitchesKeptForAnotherAccountDoNotShow() throws Exception {
        // The first account loads its switches while the backend is up, then its page is closed.
        signIn(backend.store.users.get(1001L));
        View ada = (controller = Robolectric.buildActivity(PushSettingsActivity.class).setup()).get().getWindow().getDecorView();
        await(() -> row(ada, "Likes") != null);
        controller.destroy();

        // Chen, on this device for the first time
        signIn(backend.store.users.get(1011L));
        // The second account opens the page with the backend down, so nothing can be loaded for
        // it.
        backend.shutdown();
        PushSettingsActivity page = (controller = Robolectric.buildActivity(PushSettingsActivity.class).setup()).get();
        // The progress dialog going away marks the end of the load attempt.
        await(() -> page.progressFragment.getDialog() == null);
        assertNull(row(page.getWindow().getDecorView(), "Likes"));
    }

    private static void signIn(Store.User user) {
        // The token is written into the stored user as well, so the store and the current user
        // carry the same token.
        user.token = "session-" + user.id;
        QCurrentUser.me().setId(String.valueOf(user.id)).setApiServiceToken(user.token);
    }

    private Store.PushSwitch pushSwitch(long id) {
        // Locks the store while scanning its list, so the scan does not interleave with other code
        // holding the same lock.
        synchronized (backend.store) {
            for (Store.PushSwitch pushSwitch : backend.store.pushSwitches) {
                if (pushSwitch.id == id) {
                    return pushSwitch;
                }
            }
        }
        // Throwing rather than returning null makes a wrong id fail right here with the id in the
        // message.
        throw new AssertionError("no switch " + id);
    }

    /** The list row whose title is the text, or null. */
    private static View row(View root, String title) {
        // Null until the list container exists, so await can keep polling before the page is laid
        // out.
        ViewGroup container = root.findViewById(R.id.entry_container);
        if (container == null) {
            return null;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView titleView = container.getChildAt(i).findViewById(R.id.push_setting_title);
            // contentEquals compares the title against the view's CharSequence text without
            // converting that text first.
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each draining the main looper and then sleeping 10 ms: about five
        // seconds of sleep plus the drain time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
