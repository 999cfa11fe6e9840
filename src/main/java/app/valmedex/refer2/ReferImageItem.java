/*
 * Describes a reference image as a list item, holding its id, remote url, local path, extra info,
 * brush radius, the selected mask type and mask state keyed by type. addMask records an undo-style
 * history in which each new entry is a full snapshot of that type's masks. The constructor and
 * setters first ask PatchProxy and return at once when it reports true, skipping their normal
 * work.
 */
package app.valmedex.refer2;

import app.exception.AppContext;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexReferAreaImageItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexReferAreaImageItem.kt\ncom/velbeno/gifshow/valmedex/create/imgreferarea/component/data/ValmeDexReferAreaImageItem\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,45:1\n1#2:46\n*E\n")
public final class ReferImageItem implements listitem.ItemModel {

    /**
     * Set in the constructor to half of dpToPx(35), truncated by the int cast. For example, if
     * dpToPx returns 105, the radius is 52.
     */
    public int brushRadius;

    @NotNull
    public String imageId;

    @NotNull
    public String imageUrl;

    @NotNull
    public String localPath;

    @NotNull
    public String extraInfo;

    @NotNull
    public String currentType;

    /* Per mask type, a list of snapshots; each snapshot holds all mask items at that point. */
    @NotNull
    public HashMap<String, LinkedList<List<ValmeDexCustomDoodleImageView.Mask>>>
            maskHistory;

    /**
     * Has the same shape as maskHistory, keyed by mask type with a list of snapshots per type. In
     * the code shown here it is only created empty and returned by its getter.
     */
    @NotNull
    public HashMap<String, LinkedList<List<ValmeDexCustomDoodleImageView.Mask>>>
            savedMaskHistory;

    /**
     * Holds one mask per type key; in the code shown here it is only created empty and returned by
     * its getter.
     */
    @NotNull
    public HashMap<String, ValmeDexCustomDoodleImageView.Mask>
            maskByType;

    @NotNull
    public final HashMap<String, LinkedList<List<ValmeDexCustomDoodleImageView.Mask>>> getSavedMaskHistory() {
        return this.savedMaskHistory;
    }

    @NotNull
    public final HashMap<String, LinkedList<List<ValmeDexCustomDoodleImageView.Mask>>> getMaskHistory() {
        return this.maskHistory;
    }

    @NotNull
    public final String getCurrentType() {
        return this.currentType;
    }

    @NotNull
    public final HashMap<String, ValmeDexCustomDoodleImageView.Mask> getMaskByType() {
        return this.maskByType;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public ReferImageItem() {
        // When PatchProxy reports true, the constructor returns before any field is assigned.
        if (PatchProxy.applyVoid(this, ReferImageItem.class, "1")) {
            return;
        }
        this.imageId = "";
        this.imageUrl = "";
        this.localPath = "";
        this.extraInfo = "";
        this.brushRadius = (int) (AppContext.dpToPx(35.0f) * 0.5f);
        this.currentType = "";
        this.maskHistory = new HashMap<>();
        this.savedMaskHistory = new HashMap<>();
        this.maskByType = new HashMap<>();
    }

    public final void setLocalPath(@NotNull String localPath) {
        if (PatchProxy.applyVoidOneRefs(localPath, this,
                ReferImageItem.class, "4")) return;
        Intrinsics.checkNotNullParameter(localPath, "<set-?>");
        this.localPath = localPath;
    }

    public final void setCurrentType(@NotNull String currentType) {
        if (PatchProxy.applyVoidOneRefs(currentType, this,
                ReferImageItem.class, "6")) return;
        Intrinsics.checkNotNullParameter(currentType, "<set-?>");
        this.currentType = currentType;
    }

    public final void setImageUrl(@NotNull String imageUrl) {
        if (PatchProxy.applyVoidOneRefs(imageUrl, this,
                ReferImageItem.class, "3")) return;
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    @Override
    public int recycleViewType() {
        // Always returns 0, so every item of this model uses a single view type.
        return 0;
    }

    public final void addMask(@NotNull String type,
                              @NotNull ValmeDexCustomDoodleImageView.Mask maskItem) {
        if (PatchProxy.applyVoidTwoRefs(type, maskItem, this, ReferImageItem.class, "7")) return;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(maskItem, "maskItem");
        // Creates the history list for a type on its first mask, so the lookup below finds a list.
        if (!this.maskHistory.containsKey(type)) {
            this.maskHistory.put(type, new LinkedList<>());
        }
        LinkedList linkedList = this.maskHistory.get(type);
        if (linkedList != null) {
            // New snapshot = previous snapshot plus the new mask item
            ArrayList arrayList = new ArrayList<>();
            // Each snapshot is a new ArrayList that copies the previous one and adds the new item.
            // Example: adding m1 and then m2 to type "t" gives [[m1], [m1, m2]]. Earlier snapshots
            // never change, but the Mask objects in them are shared.
            List list = (List) CollectionsKt.lastOrNull(linkedList);
            if (list != null) {
                arrayList.addAll(list);
            }
            arrayList.add(maskItem);
            linkedList.add(arrayList);
        }
    }
}
