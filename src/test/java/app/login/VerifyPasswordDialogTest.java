/*
 * Drives the password-verify dialog end to end. A dynamic proxy stands in for AccountApi and
 * records the password sent to checkPassword. LoginAccountPlugin is registered as the login host,
 * and its showVerifyDialog opens the dialog on a GifshowActivity. The test types an invalid then a
 * valid password to check the confirm button and the prompt. It then clicks confirm, waits for the
 * callback and expects true with the dialog gone.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import app.login4.LoginHost;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import accountmodel.LoginResponse;
import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import response.Response2;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class VerifyPasswordDialogTest {

    @Test
    public void aValidPasswordIsCheckedAndARightOneConfirmsTheDialog() throws Exception {
        // Initialised before any code reads the application through AppContextHolder.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        List<String> checked = new ArrayList<>();
        // the account API: the password check is kept and answered as right
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("checkPassword")) {
                // The password is the second argument of checkPassword.
                checked.add((String) args[1]);
                return Observable.just(new Response2<>(new LoginResponse()));
            }
            // Any other API call fails, so an unexpected call surfaces as an error instead of a
            // silent success.
            return Observable.error(new java.io.IOException("no server"));
        }));
        // the login host the app's start registers
        ServiceLocator.register(-1712118428, new LoginAccountPlugin());
        GifshowActivity host = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        ((LoginHost) ServiceLocator.get(-1712118428)).showVerifyDialog(host, results::add);
        // Runs the pending main-thread work that adds the dialog fragment, so the tag lookup below
        // finds it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View dialog = host.getSupportFragmentManager().findFragmentByTag("verify_password").getView();
        TextView password = dialog.findViewById(R.id.login_psd_et);
        View confirm = dialog.findViewById(R.id.confirm_button);
        // Eight letters are long enough but form one character class, so confirm stays disabled
        // and the prompt is visible.
        password.setText("abcdefgh");
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.psd_prompt).getVisibility());
        // Letters plus digits make two classes within the length range, which enables confirm.
        password.setText("abcd1234");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        // The check may complete off the main thread; the loop waits up to 200 × 50 ms, about 10
        // s, idling the main looper each round so a result posted back to it is delivered.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("abcd1234", checked.get(0));
        assertEquals(Boolean.TRUE, results.get(0));
        // The tag no longer resolves, so the dialog was dismissed after the right answer.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("verify_password"));
    }
}
