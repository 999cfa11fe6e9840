/*
 * Describes one download as a Gson model: its URL, user agent, content disposition, MIME type,
 * content length and time. Every field accepts null.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class DownloadInfo {

    @SerializedName("contentDisposition")
    @Nullable
    @FieldAnnotation
    public String contentDisposition;

    @SerializedName("contentLength")
    @Nullable
    @FieldAnnotation
    public Long contentLength;

    @SerializedName("mimeType")
    @Nullable
    @FieldAnnotation
    public String mimeType;

    @SerializedName("time")
    @Nullable
    @FieldAnnotation
    public Long time;

    @SerializedName("url")
    @Nullable
    @FieldAnnotation
    public String url;

    @SerializedName("userAgent")
    @Nullable
    @FieldAnnotation
    public String userAgent;

    /**
     * Parameters come in a different order from the field declarations, with url and userAgent
     * first and time last, so callers must follow this signature and not the field layout; no
     * value is checked or defaulted.
     */
    public DownloadInfo(@Nullable String url, @Nullable String userAgent, @Nullable String contentDisposition, @Nullable String mimeType, @Nullable Long contentLength, @Nullable Long time) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
        this.time = time;
    }
}
