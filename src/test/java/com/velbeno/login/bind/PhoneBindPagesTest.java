package com.velbeno.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;
import backend.Store;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.LoginTestSupport.OpenPages;

import java.util.ArrayList;
import java.util.List;

import static com.velbeno.login.LoginTestSupport.lastToast;
import static com.velbeno.login.LoginTestSupport.waitFor;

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

import prefs.AccountPrefs;

@RunWith(RobolectricTestRunner.class)
public class PhoneBindPagesTest {

    /**
     * Every page in these tests is built through this one object, so closeAll in signOut destroys
     * all of them, newest first.
     */
    private final OpenPages pages = new OpenPages();

    private BackendServer backend;
    private Store.User eve;
    private GifshowActivity host;

    @Before
    public void signInEve() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        // Eve's session, as a sign-in would have left it
        eve = backend.store.addUser("Eve");
        eve.token = "st-eve";
        QCurrentUser.me().startEdit().setId(String.valueOf(eve.id)).setName("Eve").setApiServiceToken("st-eve").commitChanges();
        // Both stored phone fields start empty; a test that needs a bound number sets them itself,
        // as the phone change test does.
        AccountPrefs.setMobileCountryCode("");
        AccountPrefs.setMobile("");
        host = pages.open(GifshowActivity.class, null);
    }

    @After
    public void signOut() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }


    /** The page the activity started for a result, started in turn. */
    private <T extends Activity> T open(Activity from, Class<T> page) throws InterruptedException {
        // A one-element array holds the match because the lambda may only write through an
        // effectively final variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next intent started for a result and keeps it only if it targets the
        // wanted class; intents for other classes are taken and dropped. When waitFor returns,
        // found[0] is set, or waitFor has thrown after 20 s.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(page.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return pages.open(page, found[0].intent);
    }

    /**
     * Hands the finished page's result code and result intent back to the activity that started
     * it, matched to its request by the intent the page was started with.
     */
    private static void deliver(Activity from, Activity page) {
        Shadows.shadowOf(from).receiveResult(page.getIntent(), Shadows.shadowOf(page).getResultCode(),
                Shadows.shadowOf(page).getResultIntent());
    }

    /** An error toast is the app's own view; a plain toast ("Code sent") has only its text. */
    private void enterPhoneAndCode(Activity page, String countryCode, String phone) throws Exception {
        ((TextView) page.findViewById(R.id.country_code)).setText(countryCode);
        ((TextView) page.findViewById(R.id.phone_et)).setText(phone);
        // The code is read from the store only after fetchCode has seen "Code sent", when the
        // store already holds it under a key such as "+86 13700137000".
        fetchCode(page);
        ((TextView) page.findViewById(R.id.captcha_code_et)).setText(backend.store.sentCodes.get(countryCode + " " + phone));
    }

    /** Taps Get code and waits for the page to have the server's answer, its "Code sent" (the store has the code before). */
    private static void fetchCode(Activity page) throws Exception {
        // The count is taken before the tap so that an older "Code sent" toast cannot satisfy the
        // wait; a new toast and that text are both required.
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.fetch_code_tv).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts && "Code sent".equals(lastToast()));
    }

    @Test
    public void theBindPageBindsATypedNumberWithItsCode() throws Exception {
        List<Integer> results = new ArrayList<>();
        // The callback records only the result code; the test later expects exactly one,
        // RESULT_OK.
        new LoginAccountPlugin().bindPhone(host, new BindPhoneParams.Builder().build(), null, "test",
                (requestCode, resultCode, data) -> results.add(resultCode));
        OriginBindPhoneActivity page = open(host, OriginBindPhoneActivity.class);

        // a short mainland number is refused before anything is sent, its spaces not counted as digits
        ((TextView) page.findViewById(R.id.country_code)).setText("+86");
        ((TextView) page.findViewById(R.id.phone_et)).setText("137 001 370");
        // "137 001 370" has nine digits once its spaces are dropped, so the page refuses it
        // locally: the toast is the app's refusal string and the store holds no sent code.
        page.findViewById(R.id.fetch_code_tv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.phone_login_presenter2_toast), lastToast());
        assertTrue(backend.store.sentCodes.isEmpty());

        enterPhoneAndCode(page, "+86", "13700137000");
        page.findViewById(R.id.confirm_btn).performClick();
        waitFor(page::isFinishing);
        // The binding is checked on both sides: the store maps the number to Eve's id alone, and
        // AccountPrefs holds the bare number without its country code.
        assertEquals(List.of(eve.id), backend.store.phoneAccounts.get("+86 13700137000"));
        assertEquals("13700137000", AccountPrefs.getPhoneNumber());
        deliver(host, page);
        assertEquals(List.of(Activity.RESULT_OK), results);
    }

    @Test
    public void aNumberOfAnotherAccountIsRefusedWithItsReason() throws Exception {
        // No callback is passed, since this test ends at the refusal with the page still open.
        new LoginAccountPlugin().bindPhone(host, new BindPhoneParams.Builder().build(), null, "test", null);
        OriginBindPhoneActivity page = open(host, OriginBindPhoneActivity.class);

        enterPhoneAndCode(page, "+86", "13800000001");
        page.findViewById(R.id.confirm_btn).performClick();
        String refusal = "This number is bound to another account";
        waitFor(() -> refusal.equals(lastToast()));
        assertEquals(refusal, lastToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theOneKeyBindSaysTheOperatorGaveNoNumberAndOffersAnother() throws Exception {
        // The first-step style makes bindPhone open the one-key page instead of the typed-number
        // page.
        BindPhoneParams params = new BindPhoneParams.Builder()
                .setFirstStepPageStyle(BindPhoneParams.FirstStepPageStyle.PHONE_ONEKEY_BIND_PAGE_FIRST).build();
        new LoginAccountPlugin().bindPhone(host, params, null, "test", null);
        OriginPhoneOneKeyBindActivity page = open(host, OriginPhoneOneKeyBindActivity.class);

        // After the tap and one looper idle, the status view must hold the no-number text, and the
        // page must stay open so another way can be offered.
        page.findViewById(R.id.btn_onekey_bind).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.account_one_key_no_number),
                ((TextView) page.findViewById(R.id.one_key_bind_status)).getText().toString());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.one_key_bind_other).performClick();
        // open() fails after 20 s unless the one-key page starts the typed-number page for a
        // result, so this call is itself the check.
        open(page, OriginBindPhoneActivity.class);
    }

    @Test
    public void aPhoneChangeVerifiesTheBoundNumberThenMovesToTheNewOne() throws Exception {
        // Eve starts bound to 13600136000 both on the server and in the local prefs; the list is a
        // mutable ArrayList because the move must leave it empty, as checked at the end.
        backend.store.phoneAccounts.put("+86 13600136000", new ArrayList<>(List.of(eve.id)));
        AccountPrefs.setMobileCountryCode("+86");
        AccountPrefs.setMobile("13600136000");
        host.startActivity(new Intent(host, ChangePhoneActivity.class));
        ChangePhoneActivity change = pages.open(ChangePhoneActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity());
        // The bound number is shown masked: 13600136000 becomes 136****6000, with its first three
        // and last four digits kept.
        assertEquals("Bound number: +86 136****6000",
                ((TextView) change.findViewById(R.id.change_phone_current)).getText().toString());

        change.findViewById(R.id.change_phone_btn).performClick();
        // The chain runs change, check, verify methods, verify, each page started for a result by
        // the one before it.
        ChangePhoneCheckActivity check = open(change, ChangePhoneCheckActivity.class);
        ChangePhoneVerifyMethodsActivity methods = open(check, ChangePhoneVerifyMethodsActivity.class);
        // The SMS method is taken as the first child of the methods list.
        TextView sms = (TextView) ((android.view.ViewGroup) methods.findViewById(R.id.change_phone_methods)).getChildAt(0);
        assertEquals("Get a code on +86 136****6000", sms.getText().toString());

        sms.performClick();
        ChangePhoneVerifyActivity verify = open(methods, ChangePhoneVerifyActivity.class);
        // step one: the bound number is fixed, its code proves the owner
        assertFalse(verify.findViewById(R.id.phone_et).isEnabled());
        fetchCode(verify);
        // a mistyped code is refused at this step, where it can be typed again
        ((TextView) verify.findViewById(R.id.captcha_code_et)).setText("111111");
        verify.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "Wrong verification code".equals(lastToast()));
        assertFalse(verify.findViewById(R.id.phone_et).isEnabled());
        ((TextView) verify.findViewById(R.id.captcha_code_et)).setText(backend.store.sentCodes.get("+86 13600136000"));
        verify.findViewById(R.id.confirm_btn).performClick();
        // The phone field becoming enabled is the sign that the first step passed and the page now
        // takes the new number.
        waitFor(() -> verify.findViewById(R.id.phone_et).isEnabled());
        // step two: the bound number again (its code still stands) is no change
        ((TextView) verify.findViewById(R.id.phone_et)).setText("13600136000");
        ((TextView) verify.findViewById(R.id.captcha_code_et)).setText(backend.store.sentCodes.get("+86 13600136000"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        verify.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "This number is already this account's".equals(lastToast()));
        assertEquals("This number is already this account's", lastToast());
        // the new number, typed in groups, and its code
        ((TextView) verify.findViewById(R.id.phone_et)).setText("135 0013 5000");
        fetchCode(verify);
        ((TextView) verify.findViewById(R.id.captcha_code_et)).setText(backend.store.sentCodes.get("+86 13500135000"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        verify.findViewById(R.id.confirm_btn).performClick();
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(verify).getResultCode());
        assertEquals(List.of(eve.id), backend.store.phoneAccounts.get("+86 13500135000"));
        // The move is checked on both sides: the new key lists only Eve, the old key's list is
        // left empty, and the local number is the new one.
        assertTrue(backend.store.phoneAccounts.get("+86 13600136000").isEmpty());
        assertEquals("13500135000", AccountPrefs.getPhoneNumber());

        // each page ends with the one it opened
        deliver(methods, verify);
        deliver(check, methods);
        deliver(change, check);
        assertTrue(change.isFinishing());
    }
}
