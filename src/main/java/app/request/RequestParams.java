/*
 * Holds request parameters that travel as JSON and through Java serialization. Gson maps each
 * field to the key in its SerializedName, and the three transient flags are left out of both
 * forms.
 */
package app.request;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestParams implements Serializable {

    /**
     * Fixed so that serialized forms keep matching when the class changes compatibly.
     */
    public static final long serialVersionUID = 5108153924020936124L;

    @SerializedName("photoIds")
    public List<String> mPhotoIds;

    @SerializedName("pageSize")
    public int mPageSize;

    @SerializedName("cursor")
    public String mCursor;

    /**
     * The JSON key "bcursor" fills mPreCursor; field names here do not follow their keys.
     */
    @SerializedName("bcursor")
    public String mPreCursor;

    @SerializedName("selectedPhotoId")
    public String mSelectedPhotoId;

    @SerializedName("serverExtraInfo")
    public String mServerExtraInfo;

    @SerializedName("path")
    public String mPath;

    @SerializedName("scheme")
    public String mScheme;

    @SerializedName("page2")
    public String mPage2;

    @SerializedName("sharePanelWxConnerText")
    public String mSharePanelWxConnerText;

    @SerializedName("hostKey")
    public String mHostKey;

    @SerializedName("utmSource")
    public String mUtmSource;

    /**
     * Boxed, so besides true and false it can be null.
     */
    public transient Boolean mDisableSidebar;
    public transient boolean mForceDanmakuSwitchOn;
    public transient boolean mOpenDanmakuInput;
}
