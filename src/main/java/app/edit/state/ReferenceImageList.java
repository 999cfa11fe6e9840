/*
 * Keeps a list of ReferImageItem entries under JSON key imgList, together with a selectedIndex
 * that starts at 0.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class ReferenceImageList implements Serializable {

    @com.google.gson.annotations.SerializedName("imgList")
    @Nullable
    public ArrayList<ReferImageItem> referImageList;

    @com.google.gson.annotations.SerializedName("selectedIndex")
    public int selectedIndex;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * selectedIndex is not checked against the list, so it may point past the end or be negative,
     * and readers must bound it before indexing.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Nullable
    public final ArrayList<ReferImageItem> getReferImageList() {
        return this.referImageList;
    }

    /**
     * Null is allowed here and replaces the empty list the constructor creates.
     */
    public final void setReferImageList(@Nullable ArrayList<ReferImageItem> referImageList) {
        this.referImageList = referImageList;
    }

    public ReferenceImageList() {
        if (PatchProxy.applyVoid(this, ReferenceImageList.class, "1")) {
            return;
        }
        this.referImageList = new ArrayList<>();
    }
}
