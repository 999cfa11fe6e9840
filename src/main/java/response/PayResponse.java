package response;

/**
 * The pay gateway's answer to binding a withdraw account: its code (1 bound, 0 cancelled, any
 * other failed) and message.
 */
public class PayResponse {
    public int mCode;
    public String mMsg;

    public PayResponse(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public boolean isSuccess() {
        return mCode == 1;
    }

    public boolean isCancel() {
        return mCode == 0;
    }
}
