/*
 * Wraps one nullable string that Gson writes under the loading_wait_info key.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LoadingWaitInfo {

    @SerializedName("loading_wait_info")
    @Nullable
    @FieldAnnotation
    public String loadingWaitInfo;
}
