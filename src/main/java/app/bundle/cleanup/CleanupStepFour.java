/*
 * Names one step of the store format; it carries only CleanupStep's version range.
 */
package app.bundle.cleanup;

public final class CleanupStepFour extends CleanupStep {
    public CleanupStepFour(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
