package app.interaction;

/**
 * An interaction with a component, such as a press, focus or hover, emitted through an
 * [InteractionSource]. It carries no members itself; each kind adds its own.
 */
public interface Interaction {
}
