package push;

import com.google.gson.annotations.SerializedName;
import com.kwai.kxb.PlatformType;

import org.jetbrains.annotations.Nullable;

/**
 * A bundle push: the platform whose bundles changed, or none for every platform.
 */
public final class PushInfo {
    @SerializedName("platformType")
    @Nullable
    public PlatformType platformType;
}
