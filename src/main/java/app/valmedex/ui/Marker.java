package app.valmedex.ui;

/**
 * Member-less interface; implementing it only adds the type.
 */
public interface Marker {
}
