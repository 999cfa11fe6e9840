/*
 * Links a FileInfo to an integer index and passes both through a Parcel.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemEntry implements Parcelable{

    public FileInfo file;
    public int index;

    public ItemEntry() {
    }

    /**
     * Reads the nested FileInfo through readParcelable with FileInfo's class loader, then the
     * index, which is the same order writeToParcel uses. A null file written with writeParcelable
     * reads back as null.
     */
    public ItemEntry(Parcel source) {
        file = source.readParcelable(FileInfo.class.getClassLoader());
        index = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(file, flags);
        dest.writeInt(index);
    }

    public static final Parcelable.Creator<ItemEntry> CREATOR = new Creator() {

        @Override
        public ItemEntry[] newArray(int size) {
            return new ItemEntry[size];
        }

        @Override
        public ItemEntry createFromParcel(Parcel source) {
            return new ItemEntry(source);
        }
    };
}
