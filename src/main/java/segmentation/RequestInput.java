package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An input of a segmentation task: its name, how it is given (URL) and the value.
 */
public final class RequestInput implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("inputType")
    public String inputType;

    @SerializedName("url")
    public String url;

    @SerializedName("fromWorkId")
    public long fromWorkId;

    @SerializedName("fromUploadId")
    public String fromUploadId;

    public final void setName(String name) {
        this.name = name;
    }

    public final void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
