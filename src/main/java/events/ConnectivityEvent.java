package events;

/**
 * Posted on the app's event bus when the network connection changes.
 */
public class ConnectivityEvent {
}
