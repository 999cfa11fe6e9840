/*
 * Walks the email password retrieval against a BackendServer. Setup opens RetrievePasswordActivity
 * from RETRIEVE_PASSWORD. Its RetrievePasswordFragment holds the current step, and every field
 * lookup goes through step(), so the helpers follow the step as it changes. typeCode sends an
 * address and types the code the store recorded. resetWithCode goes on to the third step and
 * submits a new password twice. The tests cover an address with one account, an address no account
 * uses, and a shared address that goes through the account picker and a per-account reset page,
 * after which the new password signs the picked account in.
 */
package com.velbeno.login.userlogin.activity;

import static com.velbeno.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.AccountPreferences;
import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep3;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.login.LoginTestSupport.OpenPages;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiRetrieveAccountSelectPageTest {

    /**
     * Holds the activities the tests open, so the teardown can close them all.
     */
    private final OpenPages pages = new OpenPages();

    private BackendServer backend;
    private RetrievePasswordActivity reset;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        new LoginAccountPlugin().clearLoginState(null);
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.RETRIEVE_PASSWORD).setContext(host).launch();
        reset = pages.open(RetrievePasswordActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
    }

    @After
    public void tearDown() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }

    /**
     * Read again on each call: the step fragment is replaced as the flow moves on, so a view kept
     * from an earlier step would no longer be the one on screen.
     */
    private View step() {
        return ((RetrievePasswordFragment) reset.getCurrentFragment()).getCurrentFragment().getView();
    }

    /** The next page of that class the activity started for a result. */
    private static ShadowActivity.IntentForResult started(Activity activity, Class<?> page) throws Exception {
        // A lambda can only capture effectively final locals, so the match is kept in this
        // one-slot array.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Drains the activity's for-result queue until a start for the given class turns up,
            // dropping starts for any other class. Once a match is found, the loop stops before
            // taking another start, so later starts stay queued. With a queue of another page then
            // the wanted page, the first is dropped and the second returned.
            for (ShadowActivity.IntentForResult i; next[0] == null && (i = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                // A start for any other class leaves the slot null, so the loop takes the next
                // one.
                next[0] = i.intent.getComponent().getClassName().equals(page.getName()) ? i : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The email, then the code the server sent it. */
    private void typeCode(String email) throws Exception {
        ((TextView) step().findViewById(R.id.login_name_et)).setText(email);
        step().findViewById(R.id.confirm_btn).performClick();
        // The store keys email codes by address; the code is read only once the backend has
        // recorded it.
        waitFor(() -> backend.store.emailCodes.containsKey(email));
        ((TextView) step().findViewById(R.id.code_et)).setText(backend.store.emailCodes.get(email));
    }

    /** The email's code, then the new password twice: what the server answers the reset with. */
    private void resetWithCode(String email, String password) throws Exception {
        typeCode(email);
        // Typing the code moves the flow on; the new-password fields exist only once the current
        // step is the third.
        waitFor(() -> ((RetrievePasswordFragment) reset.getCurrentFragment()).getCurrentFragment() instanceof ValmedexEmailResetPasswordStep3);
        ((TextView) step().findViewById(R.id.password_et)).setText(password);
        ((TextView) step().findViewById(R.id.password_again_et)).setText(password);
        step().findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void aSingleAccountsEmailGetsItsNewPassword() throws Exception {
        // emailAccounts maps an address to its single account's id.
        long ada = backend.store.emailAccounts.get("ada@example.com");
        // a password shorter than the hint's 8 characters is refused, and the step stays for another
        resetWithCode("ada@example.com", "tide");
        String refusal = "The password needs at least 8 characters";
        // The toast is polled until it shows the refusal; the assert after it repeats the same
        // check once the wait is over.
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        ((TextView) step().findViewById(R.id.password_et)).setText("tide2024");
        ((TextView) step().findViewById(R.id.password_again_et)).setText("tide2024");
        step().findViewById(R.id.confirm_btn).performClick();
        waitFor(reset::isFinishing);
        // On this path the store holds the new password exactly as typed.
        assertEquals("tide2024", backend.store.passwords.get(ada));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reset).getResultCode());
        // the reset's answer signs Ada in: the login page under it closes on this OK as signed in
        assertEquals(String.valueOf(ada), QCurrentUser.me().getId());
    }

    @Test
    public void anEmailNoAccountUsesIsRefusedAtItsCode() throws Exception {
        typeCode("nobody@example.com");
        TextView error = step().findViewById(R.id.valmedex_email_verify_error);
        // The error appears only after the backend has answered the code.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No account uses this email", error.getText().toString());
        // the resend label counts down off, in the grey of the phone page's off label
        TextView resend = step().findViewById(R.id.valmedex_email_resent_code_tip);
        waitFor(() -> !resend.isEnabled());
        assertEquals(reset.getColor(R.color.login_captcha_fetch_code_text), resend.getCurrentTextColor());
    }

    @Test
    public void aSharedEmailAsksWhichAccountAndResetsThePickedOnesPassword() throws Exception {
        // sharedEmails maps an address to a list of account ids; index 1 is the second one, which
        // is the row picked below.
        long dana = backend.store.sharedEmails.get("studio@example.com").get(1);
        resetWithCode("studio@example.com", "abcd1234");

        // the answer names Chen and Dana: the reset page asks which account's password it is
        ShadowActivity.IntentForResult choice = started(reset, MultiRetrieveAccountSelectActivity.class);
        MultiRetrieveAccountSelectActivity select = pages.open(MultiRetrieveAccountSelectActivity.class, choice.intent);
        assertEquals("Chen", ((TextView) select.findViewById(R.id.user_name_one)).getText().toString());
        assertEquals("Dana", ((TextView) select.findViewById(R.id.user_name_two)).getText().toString());
        select.findViewById(R.id.avatar_layout_two).performClick();
        select.findViewById(R.id.valmedex_user_choose_confirm).performClick();

        ShadowActivity.IntentForResult picked = started(select, ResetSelectedAccountPasswordActivity.class);
        ResetSelectedAccountPasswordActivity page = pages.open(ResetSelectedAccountPasswordActivity.class, picked.intent);
        assertEquals("Dana", ((TextView) page.findViewById(R.id.reset_account_name)).getText().toString());
        TextView password = page.findViewById(R.id.login_psd_et);
        // A 4-character value leaves finish off; the 8-character mix of letters and digits is
        // submitted next.
        password.setText("abc1");
        assertFalse(page.findViewById(R.id.reset_psw_finish).isEnabled());
        password.setText("dana2024");
        page.findViewById(R.id.reset_psw_finish).performClick();

        // Dana's password is reset and she is signed in; the choice and the reset pages end with it
        waitFor(page::isFinishing);
        // This per-account reset page's path stores the SHA-512 hex of the password.
        assertEquals(DigestUtils.sha512Hex("dana2024"), backend.store.passwords.get(dana));
        assertEquals(String.valueOf(dana), QCurrentUser.me().getId());
        // Robolectric does not route results back, so each page's code and intent go by hand to
        // the page that started it: the reset page to the picker, then the picker to the retrieve
        // page.
        Shadows.shadowOf(select).receiveResult(picked.intent, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        assertTrue(select.isFinishing());
        Shadows.shadowOf(reset).receiveResult(choice.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        assertTrue(reset.isFinishing());

        // signed out, the shared email with Dana's new password signs Dana in
        new LoginAccountPlugin().clearLoginState(null);
        // Agreement already accepted, so the tap below sends the login with no ask first.
        AccountPreferences.setAcceptLoginAgreement(true);
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.EMAIL_LOGIN).setContext(host)
                .setIntentCallback(intent -> intent.putExtra("login_force_email", true)).launch();
        PhoneLoginActivity login = pages.open(PhoneLoginActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        ((TextView) login.findViewById(R.id.login_name_et)).setText("studio@example.com");
        ((TextView) login.findViewById(R.id.login_psd_et)).setText("dana2024");
        login.findViewById(R.id.confirm_btn).performClick();
        waitFor(login::isFinishing);
        // The shared address with the new password signs in the account whose password was just
        // set.
        assertEquals("Dana", QCurrentUser.me().getName());
    }
}
