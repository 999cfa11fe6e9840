package app.interaction;

/**
 * An [Interaction] that carries no data of its own.
 */
public interface DelayedInteraction extends Interaction {
}
