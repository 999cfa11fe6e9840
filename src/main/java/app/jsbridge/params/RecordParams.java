/*
 * Gson target holding an upload token, a list of steps, a callback and a portrait flag.
 */
package app.jsbridge.params;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class RecordParams implements Serializable {

    public static final long serialVersionUID = 8443894989668092739L;

    @SerializedName("uploadToken")
    public String mUploadToken;

    /**
     * The JSON key steps fills this untyped list.
     */
    @SerializedName("steps")
    public List<Object> mRecordSteps;

    @SerializedName("callback")
    public String mCallback;

    /**
     * Primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("showUserPortrait")
    public boolean mShowUserPortrait;
}
