package login.reason;

/**
 * Told by LoginReasonCardView each time its height changes whether the card is in small mode.
 */
public interface SmallModeCallback {
    void onSmallModeChanged(boolean smallMode);
}
