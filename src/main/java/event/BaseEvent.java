package event;

/**
 * What the program's event bus carries.
 */
public abstract class BaseEvent {
}
