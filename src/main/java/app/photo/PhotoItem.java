package app.photo;

import java.io.Serializable;

import qj.c_2;

public final class PhotoItem implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it breaks deserializing stored items.
     */
    public static final long serialVersionUID = 3839423431547401709L;

    @c_2("photoId")
    public String mPhotoId;

    @c_2("serverExpTag")
    public String mServerExpTag;

    public PhotoItem(String photoId, String serverExpTag) {
        mPhotoId = photoId;
        mServerExpTag = serverExpTag;
    }
}
