package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TtsSortKt {

    // Returns a sorted copy with enabled emotions first; the input list is left unchanged.
    @NotNull
    public static final List<Emotion> sortEnabledFirst(@NotNull List<Emotion> list) {
        Object applyOneRefs = PatchProxy.applyOneRefs(list, null, TtsSortKt.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        // Sorting a copy keeps the input unchanged. List.sort is stable, so order within the
        // enabled group and within the rest is kept. A null list throws NullPointerException here.
        List<Emotion> sorted = new ArrayList<>(list);
        sorted.sort(EnabledFirstComparator.enabledFirst);
        return sorted;
    }
}
