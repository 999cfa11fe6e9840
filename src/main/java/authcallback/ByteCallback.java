package authcallback;

/** Gets the signature the biometric prompt produced, or why it failed. */
public interface ByteCallback {

    void onSuccess(byte[] signature);

    void onFail(int errorCode, String errorMsg);
}
