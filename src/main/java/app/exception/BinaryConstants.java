package app.exception;

/**
 * The key the WeChat mini-program bridge decrypts a program's original id with. The key is not in
 * the first commit and is not supplied here, so that decryption fails and the bridge answers its
 * send error.
 */
public final class BinaryConstants {
    public static final byte[] bytes = null;

    private BinaryConstants() {
    }
}
