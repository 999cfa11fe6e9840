package app.biometric.auth;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.SecretKey;

/**
 * The local-auth keys in the Android key store, one per alias: the key the biometric prompt
 * unlocks to sign a check.
 */
public final class SecurityInfo {
    private static final String STORE = "AndroidKeyStore";

    private SecurityInfo() {
    }

    public static Key getKey(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance(STORE);
        store.load(null);
        return store.getKey(alias, null);
    }

    public static void storeKey(String alias, SecretKey key) throws Exception {
        KeyStore store = KeyStore.getInstance(STORE);
        store.load(null);
        store.setEntry(alias, new KeyStore.SecretKeyEntry(key), null);
    }

    public static void deleteKey(String alias) {
        try {
            KeyStore store = KeyStore.getInstance(STORE);
            store.load(null);
            store.deleteEntry(alias);
        } catch (Exception e) {
            app.facerecognition.FaceLogger.logInfo("delete key failed: " + e.getMessage());
        }
    }
}
