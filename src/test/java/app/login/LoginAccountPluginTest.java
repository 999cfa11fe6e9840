/*
 * Signs the current user out and asks LoginHelper to log in, passing the application rather than
 * an activity. It checks that PhoneLoginActivity is started for result from the activity in front,
 * with request code 102. It then feeds a cancelled result back to that activity, which must run
 * only the failure callback.
 */
package app.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.bramevio.LoginHelper;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.activity.PhoneLoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountPluginTest {

    @Test
    public void signedOutOneKeyLoginOpensTheLoginPageAndALeftPageReachesTheFailureHook() {
        // the login host is the one the app's start registers
        QCurrentUser.me().setId("").setApiServiceToken("");
        // Set up fully so it is the activity in front that the login page is started from.
        GifshowActivity host = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        List<String> ran = new ArrayList<>();

        // as the home tabs ask: with the application, the page opens over the screen in front
        LoginHelper.INSTANCE.loginOrRun(RuntimeEnvironment.getApplication(), () -> ran.add("success"), () -> ran.add("failure"));

        ShadowActivity shadow = Shadows.shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PhoneLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);

        // Answers the started request with RESULT_CANCELED and no result data.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Only "failure" ran: a cancelled page is not counted as a login, and the success action
        // never runs.
        assertEquals(Collections.singletonList("failure"), ran);
    }
}
