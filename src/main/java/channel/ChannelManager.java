package channel;

import app.context.AppContextHolder;

/**
 * The app's install channel, as AppContextHolder read it at start.
 */
public final class ChannelManager {

    private static final ChannelManager INSTANCE = new ChannelManager();

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app was installed from a test channel. */
    public boolean isTestChannel() {
        return AppContextHolder.get().isTestChannel();
    }
}
