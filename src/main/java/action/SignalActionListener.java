package action;

/** Hears an action signal from the link: its target, the action and the action's extra data. */
public interface SignalActionListener {
    void onSignalAction(String target, String action, String extraData);
}
