/*
 * Rx error callback that logs a failed user-info update, with the throwable's message, under the
 * "ValmeDexUserCenter" tag. It does not rethrow, so the failure ends at the log.
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public final class TargetUserInfoErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final TargetUserInfoErrorConsumer INSTANCE = new TargetUserInfoErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(th, this, TargetUserInfoErrorConsumer.class, "1")) {
            // Only the message is logged, not the stack trace; a throwable with no message logs
            // "null".
            KLogger.e("ValmeDexUserCenter", "updateTargetUserInfo failed: " + th.getMessage());
        }
    }
}
