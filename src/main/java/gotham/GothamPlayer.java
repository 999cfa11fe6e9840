package gotham;

/**
 * A player of the Gotham player kit.
 */
public interface GothamPlayer {

    /** Makes the kit's players. */
    interface Factory {
    }
}
