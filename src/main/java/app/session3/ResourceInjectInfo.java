package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * One resource injected into the page: its url (without scheme), when the injection started and
 * when the kernel reported it done (null until then).
 */
public final class ResourceInjectInfo {

    @SerializedName("url")
    @Nullable
    @FieldAnnotation
    public String url;

    @SerializedName("inject_start_time")
    @Nullable
    @FieldAnnotation
    public Long injectStartTime;

    @SerializedName("injected_time")
    @Nullable
    @FieldAnnotation
    public Long injectedTime;
}
