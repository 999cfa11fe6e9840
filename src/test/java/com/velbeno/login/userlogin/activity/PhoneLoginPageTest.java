package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.bramevio.ValmeDexUserCenter;
import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.login.LoginTestSupport.OpenPages;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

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

import prefs.AccountPrefs;

import statusbar.StatusBarUtils;
import valmedex.model.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginPageTest {

    private final OpenPages pages = new OpenPages();

    private BackendServer backend;
    private PhoneLoginActivity page;

    @Before
    public void openThePhoneLoginPage() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        // Lottie keeps a fetch by its URL: one that failed on an earlier test's stopped backend (same port) stays failed
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        new LoginAccountPlugin().clearLoginState(null);
        // a country code saved by an earlier sign-in (a later one of another type) keeps the page from filling it in
        AccountPrefs.setCountryCode("");
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = pages.open(PhoneLoginActivity.class, started);
        // the device's country code arrives from a background lookup; a mainland one is set after it
        waitFor(() -> ((TextView) page.findViewById(R.id.country_code)).length() > 0);
        ((TextView) page.findViewById(R.id.country_code)).setText("+86");
    }

    @After
    public void stopTheBackend() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }


    private static int linkColour(TextView text) {
        return ((android.text.Spanned) text.getText()).getSpans(0, text.length(), app.exception.IntentSpan.class)[0].color;
    }

    /** The agreement is kept between page openings, so a tap may turn it off: tap until it is on. */
    private void agreeToTheProtocol() {
        View box = page.findViewById(R.id.protocol_checkbox);
        box.performClick();
        if (!box.isSelected()) {
            box.performClick();
        }
    }

    @Test
    public void aShortNumberIsRefusedAndAValidOneGetsItsCodeSentThenResent() throws Exception {
        agreeToTheProtocol();
        // a mainland number needs 11 digits: ten give only the toast
        ((TextView) page.findViewById(R.id.phone_et)).setText("1380013800");
        page.findViewById(R.id.fetch_code_btn).performClick();
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.store.sentCodes.isEmpty());
        assertEquals("Enter a valid phone number", lastToast());

        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        page.findViewById(R.id.fetch_code_btn).performClick();
        waitFor(() -> page.findViewById(R.id.captcha_code_input).isShown());
        assertEquals("138000", backend.store.sentCodes.get("+86 13800138000"));
        // the resend waits out its countdown, a minute of the main thread's time (shown at once), then sends again
        TextView fetch = page.findViewById(R.id.fetch_code_tv);
        assertEquals("Get code (60s)", fetch.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fetch.isEnabled());
        assertEquals("Get code (59s)", fetch.getText().toString());
        // the number typed again meanwhile keeps the label's off look (grey) until the countdown ends
        int off = fetch.getCurrentTextColor();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        assertEquals(off, fetch.getCurrentTextColor());
        backend.store.sentCodes.clear();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Get code", fetch.getText().toString());
        assertTrue(fetch.isEnabled());
        fetch.performClick();
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13800138000"));
        assertEquals("138000", backend.store.sentCodes.get("+86 13800138000"));
    }

    @Test
    public void theCodeBeingFetchedShowsItsProgressUntilTheServerAnswers() throws Exception {
        agreeToTheProtocol();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        backend.hold(true);
        page.findViewById(R.id.fetch_code_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fetch_code_progressbar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fetch_code_tv).getVisibility());
        backend.hold(false);
        waitFor(() -> page.findViewById(R.id.captcha_code_input).isShown());
    }

    @Test
    public void aResendTheServerRefusesLeavesGetCodeOnForAnotherTry() throws Exception {
        agreeToTheProtocol();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        page.findViewById(R.id.fetch_code_btn).performClick();
        waitFor(() -> page.findViewById(R.id.captcha_code_input).isShown());
        TextView fetch = page.findViewById(R.id.fetch_code_tv);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // eleven characters but no digit: the server refuses to send ("Enter a phone number")
        ((TextView) page.findViewById(R.id.phone_et)).setText("-----------");
        fetch.performClick();
        assertFalse(fetch.isEnabled());
        waitFor(fetch::isEnabled);
        assertTrue(fetch.isEnabled());
        assertEquals("Get code", fetch.getText().toString());
    }

    @Test
    public void theCodeTheServerSentSignsInAndTheMyPageGetsTheUser() throws Exception {
        View progress = page.findViewById(R.id.confirm_progress_bar);
        agreeToTheProtocol();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13900139001");
        page.findViewById(R.id.fetch_code_btn).performClick();
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13900139001"));
        TextView code = page.findViewById(R.id.captcha_code_et);

        // a wrong code: the server refuses it, the button comes back and nobody is signed in
        code.setText("111111");
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertTrue(page.findViewById(R.id.confirm_btn).isEnabled());
        assertFalse(QCurrentUser.me().isLogined());
        assertFalse(page.isFinishing());

        // the sixth digit of the right code submits: a new account for the number, signed in
        code.setText("139001");
        waitFor(page::isFinishing);
        assertTrue(QCurrentUser.me().isLogined());
        assertEquals("User 9001", QCurrentUser.me().getName());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());

        // the my page's profile request is the signed-in user's
        AtomicReference<UserInfo2> profile = new AtomicReference<>();
        ValmeDexUserCenter.INSTANCE.updateUserInfo(profile::set);
        waitFor(() -> profile.get() != null);
        assertEquals("User 9001", profile.get().getUserName());
        assertEquals(QCurrentUser.me().getId(), String.valueOf(profile.get().getUserId()));
    }

    @Test
    public void theLoadingAnimationsComeFromTheDebugHostNotAFixedOne() throws Exception {
        LottieAnimationView fetching = page.findViewById(R.id.fetch_code_progressbar);
        LottieAnimationView confirming = page.findViewById(R.id.confirm_progress_bar);
        agreeToTheProtocol();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13900139003");
        page.findViewById(R.id.fetch_code_btn).performClick();
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13900139003"));
        ((TextView) page.findViewById(R.id.captcha_code_et)).setText("111111");
        // both are the stand-in's (the debug web host's) ring, turning once a second
        waitFor(() -> fetching.getComposition() != null && confirming.getComposition() != null);
        assertEquals(1000f, fetching.getComposition().getDuration(), 1f);
        assertEquals(1000f, confirming.getComposition().getDuration(), 1f);
    }

    @Test
    public void theNumberFieldKeepsItsClearButtonWhenItsFocusComesStraightBack() {
        EditText phone = page.findViewById(R.id.phone_et);
        phone.setText("13800000002");
        phone.requestFocus();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the focus leaves and comes back before the clear button's fade-out has run, as it does
        // while the page opens with the last number filled in
        phone.clearFocus();
        phone.requestFocus();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(phone.hasFocus());
        assertEquals(View.VISIBLE, page.findViewById(R.id.remove_phone_num_btn).getVisibility());
    }

    @Test
    public void aCountryPickedFromTheSearchedListBecomesThePageCountryCode() {
        page.findViewById(R.id.country_code).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        SelectCountryActivity countries = pages.open(SelectCountryActivity.class, started.intent);

        // typed in lower case, it is found by the list's search key (the lower-case pinyin of the name)
        ((EditText) countries.findViewById(R.id.editor)).setText("fran");
        ListView list = countries.findViewById(R.id.lv_country_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        ShadowActivity countryShadow = Shadows.shadowOf(countries);
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_OK, countryShadow.getResultCode());
        assertEquals("France", countryShadow.getResultIntent().getStringExtra("COUNTRY_NAME"));
        shadow.receiveResult(started.intent, Activity.RESULT_OK, countryShadow.getResultIntent());
        assertEquals("+33", ((TextView) page.findViewById(R.id.country_code)).getText().toString());
    }

    @Test
    public void theSearchClearButtonListsEveryCountryAgain() {
        page.findViewById(R.id.country_code).performClick();
        SelectCountryActivity countries = pages.open(SelectCountryActivity.class,
                Shadows.shadowOf(page).getNextStartedActivityForResult().intent);
        ListView list = countries.findViewById(R.id.lv_country_list);
        int all = list.getAdapter().getCount();
        EditText search = countries.findViewById(R.id.editor);
        // the field is empty: its clear button shows only once something is typed
        assertEquals(View.INVISIBLE, countries.findViewById(R.id.clear_button).getVisibility());
        search.setText("Chin");
        assertEquals(1, list.getAdapter().getCount());

        // the clear button the search shows empties the field, as the page's onClick says
        countries.findViewById(R.id.clear_button).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(all, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, countries.findViewById(R.id.side_bar_layout).getVisibility());
    }

    @Test
    public void aPhoneInGuineaGetsGuineasCodeNotEquatorialGuineas() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("gn");
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN).setContext(host).launch();
        PhoneLoginActivity guinea = pages.open(PhoneLoginActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        TextView code = guinea.findViewById(R.id.country_code);
        waitFor(() -> code.length() > 0);
        assertEquals("+224", code.getText().toString());
    }

    @Test
    public void thePageStartsBelowTheStatusBarItsWindowLiesUnder() {
        int[] titleAt = new int[2];
        page.findViewById(R.id.title_root).getLocationInWindow(titleAt);
        assertEquals(StatusBarUtils.getStatusBarHeight(page), titleAt[1]);
    }

    @Test
    public void theCountryListTitleBarBackClosesItWithNoCountryPicked() {
        page.findViewById(R.id.country_code).performClick();
        SelectCountryActivity countries = pages.open(SelectCountryActivity.class,
                Shadows.shadowOf(page).getNextStartedActivityForResult().intent);
        // the page sets only the bar's back icon: the bar's Back goes back, as the back key does
        ((com.velbeno.gifshow.widget.KwaiActionBar) countries.findViewById(R.id.title_root)).getLeftButton().performClick();
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(countries).getResultCode());
    }

    @Test
    public void withoutTheAgreementTheCodeWaitsForTheAgreementPopupOverTheDimmedPage() throws Exception {
        View box = page.findViewById(R.id.protocol_checkbox);
        if (box.isSelected()) {
            box.performClick();
        }
        ((TextView) page.findViewById(R.id.phone_et)).setText("13900139002");
        page.findViewById(R.id.fetch_code_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View agree = page.getWindow().getDecorView().findViewById(R.id.protocol_dialog_positive);
        // the popup's mask dims the page, which shows through it
        ColorDrawable mask = (ColorDrawable) ((View) agree.getParent().getParent()).getBackground();
        assertTrue(Color.alpha(mask.getColor()) < 0xFF);
        assertTrue(backend.store.sentCodes.isEmpty());
        // its agreement reads as the page's own: the same text colour, links in the same colour
        TextView tip = ((View) agree.getParent()).findViewById(R.id.protocol_tip);
        TextView pageTip = page.findViewById(R.id.login_protocol).findViewById(R.id.protocol_tip);
        waitFor(() -> tip.length() > 0);
        assertEquals(pageTip.getCurrentTextColor(), tip.getCurrentTextColor());
        assertEquals(linkColour(pageTip), linkColour(tip));

        agree.performClick();
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13900139002"));
        assertTrue(box.isSelected());
    }
}
