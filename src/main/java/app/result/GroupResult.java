package app.result;

/** The outcome of one group request: its code (0 on success), an error message, and the parsed response. */
public class GroupResult<T> {
    public final int resultCode;
    public final T response;
    public String errorMsg;

    public GroupResult(int resultCode) {
        this(resultCode, null);
    }

    public GroupResult(int resultCode, T response) {
        this.resultCode = resultCode;
        this.response = response;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
