/*
 * Pairs a FileInfo with a name and a byte array and passes them through a Parcel, writing the
 * nested FileInfo as a Parcelable.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.utils.Utils;

public class FileEntry implements Parcelable {

    public FileInfo file;
    public String name;
    public byte[] data;

    public FileEntry() {
    }

    /**
     * Fields are read only when Utils.dataSizeValid accepts the source with a 1024 * 1024
     * argument; otherwise all three stay null. The read order of file, name and data matches
     * writeToParcel.
     */
    public FileEntry(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            file = source.readParcelable(FileInfo.class.getClassLoader());
            name = source.readString();
            data = Utils.readByteArray(source, 1024 * 1024);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(file, flags);
        dest.writeString(name);
        Utils.writeByteArray(dest, data, 1024 * 1024);
    }

    public static final Parcelable.Creator<FileEntry> CREATOR = new Creator() {

        @Override
        public FileEntry[] newArray(int size) {
            return new FileEntry[size];
        }

        @Override
        public FileEntry createFromParcel(Parcel source) {
            return new FileEntry(source);
        }
    };
}
