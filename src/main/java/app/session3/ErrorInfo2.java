/*
 * Pairs a URL with an error code and message for Gson; unlike most models here, its fields carry
 * no FieldAnnotation.
 */
package app.session3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ErrorInfo2 {

    @SerializedName("error_code")
    @Nullable
    public Integer errorCode;

    @SerializedName("error_msg")
    @Nullable
    public String errorMsg;

    @SerializedName("url")
    @Nullable
    public String url;

    /**
     * Takes url first although it is declared last.
     */
    public ErrorInfo2(@Nullable String url, @Nullable Integer errorCode, @Nullable String errorMsg) {
        this.url = url;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
