package app.bridge.result;

import java.io.Serializable;

import qj.c_2;

public class ErrorResult implements Serializable {
    public ErrorResult() {
        super();
    }

    /**
     * Chains through this(), so setup added to the no-arg constructor also runs here.
     */
    public ErrorResult(int result, String errorMsg, String value) {
        this();
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mValue = value;
    }

    public static final long serialVersionUID = 2587795552360685764L;
    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    @c_2("result")
    public int mResult = 0;
    @c_2("error_msg")
    public String mErrorMsg;
    @c_2("value")
    public String mValue;
}
