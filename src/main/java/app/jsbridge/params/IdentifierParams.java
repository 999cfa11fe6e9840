/*
 * Gson target pairing an identifier string with a callback string; both stay null when their keys
 * are missing.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class IdentifierParams implements Serializable {

    public static final long serialVersionUID = -7872629627659920728L;

    @SerializedName("identifier")
    public String mIdentifier;

    @SerializedName("callback")
    public String mCallback;
}
