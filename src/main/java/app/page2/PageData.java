/*
 * Parcelable holder of two non-null strings, a page name and a data string, written to and read
 * from the parcel in that order.
 */
package app.page2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class PageData implements Parcelable {

    @NotNull
    public String pageName;

    @NotNull
    public String data;

    public PageData(@NotNull String pageName, @NotNull String data) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(data, "data");
        this.pageName = pageName;
        this.data = data;
    }

    /**
     * Mask bit value 1 replaces pageName with an empty string, and bit value 2 does the same for
     * data; mask 3 replaces both.
     */
    public PageData(String pageName, String data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : pageName, (mask & 2) != 0 ? "" : data);
    }

    public PageData() {
        // Mask 3 means the null arguments are never used, so both fields start as empty strings.
        this(null, null, 3, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order must match createFromParcel, which reads pageName first and then data.
        parcel.writeString(this.pageName);
        parcel.writeString(this.data);
    }

    public static final class PageDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes pageName. A
            // null string from the parcel fails the constructor's non-null check and throws.
            return new PageData(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new PageData[size];
        }
    }
    @NotNull
    public static final Creator<PageData> CREATOR = new PageDataCreator();
}
