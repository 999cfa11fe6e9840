/*
 * Builds an EvtaLioItem from one untyped map by reading four keys, falling back to a default for
 * each key that is missing or holds another type. A shared instance and a default height of 200
 * are set up in the static block.
 */
package app.tank.listitem;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemFactory {

    public static int defaultHeight;
    @NotNull
    public static final ListItemFactory instance;

    @NotNull
    public final EvtaLioItem parse(@NotNull Map<?, ?> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        Object it = item.get("module");
        String moduleValue = (String) (!(it instanceof String) ? null : it);
        if (moduleValue == null) {
            moduleValue = "";
        }

        String module = moduleValue;
        it = item.get("isSticky");
        Boolean stickyValue = (Boolean) (!(it instanceof Boolean) ? null : it);
        boolean isSticky = stickyValue != null ? stickyValue.booleanValue() : false;

        it = item.get("spanCount");
        Double spanCountValue = (Double) (!(it instanceof Double) ? null : it);
        int spanCount = spanCountValue != null ? (int) spanCountValue.doubleValue() : 0;

        it = item.get("height");
        Double heightValue = (Double) (it instanceof Double ? it : null);
        int height = heightValue != null ? (int) heightValue.doubleValue() : 0;

        return new EvtaLioItem(module, spanCount, isSticky, height);
    }

    static {
        instance = new ListItemFactory();
        defaultHeight = 200;
    }
}
