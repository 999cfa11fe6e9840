package app.bundle.cleanup;

/**
 * One step of the local store's file format, from startVersion to endVersion. The records have
 * kept their fields through every step so far, so a file written at an older version is read as
 * it is; only a file from a newer version than the last step's end is dropped.
 */
public class CleanupStep {
    public final int startVersion;
    public final int endVersion;

    public CleanupStep(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
