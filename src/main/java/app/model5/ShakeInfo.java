/*
 * Serializable Gson model wrapping a single integer shakeStatus, set at construction and mutable
 * afterwards.
 */
package app.model5;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShakeInfo implements Serializable {
    @SerializedName("shakeStatus")
    public int shakeStatus;

    public ShakeInfo(int shakeStatus) {
        this.shakeStatus = shakeStatus;
    }
}
