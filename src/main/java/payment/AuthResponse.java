package payment;

/**
 * The pay plugin's answer to binding a withdraw account type.
 */
public class AuthResponse {

    /** Code 1 bound, 512 refused, any other failed; with the server's message. */
    public static class Data {
        public int code;
        public String message;
    }
}
