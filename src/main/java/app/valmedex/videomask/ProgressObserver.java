/*
 * Observer that turns each new list of numbers into labelled progress nodes and replaces the nodes
 * on the progress component's mark view with them.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressMarkView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexMaskVideoProgressComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMaskVideoProgressComponent.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoProgressComponent$bindData$6\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,173:1\n1863#2,2:174\n*S KotlinDebug\n*F\n+ 1 ValmeDexMaskVideoProgressComponent.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoProgressComponent$bindData$6\n*L\n155#1:174,2\n*E\n")
public final class ProgressObserver<T> implements androidx.lifecycle.Observer<T> {
    public final AudioProgressComponent progressComponent;

    @Override
    public void onChanged(T obj) {
        // The value is cast to List before PatchProxy sees it; a true result leaves the mark view
        // unchanged.
        if (PatchProxy.applyVoidOneRefs((List) obj, this, ProgressObserver.class, "1")) {
            return;
        }
        ArrayList<ValmeDexProgressMarkView.ProgressNode> arrayList = new ArrayList<>();
        List<Number> list = (List) obj;
        // A null value throws here, and an empty list yields an empty node list.
        Intrinsics.checkNotNull(list);
        for (Number number : list) {
            float floatValue = number.floatValue();
            // Each value becomes a node labelled with its own float text, in input order; for
            // example 1.5 gives ProgressNode(1.5f, "1.5").
            arrayList.add(new ValmeDexProgressMarkView.ProgressNode(floatValue, String.valueOf(floatValue)));
        }
        this.progressComponent.getMarkView().setNodes(arrayList);
    }

    public ProgressObserver(AudioProgressComponent audioProgressComponent) {
        this.progressComponent = audioProgressComponent;
    }
}
