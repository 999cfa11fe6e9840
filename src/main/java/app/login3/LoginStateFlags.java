/*
 * Process-wide login flags held in plain static fields, read and written without synchronization
 * or volatile, so threads may see stale values.
 */
package app.login3;

public final class LoginStateFlags {
    public static boolean protocolAccepted = false, skipProtocol = false, transferLocked = false;

    public static void setProtocolAccepted(boolean accepted) {
        protocolAccepted = accepted;
    }public static void setTransferLocked(boolean locked) {
        transferLocked = locked;
    }

    public static boolean isProtocolAccepted() {
        return protocolAccepted;
    }

    public static boolean isSkipProtocol() {
        return skipProtocol;
    }

}
