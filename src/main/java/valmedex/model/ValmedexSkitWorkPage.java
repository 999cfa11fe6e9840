/*
 * Represents one page of mixed skit work items for paging. The items sit in a list under the JSON
 * key "data", and the cursor comes from the inherited getPcursor. As a PagedList it hands that
 * cursor back through pageCursor. The constructor starts the list empty, so an absent key yields
 * no items rather than null.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import paging.PagedList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 剧情页列表数据
 */
public final class ValmedexSkitWorkPage extends BaseResponse implements PagedList<ValmeDexSkitWorkMixData> {
    public static final long serialVersionUID = -4737498144956004281L;
    @NotNull
    public static final ValmedexSkitWorkPage.Companion Companion = new ValmedexSkitWorkPage.Companion(null);
    @SerializedName("data")
    @NotNull
    public ArrayList<ValmeDexSkitWorkMixData> list;

    @NotNull
    public final ArrayList<ValmeDexSkitWorkMixData> getList() {
        return this.list;
    }

    /**
     * Replaces the whole list rather than adding to it; Intrinsics.checkNotNullParameter rejects
     * null.
     */
    public final void setList(@NotNull ArrayList<ValmeDexSkitWorkMixData> list) {
        if (!PatchProxy.applyVoidOneRefs(list, this, ValmedexSkitWorkPage.class, "2")) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.list = list;
        }
    }

    /**
     * Returns the inherited cursor unchanged, unless PatchProxy supplies a value first.
     */
    @Override
    @NotNull
    public String pageCursor() {
        Object result = PatchProxy.apply(this, ValmedexSkitWorkPage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return this.getPcursor();
    }

    public ValmedexSkitWorkPage() {
        if (!PatchProxy.applyVoid(this, ValmedexSkitWorkPage.class, "1")) {
            this.list = new ArrayList<>();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
