/*
 * Wraps an array of FileEntry items so they can pass through a Parcel.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.utils.Utils;

public class FileList implements Parcelable{

    public FileEntry[] entries;

    public FileList() {
    }

    /**
     * The typed array is rebuilt entry by entry with FileEntry.CREATOR, so each entry goes through
     * its own Utils.dataSizeValid check; if the outer check rejects the source, entries stays
     * null.
     */
    public FileList(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            entries = source.createTypedArray(FileEntry.CREATOR);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(entries, flags);
    }

    public static final Parcelable.Creator<FileList> CREATOR = new Creator() {

        @Override
        public FileList[] newArray(int size) {
            return new FileList[size];
        }

        @Override
        public FileList createFromParcel(Parcel source) {
            return new FileList(source);
        }
    };
}
