package yoda.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BridgeInvoker {
    void invoke(@NotNull String name, @Nullable String payload);

    final class BridgeInvokerDefaults {
        // Falls back to "showBridge" when the first argument was omitted; the payload falls back to null when omitted
        public static void invoke$default(BridgeInvoker bridgeInvoker, String name, String payload, int mask, Object handler) {
            // Bit 0 of mask selects the name: mask 3 falls back to "showBridge", while mask 2 keeps
            // the given name.
            bridgeInvoker.invoke((mask & 1) != 0 ? "showBridge" : name, (mask & 2) != 0 ? null : payload);
        }
    }
}
