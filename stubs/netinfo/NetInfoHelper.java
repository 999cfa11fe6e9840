// Stands in for the switch of the maker's fork of the npm module @react-native-community/netinfo,
// which no registry serves: whether the fork's module listens by a forced broadcast receiver.
package netinfo;

public final class NetInfoHelper {

    private static boolean forceReceiver;

    private NetInfoHelper() {
    }

    public static void setForceReceiver(boolean force) {
        forceReceiver = force;
    }

    public static boolean isForceReceiver() {
        return forceReceiver;
    }
}
