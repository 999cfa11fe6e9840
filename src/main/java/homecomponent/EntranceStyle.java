package homecomponent;

import app.insets.HomeEntranceSwitch;

/**
 * Style of the home entrance header.
 */
public final class EntranceStyle {
    public static final Companion Companion = new Companion();

    private EntranceStyle() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The compact header is the second entrance style (HomeEntranceV2). */
        public final boolean isCompact() {
            return HomeEntranceSwitch.instance.getQuavoZaStyle() == 2;
        }
    }
}
