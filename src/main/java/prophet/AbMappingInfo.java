/*
 * Gson-mapped A/B mapping record; the fields start as empty strings and zero.
 */
package prophet;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AbMappingInfo implements Serializable {

    public static final long serialVersionUID = -1909061128220056840L;

    @SerializedName("abMappingIds")
    public String mABMappingIds = "";

    @SerializedName("did")
    public String mDid = "";

    /**
     * Bound to the JSON key "ud", not "uid".
     */
    @SerializedName("ud")
    public long mUid = 0;
}
