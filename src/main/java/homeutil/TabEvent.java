package homeutil;

import app.valmedex.intent.TabIntent;

/**
 * An intent of the home bottom tab bar's model; collapse asks the home tab to fold its app bar.
 */
public final class TabEvent extends TabIntent {
    public final boolean collapse;

    public TabEvent(boolean collapse) {
        this.collapse = collapse;
    }
}
