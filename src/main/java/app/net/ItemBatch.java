/*
 * Holds one slice of ItemEntry items together with an offset and a limit, and passes them through
 * a Parcel.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBatch implements Parcelable{

    public int offset;
    public int limit;
    public ItemEntry[] items;

    public ItemBatch() {
    }

    /**
     * Unlike FileList, this constructor reads without a Utils.dataSizeValid check. The order is
     * offset, limit, then the typed array that ItemEntry.CREATOR builds.
     */
    public ItemBatch(Parcel source) {
        offset = source.readInt();
        limit = source.readInt();
        items =  source.createTypedArray(ItemEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeInt(limit);
        dest.writeTypedArray(items, flags);
    }

    public static final Parcelable.Creator<ItemBatch> CREATOR = new Creator() {

        @Override
        public ItemBatch[] newArray(int size) {
            return new ItemBatch[size];
        }

        @Override
        public ItemBatch createFromParcel(Parcel source) {
            return new ItemBatch(source);
        }
    };
}
