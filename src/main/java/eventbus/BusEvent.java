package eventbus;

/**
 * Base of the events the program posts on its own bus (EventBus2); subscribers pick theirs by
 * subclass.
 */
public class BusEvent {
}
