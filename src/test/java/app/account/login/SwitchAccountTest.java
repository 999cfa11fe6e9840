/*
 * Drives SwitchAccountRepository.switchAccount under Robolectric with both network interfaces
 * replaced by dynamic proxies registered in ServiceLocator. It then waits for the current user's
 * name to be taken from the profile response.
 */
package app.account.login;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.account.AccountPreferences;
import app.account2.AccountApi;
import app.valmedex.ValmeDexApi;

import com.google.gson.Gson;
import com.kwai.framework.model.user.QCurrentUser;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;

import accountmodel.LoginResponse;
import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import response.Response2;
import service.ServiceLocator;
import switchaccount.SwitchAccountModel;
import valmedex.model.UserInfoWrapper;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    @Test
    public void switchingAccountFetchesTheNewUsersProfile() throws Exception {
        // The account api proxy answers only switchUser, with an empty login response; any other
        // method returns an error observable, so an unexpected request fails the switch.
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class},
                (proxy, method, args) -> method.getName().equals("switchUser") ? Observable.just(new Response2<>(new LoginResponse()))
                        : Observable.error(new IOException("no server"))));
        // Gson parses the profile the second proxy returns, giving user 42 a name that differs
        // from the stored nickname, so the final assertion can tell which one was applied.
        UserInfoWrapper profile = new Gson().fromJson("{\"status\":1,\"message\":\"\",\"data\":{\"userId\":42,\"userName\":\"Mei\"}}", UserInfoWrapper.class);
        ServiceLocator.register(289736089, Proxy.newProxyInstance(ValmeDexApi.class.getClassLoader(), new Class<?>[]{ValmeDexApi.class},
                (proxy, method, args) -> method.getName().equals("getUserProfile") ? Observable.just(new Response2<>(profile))
                        : Observable.error(new IOException("no server"))));
        SwitchAccountModel account = new SwitchAccountModel();
        account.mUserId = "42";
        account.mNickName = "stored";
        account.mToken = "t";
        account.mApiServiceToken = "s";
        AccountPreferences.setSwitchAccounts(Collections.singletonList(account));
        // the sign-in stand-in makes no session from the switch response: the user is signed in already
        QCurrentUser.me().setId("42").setApiServiceToken("s");

        new SwitchAccountRepository().switchAccount(account, 1).blockingFirst();
        // The profile arrives asynchronously; the loop polls up to 100 times, 50 ms apart (about 5
        // seconds), idling the main looper each time so that posted work runs.
        for (int i = 0; i < 100 && !"Mei".equals(QCurrentUser.me().getName()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Mei", QCurrentUser.me().getName());
    }
}
