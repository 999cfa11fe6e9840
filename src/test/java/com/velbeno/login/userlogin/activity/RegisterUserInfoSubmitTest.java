/*
 * Tests the new-user profile page against the local BackendServer, so the submit reaches the
 * backend's store. Each test adds a user to the store. submit() makes that user the signed-in one
 * with a matching token, launches and builds the page, types the nickname, picks female and taps
 * submit. The tests then wait for the toast or the finish, and compare both the store's user and
 * QCurrentUser. After each test the login state is cleared and the backend shut down, so the next
 * test starts signed out against a fresh server.
 */
package com.velbeno.login.userlogin.activity;

import static com.velbeno.login.LoginTestSupport.lastToast;
import static com.velbeno.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RegisterUserInfoSubmitTest {

    private BackendServer backend;

    @Before
    public void startTheBackend() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopTheBackend() throws Exception {
        // Clears the sign-in that submit() made, so it does not carry into the next test.
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }

    /** A new account, just signed in, submits its page with this nickname. */
    private RegisterUserInfoSettingActivity submit(Store.User user, String nickname) {
        // The store user and the app's service token get the same value, so the request the page
        // sends carries the token this store user holds.
        user.token = "st-new";
        // Until commitChanges runs, QCurrentUser does not report this id, name and token.
        QCurrentUser.me().startEdit().setId(String.valueOf(user.id)).setName(user.name).setApiServiceToken("st-new").commitChanges();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.REGISTER_USER_INFO_SETTING).setContext(host).setRequestCode(260).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        RegisterUserInfoSettingActivity page = Robolectric.buildActivity(RegisterUserInfoSettingActivity.class, started).setup().get();

        ((TextView) page.findViewById(R.id.login_nick_et)).setText(nickname);
        page.findViewById(R.id.radio_female).performClick();
        // The tap only starts the request; callers wait for its outcome with waitFor.
        page.findViewById(R.id.login_button).performClick();
        return page;
    }

    @Test
    public void aNicknameOfOnlySpacesIsRefusedAndThePageStays() throws Exception {
        Store.User user = backend.store.addUser("User 8000");
        RegisterUserInfoSettingActivity page = submit(user, "   ");
        // The toast comes after the request returns, so the test waits for it before asserting.
        waitFor(() -> "Enter a nickname".equals(lastToast()));
        assertEquals("Enter a nickname", lastToast());
        assertFalse(page.isFinishing());
        // The unchanged name in the store shows that nothing was saved for the spaces-only
        // nickname.
        assertEquals("User 8000", user.name);
    }

    @Test
    public void theNewAccountsNicknameIsSavedAndThePageEnds() throws Exception {
        Store.User user = backend.store.addUser("User 8000");
        RegisterUserInfoSettingActivity page = submit(user, "Robin");
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The nickname is checked in the store and in the local signed-in user, so both the server
        // side and the app side took the change.
        assertEquals("Robin", user.name);
        assertEquals("Robin", QCurrentUser.me().getName());
    }
}
