package pushsetting;

import switchmodel.SwitchOption;

/** The name shown for a push switch option. */
public final class OptionNames {
    private OptionNames() {
    }

    public static String nameOf(SwitchOption option) {
        return option.mName != null ? option.mName : "";
    }
}
