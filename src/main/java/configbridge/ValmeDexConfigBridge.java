package configbridge;

/**
 * The host config bridge the ValmeDex init module installs in ConfigBridgeHolder for KCMP pages.
 * It has no members.
 */
public final class ValmeDexConfigBridge {
}
