/*
 * Singleton consumer that writes each SaveLocalLogEvent's message to KLogger under
 * ValmeDexUtils.TAG, choosing the log call from the event's level string.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.event.SaveLocalLogEvent;
import com.velbeno.utility.KLogger;

import java.util.Objects;

import app.insets.ValmeDexUtils;
import app.startup2.LogOptFlag;
import kotlin.jvm.internal.Intrinsics;

public final class LocalLogConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * The consumer holds no fields, so this one instance can be reused.
     */
    public static final LocalLogConsumer INSTANCE = new LocalLogConsumer<>();

    @Override
    public void accept(Object o) {
        SaveLocalLogEvent saveLocalLogEvent = (SaveLocalLogEvent) o;
        if (PatchProxy.applyVoidOneRefs(saveLocalLogEvent, this, LocalLogConsumer.class, "1")) {
            return;
        }
        ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
        Intrinsics.checkNotNull(saveLocalLogEvent);
        Objects.requireNonNull(valmeDexUtils);
        // A second patch proxy check, keyed to ValmeDexUtils, can end handling before any logging.
        if (PatchProxy.applyVoidOneRefs(saveLocalLogEvent, valmeDexUtils, ValmeDexUtils.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(saveLocalLogEvent, "event");
        // An event that lacks either the level or the message is dropped without logging.
        if (saveLocalLogEvent.getLevel() == null || saveLocalLogEvent.getMsg() == null) {
            return;
        }
        String level = saveLocalLogEvent.getLevel();
        if (level != null) {
            // Matching is exact and case-sensitive: info, warn and error log at that level, and
            // debug is handled separately below. Any other string, such as INFO or verbose, falls
            // through to the info call at the end.
            switch (level) {
                case "info":
                    KLogger.info(ValmeDexUtils.TAG, saveLocalLogEvent.getMsg());
                    return;
                case "warn":
                    KLogger.warn(ValmeDexUtils.TAG, saveLocalLogEvent.getMsg());
                    return;
                case "debug":
                    // Debug messages are only written when the debug flag is set
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.debug(ValmeDexUtils.TAG, saveLocalLogEvent.getMsg());
                    }
                    return;
                case "error":
                    KLogger.error(ValmeDexUtils.TAG, saveLocalLogEvent.getMsg());
                    return;
                default:
                    break;
            }
        }
        // Fallback for unrecognised levels: the message is still written, at info level.
        KLogger.info(ValmeDexUtils.TAG, saveLocalLogEvent.getMsg());
    }
}
