/*
 * Serializable value holding the "photoId" and "serverExpTag" strings. Gson reads and writes those
 * JSON keys whatever the field names, and the fixed serialVersionUID keeps Java serialization from
 * depending on a computed UID.
 */
package app.photo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class PhotoItem implements Serializable {

    public static final long serialVersionUID = 3839423431547401709L;

    @SerializedName("photoId")
    public String mPhotoId;

    @SerializedName("serverExpTag")
    public String mServerExpTag;

    public PhotoItem(String photoId, String serverExpTag) {
        mPhotoId = photoId;
        mServerExpTag = serverExpTag;
    }
}
