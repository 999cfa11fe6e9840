/*
 * View model holding the ordered list of entrance items for one large entrance; the list starts
 * empty and callers fill it through the list the getter returns.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import valmedex.model.EntranceConfig;

import app.valmedex.component.BaseViewModel;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension(value = "SMAP\nValmeDexHomeBigQuavoZaViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeBigQuavoZaViewModel.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeBigQuavoZaViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,19:1\n1863#2,2:20\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeBigQuavoZaViewModel.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeBigQuavoZaViewModel\n*L\n16#1:20,2\n*E\n")
public final class BigQuavoZaViewModel extends BaseViewModel {

    @NotNull
    public ArrayList<EntranceConfig.EntranceItem> items;

    public BigQuavoZaViewModel() {
        super();
        // When the proxy reports that it handled construction, the constructor returns before the
        // list is created, so the field is assigned only on the normal path.
        if (PatchProxy.applyVoid(this, BigQuavoZaViewModel.class, "1")) {
            return;
        }
        ArrayList<EntranceConfig.EntranceItem> list = new ArrayList<>();
        this.items = list;
    }

    @NotNull
    public final ArrayList<EntranceConfig.EntranceItem> getItems() {
        // Returns the field itself rather than a copy, so items a caller adds show up for every
        // other holder of this view model.
        return this.items;
    }
}
