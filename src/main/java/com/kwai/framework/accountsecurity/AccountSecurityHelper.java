package com.kwai.framework.accountsecurity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECGenParameterSpec;

import com.google.common.io.BaseEncoding;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Key pairs and signatures for account-security requests: the public key goes to the server, the
 * private key signs a raw value the request also carries.
 */
public final class AccountSecurityHelper {
    private static final String KEY_ALGORITHM = "EC";
    private static final String CURVE = "secp256r1";
    private static final String SIGN_ALGORITHM = "SHA256withECDSA";

    private AccountSecurityHelper() {
    }

    /**
     * A fresh key pair, generated off the main thread.
     */
    public static Observable<KeyPair> generateKeyPair() {
        return Observable.fromCallable(() -> {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            generator.initialize(new ECGenParameterSpec(CURVE));
            return generator.generateKeyPair();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Signs the UTF-8 bytes of raw and gives the signature in Base64.
     */
    public static String sign(PrivateKey privateKey, String raw)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, UnsupportedEncodingException {
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(raw.getBytes("UTF-8"));
        return BaseEncoding.base64().encode(signature.sign());
    }
}
