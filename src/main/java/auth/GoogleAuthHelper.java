package auth;

/** Google sign-in's answer to the platform that asked for it. */
public final class GoogleAuthHelper {

    private GoogleAuthHelper() {
    }

    public interface GoogleAuthCallback {

        void onSuccess(String requestToken);

        void onFailure(String err);
    }
}
