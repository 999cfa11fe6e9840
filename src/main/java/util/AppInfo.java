package util;

/**
 * What the host app tells the SDK about itself.
 */
public class AppInfo {
    /** Time between the app's start and the SDK's start, in ms. */
    public long sdkTimeGap;
}
