package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * What face verification answered, as the face service gave it.
 */
public class FaceResult implements Serializable {
    @SerializedName("data")
    public Map<String, String> mData;

    public FaceResult(Map<String, String> data) {
        this.mData = data;
    }
}
