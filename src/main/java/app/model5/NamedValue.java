/*
 * Serializable Gson model holding a name, a type string and an integer value, each read from a
 * JSON key of the same name.
 */
package app.model5;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NamedValue implements Serializable {
    public static final long serialVersionUID = -4814402775624161211L;
    @SerializedName("name")
    public String mName;
    @SerializedName("type")
    public String mType;
    @SerializedName("value")
    public int mValue;
}
