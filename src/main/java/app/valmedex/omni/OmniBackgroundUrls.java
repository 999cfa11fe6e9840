/*
 * Holds one fixed background image URL as a static constant and exposes it through the getter of a
 * single shared instance; nothing here changes at runtime.
 */
package app.valmedex.omni;

import org.jetbrains.annotations.NotNull;

public final class OmniBackgroundUrls {
    @NotNull
    public static final String BACKGROUND_URL;
    @NotNull
    public static final OmniBackgroundUrls instance;

    static {
        BACKGROUND_URL = "https://assets.example/omni/omni3_edit_bg.png";
        instance = new OmniBackgroundUrls();
    }

    @NotNull
    public final String getBackgroundUrl() {
        return BACKGROUND_URL;
    }
}
