/*
 * Function that takes a list index, reads the item at that position in the captured list and
 * returns null. VerticalScrollableTrayUIKt passes it as the third argument of LazyColumn.items.
 */
package app.tray.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLazyDsl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyDsl.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyDslKt$itemsIndexed$3\n+ 2 LazyDsl.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyDslKt$itemsIndexed$1\n*L\n1#1,216:1\n211#2:217\n*E\n")
public final class ItemKeyLookup implements Function1 {
    public final List $items$inlined;

    @Override
    public Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // The result is discarded. For standard lists an index outside 0 until size throws
        // IndexOutOfBoundsException.
        this.$items$inlined.get(index);
        return null;
    }

    public ItemKeyLookup(List items) {
        this.$items$inlined = items;
    }
}
