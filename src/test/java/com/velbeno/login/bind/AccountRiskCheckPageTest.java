package com.velbeno.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.velbeno.login.LoginTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.context.AppContextHolder;

import backend.BackendServer;

import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AccountRiskCheckPageTest {

    @Test
    public void theCheckStartsAfterTwoSecondsAndAFailedRequestShowsTheError() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.ACCOUNT_RISK_CHECKING).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        AccountRiskCheckActivity page = Robolectric.buildActivity(AccountRiskCheckActivity.class, started).setup().get();
        TextView desc = page.findViewById(R.id.dec_text);
        // The text is kept from before the check so the test can show the error text was not
        // already on the page from the start.
        CharSequence before = desc.getText();

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the request finds no server here and comes back on the main thread with its error
        String errorText = page.getString(R.string.risk_check_desc_text);
        // Polls up to 200 times with 50 ms sleeps, about 10 s of real time, idling the main looper
        // each round so the request's answer can be posted and applied; if the text never arrives,
        // the assertions below fail.
        for (int i = 0; i < 200 && !errorText.contentEquals(desc.getText()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(errorText.contentEquals(before));
        assertEquals(errorText, desc.getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theStandInFindsNoRiskAndThePageEndsWithTheResult() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.ACCOUNT_RISK_CHECKING).setContext(host).launch();
        AccountRiskCheckActivity page = Robolectric.buildActivity(AccountRiskCheckActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // waitFor gives the page up to 20 s to finish once the 2000 ms delay has passed, and fails
        // naming this line otherwise.
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        backend.shutdown();
    }
}
