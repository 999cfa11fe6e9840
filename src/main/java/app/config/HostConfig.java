/*
 * Holds a nullable list of host strings and carries it through Android parcels. The list can be
 * filled by Gson from the JSON key "hosts" or set directly. writeToParcel writes the list as a
 * string list, and the Parcel constructor reads it back as the only value. Both sides must change
 * together, or a parcel written by one version is read wrongly by the other.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HostConfig implements Parcelable {
    public static final Companion Companion = new Companion(null);
    @NotNull
    @JvmField
    public static final Parcelable.Creator<HostConfig> CREATOR = new Parcelable.Creator<HostConfig>() {

        @NotNull
        @Override // android.os.Parcelable.Creator
        public HostConfig createFromParcel(@NotNull Parcel parcel) {
            return new HostConfig(parcel);
        }

        @NotNull
        @Override // android.os.Parcelable.Creator
        public HostConfig[] newArray(int size) {
            return new HostConfig[size];
        }
    };
    @SerializedName("hosts")
    @Nullable
    @JvmField
    public List<String> hosts;

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public HostConfig() {
        // Leaves hosts null; Gson can build the object through this no-argument constructor and
        // then set the field.
        this((List<String>) null);
    }

    public HostConfig(@NotNull Parcel parcel) {
        // A list written as null comes back as null from createStringArrayList, so an unset hosts
        // list survives a round trip unchanged.
        this(parcel.createStringArrayList());
    }

    public HostConfig(@Nullable List<String> list) {
        this.hosts = list;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeStringList(this.hosts);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
