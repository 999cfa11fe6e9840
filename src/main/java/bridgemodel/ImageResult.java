package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The media a page picked from the album (selectAssetFromAlbum and the post bridge's selectors):
 * the result, how many were picked, and each file.
 */
public class ImageResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("returnCount")
    public int mReturnCount;
    @SerializedName("imageDatas")
    public List<ImageItem> mImageDatas;

    public ImageResult(int result) {
        this.mResult = result;
    }

    /** One picked file: its path, the path it was picked from, its file type and the count. */
    public static class ImageItem implements Serializable {
        @SerializedName("filePath")
        public String mFilePath;
        @SerializedName("originFilePath")
        public String mOriginFilePath;
        @SerializedName("fileType")
        public String mFileType;
        @SerializedName("returnCount")
        public int mReturnCount;
    }
}
