/*
 * Gson model of initialization timestamps: start and end pairs for cache init, storage and init,
 * plus a single end time for the app life step. Every field is a nullable Long with no default, so
 * a step that was never reached stays null.
 */
package app.session3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class WebViewInitTimes {

    @SerializedName("hy_cacheInit_start")
    @Nullable
    public Long hyCacheInitStart;

    @SerializedName("hy_storage_start")
    @Nullable
    public Long hyStorageStart;

    @SerializedName("hy_storage_end")
    @Nullable
    public Long hyStorageEnd;

    @SerializedName("hy_init_start")
    @Nullable
    public Long hyInitStart;

    @SerializedName("hy_init_end")
    @Nullable
    public Long hyInitEnd;

    @SerializedName("hy_cacheInit_end")
    @Nullable
    public Long hyCacheInitEnd;

    @SerializedName("hy_appLife_end")
    @Nullable
    public Long hyAppLifeEnd;
}
