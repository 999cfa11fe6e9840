package app.result;

import java.io.Serializable;

import qj.c_2;

public class OperationResult implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized forms readable; change it only with the
     * fields.
     */
    public static final long serialVersionUID = -5160902135275614809L;
    @c_2("result")
    public int mResult;
    @c_2("text")
    public String mText;

    public OperationResult(final int mResult, final String mText) {
        this.mResult = mResult;
        this.mText = mText;
    }
}
