package commonutils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signatures of text: its HMAC-SHA256 under a key, as lowercase hex. */
public final class SignatureUtils {
    /** The value a signature or decryption gives when it cannot be made. */
    public static final String DEFAULT_VALUE = "";

    private SignatureUtils() {
    }

    /** The text's signature under the key; DEFAULT_VALUE without a key. */
    public static String sign(String text, String key) {
        if (key == null || key.isEmpty()) {
            return DEFAULT_VALUE;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return DEFAULT_VALUE;
        }
    }
}
