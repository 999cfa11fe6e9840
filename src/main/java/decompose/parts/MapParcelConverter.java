/*
 * Tells Parceler how to write and read a HashMap from String keys to arbitrary values. Keys are
 * stored as plain strings, and values are wrapped into Parcelables on write and unwrapped on read.
 * Because a Parcel is read back in sequence, each read method must mirror its write method
 * exactly.
 */
package decompose.parts;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.Parcels;
import org.parceler.converter.HashMapParcelConverter;

public final class MapParcelConverter extends HashMapParcelConverter<String, Object> {
    @Override
    public String mapKeyFromParcel(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    @Nullable
    public Object mapValueFromParcel(@NotNull Parcel parcel) {
        // The class loader of PartContainer is used to resolve the Parcelable classes when
        // reading.
        return Parcels.unwrap(parcel.readParcelable(PartContainer.class.getClassLoader()));
    }

    @Override
    public void mapKeyToParcel(String str, Parcel parcel) {
        String str2 = str;
        parcel.writeString(str2);
    }

    @Override
    public void mapValueToParcel(@Nullable Object obj, @NotNull Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(obj), 0);
    }
}
