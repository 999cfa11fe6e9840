// Stands in for the account SDK's login client, which no registry serves: it makes the key pair
// a login request carries (AccountSecurityHelper), adds no further parameters, and, like the
// sign-in stand-in's handler (loginresult.LoginResultHandler), makes no session from a response.
package loginclient;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;

import java.security.KeyPair;
import java.util.Map;

import accountmodel.LoginResponse;
import io.reactivex.Observable;

public class LoginClient {

    public Observable<KeyPair> fetchKeyPair() {
        return AccountSecurityHelper.generateKeyPair();
    }

    public void appendParams(Map<String, String> params) {
    }

    public void prepare(LoginResponse response) {
    }

    public void handle(LoginResponse response) {
    }

    public static void applyLoginResponse(LoginResponse response) {
    }
}
