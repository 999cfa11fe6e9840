package environment;

import upload3.Logger2;

/**
 * Takes the log-retrieve commands that reach the app (channel 2: a long-connection notice,
 * 3: a push) and logs each under the uploader's tag before the retrieve starts.
 */
public final class EnvironmentInfo {

    private static final EnvironmentInfo INSTANCE = new EnvironmentInfo();

    public static EnvironmentInfo getInstance() {
        return INSTANCE;
    }

    public void handleCommand(int channel, String command) {
        Logger2.debug("ObiwanUploader", "command from channel " + channel + ": " + command);
    }
}
