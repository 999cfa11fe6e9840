package app.media;

import com.velbeno.gifshow.album.vm.viewdata.DataType;

/**
 * An item the album shows and lets the user pick: a picture or a video file, with its size, its
 * place in the list and, for a video, the part chosen by clipping.
 */
public interface AlbumItem {

    String getPath();

    /** Length in ms; 0 for a picture. */
    long getDuration();

    long getClipDuration();

    void setClipDuration(long clipDuration);

    boolean isVideoType();

    DataType getDataType();

    /** Place in the album's list. */
    int getPosition();

    int getWidth();

    int getHeight();

    void setSelected(boolean selected);

    /** Whether another item stands for the same thing as this one. */
    default boolean objectEquals(AlbumItem other) {
        return equals(other);
    }

    /** Whether the file can be used without checking that it is still there and readable. */
    default boolean canSkipFileValidCheck() {
        return false;
    }
}
