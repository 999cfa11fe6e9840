package tokenlogin;

import android.app.Activity;

import java.util.Map;

/**
 * The login service (service id 7) that signs a user in again with the token login info a login
 * response carried, telling the callback how it went.
 */
public interface TokenLoginService {

    void tokenLogin(Activity activity, String userId, Map<String, String> tokenLoginInfo, boolean flag,
            LoginCallback callback);
}
