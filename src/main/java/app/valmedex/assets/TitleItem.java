/*
 * Represents a section heading row that sits among work items in a list. It extends
 * ValmeDexWorkItem so it fits in the same adapter, and it carries only a title string. Its view
 * type and span size are fixed, and its item id is derived from the title.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends ValmeDexWorkItem {
    @NotNull
    public String listTitle;

    public TitleItem() {
        if (PatchProxy.applyVoid(this, TitleItem.class, "1")) {
            return;
        }
        this.listTitle = "";
    }

    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        Object apply = PatchProxy.apply(this, TitleItem.class, "5");
        // The superclass clone does the copying unless the hook supplies a result.
        return apply != PatchProxyResult.class ? apply : super.clone();
    }

    @NotNull
    public final String getListTitle() {
        return this.listTitle;
    }

    @Override
    public long itemId() {
        Object result = PatchProxy.apply(this, TitleItem.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // The item id comes from the title's hash. Two headings with the same text therefore share
        // an id, and the default empty title gives 0.
        return this.listTitle.hashCode();
    }

    @Override
    public int itemSpanSize() {
        // The span is a fixed 3, whatever the title.
        return 3;
    }

    @Override
    public int recycleViewType() {
        Object result = PatchProxy.apply(this, TitleItem.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return RalviRiaItemType.TITLE_ITEM.getValue();
    }

    public final void setListTitle(@NotNull String listTitle) {
        if (!PatchProxy.applyVoidOneRefs(listTitle, this, TitleItem.class, "3")) {
            Intrinsics.checkNotNullParameter(listTitle, "<set-?>");
            this.listTitle = listTitle;
        }
    }
}
