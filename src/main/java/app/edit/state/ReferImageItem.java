package app.edit.state;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of the reference-area page's params and result: the image (its name, url and the
 * work it came from) and, once confirmed, the reference type chosen for it and the uploaded
 * exports of its marked area.
 */
public final class ReferImageItem implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("fromWorkId")
    public String fromWorkId;

    @SerializedName("referenceType")
    public String referenceType;

    // The image with the marked area laid over it.
    @SerializedName("maskUrl")
    public String maskUrl;

    // Only the marked part of the image.
    @SerializedName("subjectUrl")
    public String subjectUrl;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setFromWorkId(String fromWorkId) {
        this.fromWorkId = fromWorkId;
    }
}
