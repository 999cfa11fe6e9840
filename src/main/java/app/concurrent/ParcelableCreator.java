/*
 * Creates a T from a Parcel using a class loader, and creates T arrays.
 */
package app.concurrent;

import android.os.Parcel;

@Deprecated
public interface ParcelableCreator<T> {
    T createFromParcel(Parcel source, ClassLoader loader);

    T[] newArray(int size);
}
