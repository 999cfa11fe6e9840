/*
 * Holds an accept value, a cameraOnly flag and a time for Gson, which reads and writes each field
 * under its SerializedName key; every field may be null.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AcceptInfo {

    @SerializedName("accept")
    @Nullable
    @FieldAnnotation
    public String accept;

    @SerializedName("cameraOnly")
    @Nullable
    @FieldAnnotation
    public Boolean cameraOnly;

    @SerializedName("time")
    @Nullable
    @FieldAnnotation
    public Long time;

    /**
     * Stores the three values as given, without checks or defaults.
     */
    public AcceptInfo(@Nullable String accept, @Nullable Boolean cameraOnly, @Nullable Long time) {
        this.accept = accept;
        this.cameraOnly = cameraOnly;
        this.time = time;
    }
}
