package app.loginpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import accountmodel.LoginResponse;

import app.account.AccountPreferences;

import com.kwai.library.widget.popup.dialog.KSDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Later" on the quick-login popup clears the stored quick-login token and closes the popup. */
@RunWith(RobolectricTestRunner.class)
public class LaterClickListenerTest {

    @Test
    public void laterClearsQuickLoginTokenAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountPreferences.setQuickLoginToken("token-1");
        AccountPreferences.setQuickLoginTokenExpireTime(1000L);
        LoginResponse response = new LoginResponse();
        response.mQuickLoginToken = "token-1";
        KSDialog dialog = new KSDialog.Builder(activity).show();
        assertTrue(dialog.isShowing());

        new LaterClickListener(response).onAction(dialog, null);

        assertEquals("", AccountPreferences.getQuickLoginToken());
        assertEquals(0L, AccountPreferences.getQuickLoginTokenExpireTime());
        assertFalse(dialog.isShowing());
    }
}
