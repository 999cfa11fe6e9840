package app.yoda.function;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What a page function answers: its result code (1 for success) and a message.
 */
public class FunctionResult extends BridgeResult {
    public static final Companion Companion = new Companion();

    @SerializedName("message")
    public String mMessage;

    public static final class Companion {
        private Companion() {
        }

        public FunctionResult success() {
            FunctionResult result = new FunctionResult();
            result.mResult = 1;
            return result;
        }
    }
}
