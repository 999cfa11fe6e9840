/*
 * Gson model for interception details: the intercepted session info, the intercept info and an
 * is_replace flag.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class InterceptInfo {

    @SerializedName("intercepted_session_info")
    @Nullable
    @FieldAnnotation
    public String interceptedSessionInfo;

    @SerializedName("intercept_info")
    @Nullable
    @FieldAnnotation
    public String interceptInfo;

    /**
     * Defaults to FALSE, so the flag is non-null until set.
     */
    @SerializedName("is_replace")
    @Nullable
    @FieldAnnotation
    public Boolean isReplace = Boolean.FALSE;
}
