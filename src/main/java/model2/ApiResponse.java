/*
 * Gson-bound response with success and exist flags and an integer permission, each under the same
 * JSON name.
 */
package model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ApiResponse implements Serializable {
    @SerializedName("success")
    public boolean success;
    @SerializedName("exist")
    public boolean exist;
    @SerializedName("permission")
    public int permission;
}
