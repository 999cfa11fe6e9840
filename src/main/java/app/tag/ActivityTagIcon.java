package app.tag;

/**
 * The callback an album caller hands in with the album extras.
 */
public interface ActivityTagIcon {
}
