/*
 * Gson-mapped pair of a root tag number and an enabled flag.
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

public class TagConfig {
    @SerializedName("rootTag")
    public int rootTag;

    @SerializedName("enabled")
    public boolean enabled;
}
