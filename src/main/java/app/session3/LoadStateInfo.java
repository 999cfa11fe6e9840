/*
 * Records a page load's timeline for Gson: start, success and error times, whether it was shown,
 * and when and why it finished.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LoadStateInfo {

    @SerializedName("start_load_time")
    @Nullable
    @FieldAnnotation
    public Long startLoadTime;

    @SerializedName("load_success_time")
    @Nullable
    @FieldAnnotation
    public Long loadSuccessTime;

    @SerializedName("load_error_time")
    @Nullable
    @FieldAnnotation
    public Long loadErrorTime;

    /**
     * The only field with a default: FALSE keeps has_shown non-null even when nobody sets it,
     * while the Long and String fields stay null.
     */
    @SerializedName("has_shown")
    @Nullable
    @FieldAnnotation
    public Boolean hasShown = Boolean.FALSE;

    @SerializedName("finish_time")
    @Nullable
    @FieldAnnotation
    public Long finishTime;

    @SerializedName("finish_reason")
    @Nullable
    @FieldAnnotation
    public String finishReason;
}
