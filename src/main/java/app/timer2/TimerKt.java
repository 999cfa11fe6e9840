/*
 * Starts a native timer for a pager. The callback is wrapped, registered to obtain an id, and that
 * id goes with the interval to the bridge. The same id is returned to the caller.
 */
package app.timer2;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.Unit;
import registry.FunctionRefRegistry;

@SourceDebugExtension("SMAP\nTimer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Timer.kt\ncom/example/kcmp/core/timer/TimerKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,120:1\n99#1:121\n1#2:122\n*S KotlinDebug\n*F\n+ 1 Timer.kt\ncom/example/kcmp/core/timer/TimerKt\n*L\n71#1:121\n*E\n")
public final class TimerKt {

    public static String startTimerDefault(String pagerId, int i, final Function0 callback, int mask, Object unused) {
        // Bit value 2 of mask selects the default: mask 2 or 3 forces an interval of 0, while mask
        // 0 or 1 keeps the caller's i.
        if ((mask & 2) != 0) {
            i = 0;
        }
        return startTimer(pagerId, i, callback);
    }

    @NotNull
    public static final String startTimer(@NotNull String pagerId, int intervalMs, @NotNull final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Registration must come first because the bridge call takes the returned id. The interval
        // then travels as a float, which holds whole milliseconds exactly only up to 16,777,216.
        String callbackId = FunctionRefRegistry.INSTANCE.register(pagerId, new CallbackAdapter(callback));

        // 112 marks the last three optional arguments as defaulted
        BridgeManager.INSTANCE.callNativeMethod(13, pagerId, (float) intervalMs, callbackId, null, null, null);
        return callbackId;
    }
}
