/*
 * Gson maps the single int result code to the key "result".
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of scanCode.
 */
public class ScanCodeResult implements Serializable {
    @SerializedName("result")
    public int mResult;
}
