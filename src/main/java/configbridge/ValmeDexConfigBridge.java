package configbridge;

/**
 * The host config bridge the ValmeDex init module installs in ConfigBridgeHolder for KCMP pages.
 * The bridge interface it serves is not in the tree, so it has no members yet.
 */
public final class ValmeDexConfigBridge {
}
