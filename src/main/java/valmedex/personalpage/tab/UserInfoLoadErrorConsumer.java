package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

/**
 * Logs a failed user info load and changes no state. The message reads "null" when the throwable
 * carries none.
 */
public final class UserInfoLoadErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final UserInfoLoadErrorConsumer INSTANCE = new UserInfoLoadErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(th, this, UserInfoLoadErrorConsumer.class, "1")) {
            KLogger.e("ValmeDexUserCenter", "updateTargetUserInfo failed: " + th.getMessage());
        }
    }
}
