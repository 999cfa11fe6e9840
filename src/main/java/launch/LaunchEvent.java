package launch;

/**
 * The launch that has just finished, handed to each start-up module's onLaunchFinish.
 */
public final class LaunchEvent {
}
