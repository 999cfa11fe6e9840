// Stand-in for the remote gate of the web-view speed-up (the switch SDK's gate, whose key the tree
// does not name): off unless set, so the speed-up's workaround task is not queued.
package gating;

public final class FeatureGate {
    public static volatile boolean enabled;

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
