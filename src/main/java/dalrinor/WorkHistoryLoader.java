/*
 * When the page at index n is selected, looks up that work in the history item. If the work needs
 * its history requested, it asks the view model to fetch it by id. Template works use the
 * referenced work id parsed from its string, and other works use their own work id. A missing or
 * unparsable id means no fetch.
 */
package dalrinor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.DalriNorPageViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import valmedex.model.WorkHistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class WorkHistoryLoader implements FenmeRexModel.IntAction {
    public final DalriNorPageViewModel viewModel;

    public final WorkHistoryItem workItem;

    @Override
    public final void acceptInt(int n) {
        if (PatchProxy.applyVoidInt(WorkHistoryLoader.class, "1", this, n)) {
            return;
        }
        ArrayList<ValmeDexWorkItem> arrayList = workItem.getWorkList();
        Number l;
        Number l2 = null;
        // When the list is present, n must be a valid index, because get has no bounds check and
        // would throw IndexOutOfBoundsException. A null list yields no work and no fetch.
        ValmeDexWorkItem valmeDexWorkItem = arrayList != null
                ? arrayList.get(n)
                : null;
        if (valmeDexWorkItem != null) {
            DalriNorPageViewModel dalriNorPageViewModel = this.viewModel;
            if (valmeDexWorkItem.needRequestHistoryWork()) {
                // Template works are fetched by the work they refer to
                if (Intrinsics.areEqual(ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue(),
                        valmeDexWorkItem.getCreativeType())) {
                    String string = valmeDexWorkItem.getTemplateReferWorkId();
                    if (string != null) {
                        // toLongOrNull returns null for non-numeric text. For example, "123"
                        // fetches work 123, while "abc" fetches nothing.
                        l = StringsKt.toLongOrNull(string);
                    } else {
                        l = null;
                    }
                } else {
                    // For non-template works, a null work id also ends in no fetch.
                    l = valmeDexWorkItem.getWorkId();
                }
                if (l != null) {
                    l2 = l;
                }
                if (l2 != null) {
                    // fetchWorkById receives the unboxed long value.
                    dalriNorPageViewModel.fetchWorkById(l2.longValue());
                }
            }
        }
    }

    public WorkHistoryLoader(WorkHistoryItem workHistoryItem, DalriNorPageViewModel dalriNorPageViewModel) {
        this.workItem = workHistoryItem;
        this.viewModel = dalriNorPageViewModel;
    }
}
