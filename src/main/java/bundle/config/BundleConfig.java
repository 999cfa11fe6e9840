/*
 * Holds an immutable bundle configuration read by Gson, whose SerializedName keys map JSON fields
 * such as BundleId and BundleVersionCode onto the final fields. The constructor throws on a null
 * id or version name, and the getters return the stored values unchanged.
 */
package bundle.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class BundleConfig {
    @SerializedName("BundleId")
    @NotNull
    public final String bundleId;
    @SerializedName("TaskId")
    public final long taskId;
    @SerializedName("BundleVersionCode")
    public final int versionCode;
    @SerializedName("BundleVersion")
    @NotNull
    public final String versionName;

    /**
     * The argument order differs from the field order: version code and version name come before
     * taskId.
     */
    public BundleConfig(@NotNull String bundleId, int versionCode, @NotNull String versionName, long taskId) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.bundleId = bundleId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.taskId = taskId;
    }

    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    /**
     * Prints the id, version code and version name but leaves out taskId, for example
     * BundleConfig(bundleId=a, versionCode=3, versionName=1.0).
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BundleConfig(bundleId=");
        sb.append(this.bundleId);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(")");
        return sb.toString();
    }
}
