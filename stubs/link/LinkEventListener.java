// Stands in for the event listener of the KLink long-connection SDK (link), which no registry
// serves: the connection's events a module can listen to. No connection runs here, so no event
// is ever sent.
package link;

public interface LinkEventListener {
    void onLinkEventLogoff();

    void onLinkEventGetServiceToken();

    void onLinkEventInvalidServiceToken();

    void onLinkEventInvalidPacket();

    void onLinkEventRelogin(int code, String msg);

    void onLinkEventIgnoreActionDueToLogoff();

    void onLinkEventConnectStateChanged(int oldState, int newState);

    void onLinkEventAppIdUpdated(int appId);
}
