package jsbridge;

import java.io.Serializable;

/**
 * What a Yoda page's native function answers: its result code (1 for success), and in subclasses
 * the data that goes with it.
 */
public class BridgeResult implements Serializable {
    @com.google.gson.annotations.SerializedName("result")
    public int mResult;
}
