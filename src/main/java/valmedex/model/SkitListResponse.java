/*
 * Paged response whose JSON "data" key is a bare array of ValmeDexSkitWorkMixData. It serves that
 * array as the PagedList items and takes its cursor from the inherited getPcursor after a
 * PatchProxy check.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.PagedList;

public final class SkitListResponse extends BaseResponse implements PagedList<ValmeDexSkitWorkMixData> {
    public static final long serialVersionUID = -4737498144956004281L;

    @com.google.gson.annotations.SerializedName("data")
    @NotNull
    public ArrayList<ValmeDexSkitWorkMixData> skitList;

    @NotNull
    public static final SkitListCompanion Companion = new SkitListCompanion();

    public static final class SkitListCompanion {
        public SkitListCompanion() {
        }
    }

    /**
     * Starts with an empty list so getSkitList returns non-null when "data" is absent, unless the
     * proxy returns early and skips the assignment.
     */
    public SkitListResponse() {
        if (PatchProxy.applyVoid(this, SkitListResponse.class, "1")) {
            return;
        }
        this.skitList = new ArrayList<>();
    }

    @Override
    @Nullable
    public List<ValmeDexSkitWorkMixData> getList() {
        // Returns the backing list itself, so callers that modify it change this response's
        // contents.
        return this.skitList;
    }

    @NotNull
    public final ArrayList<ValmeDexSkitWorkMixData> getSkitList() {
        return this.skitList;
    }

    @Override
    @NotNull
    public String pageCursor() {
        Object apply = PatchProxy.apply(this, SkitListResponse.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return getPcursor();
    }

    /**
     * Replaces the reference without copying; the proxy check can skip the write.
     */
    public final void setSkitList(@NotNull ArrayList<ValmeDexSkitWorkMixData> skitList) {
        if (PatchProxy.applyVoidOneRefs(skitList, this, SkitListResponse.class, "2")) {
            return;
        }
        this.skitList = skitList;
    }
}
