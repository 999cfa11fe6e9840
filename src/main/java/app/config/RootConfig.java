/*
 * Wraps one nullable HostConfig, read by Gson from the JSON key "config", and carries it through
 * parcels as a nested Parcelable. writeToParcel and the Parcel constructor each handle just that
 * one value. The format of this parcel therefore contains HostConfig's own parcel format: changing
 * what HostConfig writes also changes what this class reads back.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RootConfig implements Parcelable {
    public static final Companion Companion = new Companion(null);
    @NotNull
    @JvmField
    public static final Parcelable.Creator<RootConfig> CREATOR = new Parcelable.Creator<RootConfig>() {

        @NotNull
        @Override // android.os.Parcelable.Creator
        public RootConfig createFromParcel(@NotNull Parcel parcel) {
            return new RootConfig(parcel);
        }

        @NotNull
        @Override // android.os.Parcelable.Creator
        public RootConfig[] newArray(int size) {
            return new RootConfig[size];
        }
    };
    @SerializedName("config")
    @Nullable
    @JvmField
    public HostConfig config;

    public int describeContents() {
        return 0;
    }

    public RootConfig() {
        this((HostConfig) null);
    }

    public RootConfig(@NotNull Parcel parcel) {
        // HostConfig's class loader lets readParcelable find HostConfig.CREATOR; a null written by
        // writeParcelable is read back as null.
        this((HostConfig) parcel.readParcelable(HostConfig.class.getClassLoader()));
    }

    public RootConfig(@Nullable HostConfig hostConfig) {
        this.config = hostConfig;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Flags 0 are passed instead of the incoming flags, so the nested write never sees
        // PARCELABLE_WRITE_RETURN_VALUE.
        parcel.writeParcelable(this.config, 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
