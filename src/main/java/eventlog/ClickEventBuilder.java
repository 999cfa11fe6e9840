package eventlog;

/**
 * Collects the parts of one click event; it takes the same parts as an action event.
 */
public class ClickEventBuilder extends ActionEventBuilder {
}
