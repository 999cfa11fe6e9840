package homeevent;

/**
 * Posted each time the home tab page is resumed or selected.
 */
public final class PageShowEvent {
}
