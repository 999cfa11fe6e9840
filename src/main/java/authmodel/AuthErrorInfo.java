package authmodel;

/** The error code a biometric request failed with and the server's details of it. */
public class AuthErrorInfo {

    public int serverCode;
    public ServerErrorExtra serverExtra;

    /** The result code and message of the server's body. */
    public static class ServerErrorExtra {
        public int result;
        public String errorMsg;
    }
}
