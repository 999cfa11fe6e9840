package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * One resource of the page and when it was loaded: by the system web view's interception
 * ("system") or from the kernel's memory cache ("blink"); blinkTime is the cache hit's time when
 * both loaded the same url.
 */
public final class ResourceLoadInfo {

    @SerializedName("url")
    @Nullable
    @FieldAnnotation
    public String url;

    @SerializedName("load_time")
    @Nullable
    @FieldAnnotation
    public Long loadTime;

    @SerializedName("blink_time")
    @Nullable
    @FieldAnnotation
    public Long blinkTime;

    @SerializedName("load_type")
    @Nullable
    @FieldAnnotation
    public String loadType;
}
