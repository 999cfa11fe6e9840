/*
 * Tests the account log-off flow against a local BackendServer that the app is pointed at. The
 * log-off page acts only when its agreement checkbox is ticked, then asks for confirmation in a
 * dialog, then sends a request whose outcome shows as a toast or as the page closing. Three
 * outcomes are covered: a session token the server does not know is refused and the user stays
 * signed in; a known session deletes the account with its phone link, comments, replies and stars,
 * and signs the app out; and a stopped server shows the failure toast. Each test gets a fresh
 * server and finishes signed out.
 */
package com.velbeno.gifshow.valmedex.home.setting.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexUserLogoffFragmentTest {
    /**
     * A fresh server for each test, so store changes made by one test do not reach the next.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        // Directs the app's requests to this server.
        backend.pointApp();
    }

    @After
    public void stop() throws Exception {
        // Clearing id, token and name leaves the next test signed out, whatever this test set.
        QCurrentUser.me().setId("").setApiServiceToken("").setName("");
        backend.shutdown();
    }

    @Test
    public void logOffNeedsTheAgreementThenAsksTheServerWhichRefusesAnUnknownSession() throws Exception {
        // a session the server does not know (it handed out no such token)
        QCurrentUser.me().setId("77").setApiServiceToken("stale-session").setName("Mia Chen");

        // The single-fragment activity hosts the fragment class given in the "fragment" extra.
        Intent info = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", ValmeDexUserInfoFragment.class);
        Activity infoPage = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, info).setup().get();
        assertEquals("Mia Chen", ((TextView) infoPage.findViewById(R.id.valmedex_user_name)).getText().toString());
        infoPage.findViewById(R.id.valmedex_to_logoff).performClick();
        // The log-off page is opened from the intent the info page actually started.
        Intent logoff = Shadows.shadowOf(infoPage).getNextStartedActivity();
        Activity logoffPage = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, logoff).setup().get();

        // without the agreement ticked, only a toast
        logoffPage.findViewById(R.id.valmedex_btn_logoff).performClick();
        assertEquals(logoffPage.getString(R.string.logoff_confirm), latestToast());
        // No positive button in the window means no confirmation dialog was shown.
        assertNull(logoffPage.getWindow().getDecorView().findViewById(R.id.positive));

        // The user count is kept so the test can show that the refused request removed no account.
        int users = backend.store.users.size();
        logoffPage.findViewById(R.id.protocol_checkbox).performClick();
        logoffPage.findViewById(R.id.valmedex_btn_logoff).performClick();
        logoffPage.getWindow().getDecorView().findViewById(R.id.positive).performClick();
        // The request completes off the main thread and posts its toast back, so the loop idles
        // the main looper and sleeps up to 500 times at 10 ms, about 5 s. latestToast never finds
        // no toast here, because the agreement toast above is already there.
        for (int i = 0; i < 500 && !"Please sign in first".equals(latestToast()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Please sign in first", latestToast());
        // A refused request leaves the page open.
        assertFalse(logoffPage.isFinishing());
        assertEquals(users, backend.store.users.size());
        assertTrue(QCurrentUser.me().isLogined());
    }

    @Test
    public void aSignedInUserLogsOffTheServerDeletesTheAccountAndTheAppSignsOut() throws Exception {
        // The token is set to a value the server now holds for this user, so the session is known.
        Store.User mia = backend.store.addUser("Mia Chen");
        mia.token = "session-" + mia.id;
        // A mutable list is used, so the server can remove the id from the phone's accounts.
        backend.store.phoneAccounts.put("+86 13900000009", new java.util.ArrayList<>(java.util.List.of(mia.id)));
        QCurrentUser.me().setId(String.valueOf(mia.id)).setApiServiceToken(mia.token).setName(mia.name);
        // a comment of hers on another's work, with a reply under it, and her star on another comment
        Store.Comment said = backend.store.addComment(backend.store.comments.get(0).workId, mia.id, "Lovely");
        backend.store.addComment(said.workId, backend.store.comments.get(0).userId, "Thanks").parentId = said.id;
        backend.store.comments.get(0).starredBy.add(mia.id);

        // Unlike the first test, this goes straight to the log-off page.
        Activity logoffPage = confirmLogoff();

        assertTrue(logoffPage.isFinishing());
        assertFalse(backend.store.users.containsKey(mia.id));
        // its phone signs in to no account now (a sign-in with it makes a new one)
        assertTrue(backend.store.phoneAccounts.get("+86 13900000009").isEmpty());
        // no comment names her: a work's comment list shows without her (it failed on her missing profile)
        assertTrue(backend.store.comments.stream().noneMatch(c -> c.userId == mia.id || c.parentId == said.id
                || c.starredBy.contains(mia.id)));
        assertFalse(QCurrentUser.me().isLogined());
    }

    @Test
    public void aRequestThatFailsIsToldAsNoNetwork() throws Exception {
        // Stopping the server before the page opens makes the log-off request fail.
        backend.shutdown();
        Activity logoffPage = confirmLogoff();
        // The failure is shown as this string resource.
        assertEquals(logoffPage.getString(R.string.main_avatar_long_click_toast), latestToast());
        assertFalse(logoffPage.isFinishing());
    }

    /** Opens the log-off page, ticks the agreement and confirms; waits until the page closes or a toast shows. */
    private static Activity confirmLogoff() throws InterruptedException {
        Intent logoff = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", ValmeDexUserLogoffFragment.class);
        Activity logoffPage = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, logoff).setup().get();
        logoffPage.findViewById(R.id.protocol_checkbox).performClick();
        logoffPage.findViewById(R.id.valmedex_btn_logoff).performClick();
        logoffPage.getWindow().getDecorView().findViewById(R.id.positive).performClick();
        // Stops as soon as the page finishes or any toast appears. No toast shows before the
        // confirmation here, because the agreement is ticked first, so the first toast is the
        // request's outcome.
        for (int i = 0; i < 500 && !logoffPage.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return logoffPage;
    }

    private static String latestToast() {
        // Reads the text of the custom toast view; this throws if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
