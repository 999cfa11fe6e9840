package dialogresult;

/**
 * How a dialog was closed; result code 0 means it was confirmed.
 */
public class DialogResult {
    public final int resultCode;

    public DialogResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
