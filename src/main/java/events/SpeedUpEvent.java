package events;

/**
 * Posted on the app's event bus to ask the web-view speed-up to apply its workaround.
 */
public class SpeedUpEvent {
}
