/*
 * Exercises the account-switch page against a local backend that holds the users and their service
 * tokens. Setup starts the backend, points the app at it and looks up the second user.
 * openTheSwitchPage signs the first user in, saves both accounts as switchable with a chosen token
 * for the second, and launches the page. A token the backend knows lets the switch go through, and
 * the page finishes with success. An unknown token is refused and leaves the first user signed in.
 * The backend is shut down after each test.
 */
package com.velbeno.login.userlogin.activity;

import static com.velbeno.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.account.AccountPreferences;
import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import switchaccount.SwitchAccountModel;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountPageTest {

    private BackendServer backend;
    private SwitchAccountActivity page;
    private Store.User bruno;

    private static SwitchAccountModel account(Store.User user, String serviceToken) {
        // A switchable account entry built from a stored user: its id as text, its name and the
        // service token the device keeps for it.
        SwitchAccountModel model = new SwitchAccountModel();
        model.mUserId = String.valueOf(user.id);
        model.mNickName = user.name;
        model.mApiServiceToken = serviceToken;
        return model;
    }

    /** Ada is signed in; this device also keeps Bruno's account with the given service token. */
    private void openTheSwitchPage(String brunosToken) {
        Store.User ada = backend.store.users.get(backend.store.emailAccounts.get("ada@example.com"));
        // Both tokens are written into the store, so only the token passed for the second account
        // decides whether the backend accepts it.
        ada.token = "st-ada";
        bruno.token = "st-bruno";
        QCurrentUser.me().startEdit().setId(String.valueOf(ada.id)).setName("Ada").commitChanges();
        // The first entry is the signed-in account, shown in the main slot; the second shows in
        // the side slot.
        AccountPreferences.setSwitchAccounts(Arrays.asList(account(ada, "st-ada"), account(bruno, brunosToken)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.SWITCH_ACCOUNT).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SwitchAccountActivity.class, started).setup().get();
    }

    @Before
    public void startTheBackend() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        // get() throws if the store has no user with that name, which fails setup early.
        bruno = backend.store.users.values().stream().filter(user -> user.name.equals("Bruno")).findFirst().get();
    }

    @After
    public void stopTheBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void tappingTheOtherAccountSwitchesToIt() throws Exception {
        openTheSwitchPage("st-bruno");
        assertEquals("Ada", ((TextView) page.findViewById(R.id.main_account_nickname)).getText().toString());
        assertEquals("Bruno", ((TextView) page.findViewById(R.id.side_account_nickname)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.switch_current_user_tip_layout).getVisibility());

        // the current account's slot does nothing; the other one switches to Bruno
        page.findViewById(R.id.main_account_avatar).performClick();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.side_account_avatar).performClick();
        // Switching completes asynchronously, so the test waits for the page to finish before
        // checking its result and the current user id.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals(String.valueOf(bruno.id), QCurrentUser.me().getId());
    }

    @Test
    public void anExpiredAccountIsRefusedAndThePageStays() throws Exception {
        openTheSwitchPage("st-stale");
        // Counts requests before the tap, so the wait below ends once the refused switch has
        // reached the backend.
        int asked = backend.requestCount();
        page.findViewById(R.id.side_account_avatar).performClick();
        waitFor(() -> backend.requestCount() > asked);
        // A short pause and a looper drain give the answer time to be handled before the test
        // checks that nothing changed.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals("Ada", QCurrentUser.me().getName());
    }
}
