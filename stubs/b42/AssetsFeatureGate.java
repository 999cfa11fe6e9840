// Stand-in for the switch-config gate of the assets page's newer features (uploads filter, asset
// detail page). No switch config is served here, so the gate stays off.
package b42;

public final class AssetsFeatureGate {
    private AssetsFeatureGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
