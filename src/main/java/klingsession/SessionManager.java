package klingsession;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.utility.KLogger;

import app.account2.AccountApi;
import app.bramevio.ValmeDexUserCenter;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * The signed-in user's session on the home pages. The home activity starts it, pages refresh or
 * check it when they show, and a finished login syncs it. Each step does nothing while logged
 * out; the profile reload posts the user-info events of ValmeDexUserCenter.
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    private static final String TAG = "SessionManager";

    private SessionManager() {
    }

    /** Called when the home activity is created: the session begins with a profile reload. */
    public final void start() {
        refresh();
    }

    /** Reloads the current user's profile. */
    public final void refresh() {
        if (!QCurrentUser.ME.isLogined()) {
            return;
        }
        ValmeDexUserCenter.INSTANCE.updateUserInfo(null);
    }

    /** Asks the server whether the login token still holds; a valid one reloads the profile. */
    public final void checkSession() {
        if (!QCurrentUser.ME.isLogined()) {
            return;
        }
        ((AccountApi) ServiceLocator.get(1559932927)).checkToken().map(new ResponseMapper<>())
                .subscribeOn(AppSchedulers.NETWORKING).observeOn(AppSchedulers.MAIN)
                .subscribe(info -> ValmeDexUserCenter.INSTANCE.updateUserInfo(null),
                        e -> KLogger.e(TAG, "checkSession failed", e));
    }

    /** After a login: the server syncs the user's info, then the profile is reloaded. */
    public final void sync() {
        if (!QCurrentUser.ME.isLogined()) {
            return;
        }
        ((AccountApi) ServiceLocator.get(1559932927)).syncUserInfo().map(new ResponseMapper<>())
                .subscribeOn(AppSchedulers.NETWORKING).observeOn(AppSchedulers.MAIN)
                .subscribe(result -> ValmeDexUserCenter.INSTANCE.updateUserInfo(null),
                        e -> KLogger.e(TAG, "sync failed", e));
    }
}
