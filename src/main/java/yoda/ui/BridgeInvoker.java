package yoda.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BridgeInvoker {
    void invoke(@NotNull String name, @Nullable String payload);

    final class BridgeInvokerDefaults {
        // Falls back to "showBridge" when the first argument was omitted; the payload is always null
        public static void invoke$default(BridgeInvoker bridgeInvoker, String name, String payload, int mask, Object handler) {
            // Only bit 0 of mask is read: mask 3 falls back to "showBridge", while mask 2 keeps
            // the given name.
            bridgeInvoker.invoke((mask & 1) != 0 ? "showBridge" : name, null);
        }
    }
}
