// Stands in for the outside security SDK's entry point (com.middleware.security.MXSec), which no
// registry serves. Its wrapper holds no keys, so it signs nothing: a sign request answers "", and
// an encryption or decryption with a key answers null.
package com.middleware.security;

public final class MXSec {
    private static final MXSec INSTANCE = new MXSec();
    private final Wrapper wrapper = new Wrapper();

    public static MXSec get() {
        return INSTANCE;
    }

    public Wrapper getWrapper() {
        return wrapper;
    }

    public static final class Wrapper {
        public String atlasSign(String bizName, String appKey, int index, String plain) {
            return "";
        }

        public byte[] atlasEncrypt(String bizName, String keyId, int index, byte[] plain) {
            return null;
        }

        public byte[] atlasDecrypt(String bizName, String keyId, int index, byte[] cipher) {
            return null;
        }
    }
}
