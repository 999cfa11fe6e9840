package app.im;

/**
 * Receives status changes; token is declared non-null, so callers must always pass one.
 */
public interface StatusCallback {

    void onStatus(@androidx.annotation.NonNull String token, int type, int status);
}
