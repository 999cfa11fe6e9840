/*
 * Serializable holder of PhotoItem entries.
 */
package app.photo;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

public final class PhotoList
        implements Serializable {

    public static final long serialVersionUID = -1693148470225445116L;

    public List<PhotoItem> mList;

    /**
     * Stores the given list itself, so later changes to it show through.
     */
    public PhotoList(List<PhotoItem> list) {
        mList = list;
    }

    /**
     * Copies the items into a Guava ImmutableList, which cannot be modified and rejects null
     * elements with NullPointerException.
     */
    public PhotoList(PhotoItem... item) {
        mList = ImmutableList.copyOf(item);
    }
}
