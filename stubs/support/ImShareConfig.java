// Stand-in for the IM share config of the share lib, which no registry serves: its switches read
// from the remote switches received (switches.SwitchConfig), each with the default it has when
// none came: the IM panel on in the default style (0), the send hint on, the multi-target share
// (ShareN), inline follow and the share-once guide off; item event logs as the caller says.
package support;

import java.util.function.Supplier;

import switches.SwitchConfig;

public final class ImShareConfig {
    public static final Supplier<Integer> panelStyle = () -> {
        SwitchConfig config = SwitchConfig.get("imSharePanelStyle");
        return config != null && config.value instanceof Number ? ((Number) config.value).intValue() : 0;
    };
    public static final Supplier<Boolean> shareOnceGuideEnabled =
            () -> SwitchConfig.getBoolean("imShareOnceGuide", false);

    private ImShareConfig() {
    }

    public static boolean isImPanelEnabled() {
        return SwitchConfig.getBoolean("imSharePanel", true);
    }

    public static boolean isShareNEnabled() {
        return SwitchConfig.getBoolean("imShareN", false);
    }

    public static boolean isSendHintEnabled() {
        return SwitchConfig.getBoolean("imShareSendHint", true);
    }

    public static boolean isInlineFollowEnabled() {
        return SwitchConfig.getBoolean("imShareInlineFollow", false);
    }

    public static boolean isItemEventLogEnabled(boolean defaultValue) {
        return SwitchConfig.getBoolean("imShareItemEventLog", defaultValue);
    }
}
