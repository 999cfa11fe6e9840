package app.login3;

/**
 * The resend countdown of the verify-code button.
 */
public final class CountDownHelper {

    private CountDownHelper() {
    }

    /** Hears each second left of the countdown and its end. */
    public interface Listener {
        void onFinish();

        void onProgress(int seconds);
    }
}
