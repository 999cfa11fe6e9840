/*
 * Names one step of the store format; it carries only CleanupStep's version range.
 */
package app.bundle.cleanup;

public final class CleanupStepFive extends CleanupStep {
    public CleanupStepFive(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
