/*
 * Backs the identity type filter list. It owns the loader and the shared list of IdentityType
 * entries. The loader calls accept with a page request, accept fetches tags on an IO thread, and
 * DataLoadConsumer rebuilds or extends the list on the main thread. Chip clicks change selection
 * in that list and dispatch SelectChanged or SingleSelect intents for other components to act on.
 */
package valmedex.identity;

import api.AssetsApi;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;
import app.valmedex.simplelist.ListActionHandler;
import app.valmedex.simplelist.SimpleListViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nValmeDexIndentityFilterListItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexIndentityFilterListItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/identity/item/ValmeDexIdentityFilterListItemViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,125:1\n1863#2,2:126\n*S KotlinDebug\n*F\n+ 1 ValmeDexIndentityFilterListItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/identity/item/ValmeDexIdentityFilterListItemViewModel\n*L\n79#1:126,2\n*E\n"})
public final class IdentityListViewModel extends BaseViewModel implements ListActionHandler {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Built with this view model as its action handler, so every load or refresh request arrives
    // at accept.
    @NotNull
    public SimpleListViewModel<IdentityType> loader;
    // Mutated in place by DataLoadConsumer and TagClickListener, and handed to the loader as its
    // data list.
    @NotNull
    public ArrayList<IdentityType> items;

    public IdentityListViewModel() {
        if (PatchProxy.applyVoid(this, IdentityListViewModel.class, "1")) {
            return;
        }
        this.loader = new SimpleListViewModel<>(this);
        ArrayList<IdentityType> arrayList = new ArrayList<>();
        this.items = arrayList;
        // Registers the Action intents that TagClickListener dispatches.
        registerIntentType(Action.class);
        ValmeDexRecycleViewModel.LinearLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.LinearLayoutConfig(false);
        // An 8 dp gap is converted to pixels for spacing between chips.
        layoutConfig.setSpacing(AppContext.dpToPx(8.0F));
        this.loader.setLayoutConfig(layoutConfig);
    }

    @Override
    public void accept(ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem) {
        if (!PatchProxy.applyVoidOneRefs(recycleViewItem, this, IdentityListViewModel.class, "3")) {
            Intrinsics.checkNotNullParameter(recycleViewItem, "action");
            if (!PatchProxy.applyVoidOneRefs(recycleViewItem, this, IdentityListViewModel.class, "2")) {
                // The request passes the loader's cursor, so a refresh and a next page differ only
                // by that cursor and by the refresh check in DataLoadConsumer.
                AssetsApi.get().getIdentityTags(recycleViewItem.getCursor(), null, "element").subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DataLoadConsumer(recycleViewItem, this));
            }
        }
    }

    // Whether the identity list holds any asset; the assets page sets it after its first page.
    public boolean hasContent = true;

    public final boolean getHasContent() {
        return this.hasContent;
    }

    public final void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    @NotNull
    public final SimpleListViewModel<IdentityType> getLoader() {
        return this.loader;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // The intents emitted when the filter selection changes.
    public static abstract class Action {
        public Action() {
        }

        public Action(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class SelectChanged extends Action {
            /**
             * The collected entry's new state after the toggle.
             */
            public final boolean selected;

            public SelectChanged(boolean z2) {
                super(null);
                this.selected = z2;
            }
        }

        public static final class SingleSelect extends Action {
            /**
             * The value of the newly chosen type. It is an empty string for the "all" entry.
             */
            @NotNull
            public final String typeId;

            public SingleSelect(@NotNull String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "typeId");
                this.typeId = str;
            }
        }
    }
}
