// Stand-in for the switch-config SDK's gate of the assets page's newer features (uploads filter,
// asset detail page). The code names no switch key for this gate, so no served switch can turn it
// on: it stays off.
package b42;

public final class AssetsFeatureGate {
    private AssetsFeatureGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
