package app.worker;

/**
 * Defines an abstract class with no members, so only subclasses can be instantiated.
 */
public abstract class Worker {
}
