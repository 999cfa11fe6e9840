package app.bramevio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.my.published.RefreshFlagConsumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.KeyValueStore;
import user.session.AccountHolder;

@RunWith(RobolectricTestRunner.class)
public class SignInAgainTest {

    @After
    public void signOut() {
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    /**
     * The me tab's published list reloads when it resumes after a sign-in flagged it; the sign-in
     * page's result reaches the home page just before it resumes, so the flag must be set by then
     * (it was set a message later, and the list of a second account stayed empty).
     */
    @Test
    public void aSignInFlagsTheMyTabsListBeforeTheHomePageResumes() {
        // as the published list's page subscribes
        RxBus.INSTANCE.toObservable(AccountHolder.class, RxBus.ThreadMode.MAIN).subscribe(RefreshFlagConsumer.INSTANCE);
        KeyValueStore.put("refresh_my_publish_page", false);
        QCurrentUser.me().setId("1002").setApiServiceToken("token");

        new LoginHelper.LoginResultCallback(null, null).onActivityResult(102, Activity.RESULT_OK, null);

        assertTrue(KeyValueStore.getBoolean("refresh_my_publish_page", false));
    }
}
