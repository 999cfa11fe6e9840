package verify;

/**
 * Settings of a face verification.
 */
public final class VerifyConfig {
    private VerifyConfig() {
    }

    /** The parameters a verification is started with; the face service reads none of them yet. */
    public static class Params {
    }
}
