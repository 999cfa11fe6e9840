package app.request;

import java.io.Serializable;
import java.util.List;

import qj.c_2;

/**
 * Request parameters sent with a page request. The transient fields below are skipped by Java
 * serialization, so they come back as null or false after the object is read back.
 */
public class RequestParams implements Serializable {

    public static final long serialVersionUID = 5108153924020936124L;

    @c_2("photoIds")
    public List<String> mPhotoIds;

    @c_2("pageSize")
    public int mPageSize;

    @c_2("cursor")
    public String mCursor;

    @c_2("bcursor")
    public String mPreCursor;

    @c_2("selectedPhotoId")
    public String mSelectedPhotoId;

    @c_2("serverExtraInfo")
    public String mServerExtraInfo;

    @c_2("path")
    public String mPath;

    @c_2("scheme")
    public String mScheme;

    @c_2("page2")
    public String mPage2;

    @c_2("sharePanelWxConnerText")
    public String mSharePanelWxConnerText;

    @c_2("hostKey")
    public String mHostKey;

    @c_2("utmSource")
    public String mUtmSource;

    public transient Boolean mDisableSidebar;
    public transient boolean mForceDanmakuSwitchOn;
    public transient boolean mOpenDanmakuInput;
}
