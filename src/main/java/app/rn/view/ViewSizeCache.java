/*
 * Maps int view ids to sizes. remove narrows the long id to int before it deletes the entry.
 */
package app.rn.view;

import android.util.SparseIntArray;

public class ViewSizeCache {
    public final SparseIntArray sizes = new SparseIntArray();

    public void remove(long id) {
        this.sizes.delete((int) id);
    }
}
