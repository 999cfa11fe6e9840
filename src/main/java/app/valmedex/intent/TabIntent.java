package app.valmedex.intent;

/**
 * An intent of the home page's bottom tab bar, dispatched through the bar's model.
 */
public abstract class TabIntent {
}
