package playercomponent;

/**
 * The player's component, registered with the app's component registry when the player starts.
 */
public final class PlayerComponent {
}
