/*
 * Describes a file by id, name, size and an optional byte array, and passes it through a Parcel;
 * FileEntry and ItemEntry nest it.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.utils.Utils;

public class FileInfo implements Parcelable {

    public long id;
    public String name;
    public long size;
    public byte[] data;

    public FileInfo() {
    }

    /**
     * When Utils.dataSizeValid rejects the source, id and size stay 0 and name and data stay null.
     * Reads follow the write order: id, name, size, data, with the same 1024 * 1024 argument on
     * both sides.
     */
    public FileInfo(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            id = source.readLong();
            name = source.readString();
            size = source.readLong();
            data = Utils.readByteArray(source, 1024 * 1024);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(size);
        Utils.writeByteArray(dest, data, 1024 * 1024);
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Creator() {

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }

        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }
    };
}
