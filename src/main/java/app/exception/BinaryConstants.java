package app.exception;

/**
 * The key the WeChat mini-program bridge decrypts a program's original id with. No key is set
 * (bytes is null), so that decryption fails and the bridge answers its send error.
 */
public final class BinaryConstants {
    public static final byte[] bytes = null;

    private BinaryConstants() {
    }
}
