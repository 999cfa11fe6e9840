package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

import zi2.w_2;

/**
 * Parcelable wrapper around one nullable HostConfig, which is nested as its own parcelable rather
 * than written field by field.
 */
public final class RootConfig implements Parcelable {
    public static final Companion Companion = new Companion(null);
    @NotNull
    @f_2
    public static final Parcelable.Creator<RootConfig> CREATOR = new Parcelable.Creator<RootConfig>() {

        @NotNull
        @Override // android.os.Parcelable.Creator
        public RootConfig createFromParcel(@NotNull Parcel parcel) {
            return new RootConfig(parcel);
        }

        @NotNull
        @Override // android.os.Parcelable.Creator
        public RootConfig[] newArray(int i) {
            return new RootConfig[i];
        }
    };
    @c_2("config")
    @Nullable
    @f_2
    public HostConfig config;

    public int describeContents() {
        return 0;
    }

    public RootConfig() {
        this((HostConfig) null);
    }

    public RootConfig(@NotNull Parcel parcel) {
        // HostConfig's class loader is needed to resolve its CREATOR. A null written by
        // writeParcelable comes back as null here.
        this((HostConfig) parcel.readParcelable(HostConfig.class.getClassLoader()));
    }

    public RootConfig(@Nullable HostConfig hostConfig) {
        this.config = hostConfig;
    }

    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // Flags 0 means no special write options. The content must match what the Parcel
        // constructor reads.
        parcel.writeParcelable(this.config, 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }
    }
}
