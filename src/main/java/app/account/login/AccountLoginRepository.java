/*
 * Starts a credential login by fetching a key pair from the LoginClient and passing it to
 * PasswordLoginFunction, which builds and sends the request and returns the response stream. The
 * whole chain is subscribed on AppSchedulers.ASYNC.
 */
package app.account.login;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import loginclient.LoginClient;

import accountmodel.LoginResponse;

import io.reactivex.Observable;

import schedulers.AppSchedulers;

public class AccountLoginRepository {
    public LoginClient client;

    /**
     * client is created only when PatchProxy.applyVoid returns false; otherwise it stays null.
     */
    public AccountLoginRepository() {
        if (!PatchProxy.applyVoid(this, AccountLoginRepository.class, "1")) {
            this.client = new LoginClient();
        }
    }

    public Observable<LoginResponse> loginWithCredentials(String userId, String password, Map<String, String> map) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(userId, password, map, this, AccountLoginRepository.class, "5");
        // A PatchProxy result other than PatchProxyResult.class replaces the whole chain.
        // Otherwise the caller's map is written into in place by PasswordLoginFunction, not
        // copied.
        return applyThreeRefs != PatchProxyResult.class ? (Observable) applyThreeRefs : this.client.fetchKeyPair().flatMap(new PasswordLoginFunction(this, map, userId, password)).subscribeOn(AppSchedulers.ASYNC);
    }
}
