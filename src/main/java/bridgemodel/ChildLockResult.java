/*
 * Holds only an int result, which, being primitive, is always present and defaults to 0.
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of isChildLockEnable.
 */
public class ChildLockResult implements Serializable {
    @SerializedName("result")
    public int mResult;
}
