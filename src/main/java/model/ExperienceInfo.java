package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * The VIP experience (trial) the user holds; its name picks which 7-day dialog is shown. Null when
 * the user holds none.
 */
public final class ExperienceInfo implements Serializable {
    @SerializedName("experienceName")
    @Nullable
    public String experienceName;

    @Nullable
    public final String getExperienceName() {
        return this.experienceName;
    }
}
