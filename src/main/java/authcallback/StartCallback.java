package authcallback;

/** Continues a biometric flow once its request went through. */
public interface StartCallback extends AuthErrorListener {

    void start();
}
