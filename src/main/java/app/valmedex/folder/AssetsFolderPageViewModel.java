/*
 * Holds the state of a folder list page: a recycle view model with FolderInfo items, an observable
 * folder count, the model for the add and rename folder dialog, and a few pending fields that the
 * action handlers read. The constructor configures the list. It registers FolderActionHandler for
 * every ActionDispatcher.Action and FolderEventHandler for DialogResult. Handlers start network
 * requests, and their result consumers run on the main thread and change the shared list, count
 * and dataChanged flag through this object. insertSingleFolder keeps pinned folders ahead of the
 * others, and reportOperation sends one FOLDER_OPERATION event per user action.
 */
package app.valmedex.folder;

import app.context.AppContextHolder;

import app.valmedex.action.ActionDispatcher;

import app.valmedex.assets.FolderInfo;

import app.valmedex.component.BaseViewModel;

import observable.ObservableValue;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import dialogresult.DialogResult;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.item.FolderItemComponent;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements FenmeRexModel.Consumer and is passed to its own recycle view model's constructor;
 * accept hands each received item to a coroutine on the page scope.
 */
@SourceDebugExtension("SMAP\nRalviRiaFolderPageViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RalviRiaFolderPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/folder/RalviRiaFolderPageViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,302:1\n360#2,7:303\n*S KotlinDebug\n*F\n+ 1 RalviRiaFolderPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/folder/RalviRiaFolderPageViewModel\n*L\n242#1:303,7\n*E\n")
public final class AssetsFolderPageViewModel extends BaseViewModel implements FenmeRexModel.Consumer {
    /**
     * Receives folder actions from list items; every ActionDispatcher.Action subclass goes to the
     * one FolderActionHandler registered in the constructor, which branches on the concrete type.
     */
    @NotNull
    public ActionDispatcher dispatcher;
    /**
     * Count shown for the page; FolderLoadConsumer adds one per inserted folder and
     * DeleteResultConsumer subtracts one per deleted folder.
     */
    @NotNull
    public AssetsFolderPageViewModel.FolderCountState countState;
    /**
     * Set to the OpenAction that started the folder page, and only on that path; an open consumed
     * by a select callback leaves it unchanged.
     */
    @Nullable
    public ActionDispatcher.Action.OpenAction pendingOpenEvent;
    /**
     * One-shot hook: when set, the next OpenAction passes its folder here instead of opening a
     * page, and the field is then cleared.
     */
    @Nullable
    public Function1<? super FolderInfo, Unit> pendingSelectCallback;
    /**
     * Set to true by each result consumer after a successful delete, pin, rename or insert;
     * nothing in these classes resets it.
     */
    public boolean dataChanged;
    @Nullable
    public AssetsFolderPageViewModel.FolderDraft draftName;
    /**
     * Shared model for list items; the constructor assigns its action a FolderCreateAction bound
     * to this view model.
     */
    @NotNull
    public FolderItemComponent.FolderItemComponentModel itemBinder;
    /**
     * Backs the folder name dialog; createFolder and the rename branch each set its callback, name
     * and mode before showing it, and each successful result consumer hides it again.
     */
    @NotNull
    public RalviRiaOfAddFolderComponent.ViewModel addFolderViewModel;
    /**
     * Owns the FolderInfo list that insertSingleFolder and the result consumers edit in place
     * before they send a change notification.
     */
    @NotNull
    public ValmeDexRecycleViewModel<FolderInfo> recycleViewModel;
    @NotNull
    public ValmeDexRecycleViewDataHelper<FolderInfo> selectionHelper;

    @Override
    public void accept(Object obj) {
        // The argument is cast to RecycleViewItem, so an object of any other type fails here with
        // ClassCastException.
        ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        // Load requests are handled asynchronously in AssetsFolderActionCoroutine. Without a scope
        // the request is dropped.
        if (PatchProxy.applyVoidOneRefs(action, this, AssetsFolderPageViewModel.class, "11")) return;
        CoroutineScope scope = getScope();
        if (scope != null) {
            // The empty context and default start run the coroutine on the scope's own dispatcher
            // and schedule it at once.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (s, continuation) -> new AssetsFolderActionCoroutine(this, action).run(continuation));
        }
    }

    /**
     * The count starts at 0; the consumers that change it read a null value as 0.
     */
    public static final class FolderCountState {
        @NotNull
        public ObservableValue<Integer> count;

        public FolderCountState() {
            if (PatchProxy.applyVoid(this, FolderCountState.class, "1")) return;
            this.count = new ObservableValue<>(Integer.valueOf(0));
        }

        @NotNull
        public final ObservableValue<Integer> getCount() {
            return this.count;
        }
    }

    /**
     * Registered as an intent type in the constructor; its one nested subclass is CloseEvent.
     */
    public static abstract class FolderEvent {
        public FolderEvent() {}

        public FolderEvent(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Value type: equals, hashCode and toString depend only on haveChanged, so two CloseEvents
         * with the same flag are equal and hash alike.
         */
        public static final class CloseEvent extends FolderEvent {
            public final boolean haveChanged;

            public CloseEvent(boolean haveChanged) {
                super(null);
                this.haveChanged = haveChanged;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CloseEvent)) {
                    return false;
                }
                CloseEvent closeEvent = (CloseEvent) obj;
                return this.haveChanged == closeEvent.haveChanged;
            }

            @Override
            public int hashCode() {
                Object applyOneRefs = PatchProxy.apply(this, CloseEvent.class, "4");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Number) applyOneRefs).intValue();
                }
                return Boolean.hashCode(this.haveChanged);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, CloseEvent.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "Close(haveChanged=" + this.haveChanged + ")";
            }
        }
    }

    /**
     * Holds a folder name, which starts as an empty string.
     */
    public static final class FolderDraft {
        @NotNull
        public String name;

        public FolderDraft() {
            if (PatchProxy.applyVoid(this, FolderDraft.class, "1")) return;
            this.name = "";
        }
    }

    public AssetsFolderPageViewModel() {
        if (PatchProxy.applyVoid(this, AssetsFolderPageViewModel.class, "1")) return;
        this.recycleViewModel = new ValmeDexRecycleViewModel<>(this);
        this.dispatcher = new ActionDispatcher();
        this.itemBinder = new FolderItemComponent.FolderItemComponentModel();
        this.addFolderViewModel = new RalviRiaOfAddFolderComponent.ViewModel();
        // recycleViewModel must already exist here, because the selection helper wraps it.
        this.selectionHelper = new ValmeDexRecycleViewDataHelper<>(recycleViewModel);
        this.countState = new FolderCountState();
        registerIntentType(FolderEvent.class);
        recycleViewModel.setLayoutConfig(new ValmeDexRecycleViewModel.LinearLayoutConfig());
        // The bottom padding is computed from two DimensionUtils values taken from the app
        // context, plus a fixed 85.
        recycleViewModel.paddingBottom = Float.valueOf(DimensionUtils.getTotalHeight(AppContextHolder.getAppContext(), DimensionUtils.getTopOffset(AppContextHolder.getAppContext())) + 85);
        // The list starts disabled, with a page size of 10, load-more turned off and no refresh
        // running; the dialog stays hidden until createFolder or a rename shows it.
        recycleViewModel.setEnabled(false);
        recycleViewModel.setPageSize(10);
        recycleViewModel.setLoadMoreEnabled(false);
        recycleViewModel.refreshing = false;
        addFolderViewModel.setVisible(false);
        FolderCreateAction itemAction = new FolderCreateAction(this);
        // The binder's action is assigned only when the patch hook does not take over the call.
        if (!PatchProxy.applyVoidOneRefs(itemAction, itemBinder, FolderItemComponent.FolderItemComponentModel.class, "2")) {
            itemBinder.action = itemAction;
        }
        dispatcher.onAction(ActionDispatcher.Action.class, new FolderActionHandler(this));
        onAction(DialogResult.class, new FolderEventHandler(this));
    }

    // inserts the folder right after the pinned folders at the top of the list
    public final void insertSingleFolder(FolderInfo folder) {
        if (PatchProxy.applyVoidOneRefs(folder, this, AssetsFolderPageViewModel.class, "9")) {
            return;
        }
        // The list is changed in place and no notification is sent here, so callers must notify
        // the view themselves.
        ArrayList<FolderInfo> items = recycleViewModel.getDataList();
        Iterator<FolderInfo> iterator = items.iterator();
        // i counts the leading items whose getPin() is true and stops at the first unpinned one.
        // If every item is pinned, or the list is empty, i becomes -1 and the folder is appended.
        // Example: pins [true, true, false] give i = 2, so the folder goes to index 2; pins [true,
        // true] give -1, so it is appended at index 2.
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (!iterator.next().getPin()) {
                break;
            }
            i++;
        }
        if (0 <= i && i < items.size()) {
            items.add(i, folder);
        } else if (i == -1) {
            items.add(items.size(), folder);
        }
    }

    @NotNull
    public final RalviRiaOfAddFolderComponent.ViewModel getAddFolderViewModel() {
        return this.addFolderViewModel;
    }

    @NotNull
    public final ValmeDexRecycleViewModel<FolderInfo> getRecycleViewModel() {
        return this.recycleViewModel;
    }

    @NotNull
    public final AssetsFolderPageViewModel.FolderCountState getCountState() {
        return this.countState;
    }

    /**
     * Resets the dialog to an empty name in CREATE mode, sets a FolderCreateHandler as its
     * completion callback, and then shows it.
     */
    public final void createFolder() {
        if (PatchProxy.applyVoid(this, AssetsFolderPageViewModel.class, "5")) {
            return;
        }
        RalviRiaOfAddFolderComponent.ViewModel addFolderViewModel = this.addFolderViewModel;
        FolderCreateHandler createHandler = new FolderCreateHandler(this);
        if (!PatchProxy.applyVoidOneRefs(createHandler, addFolderViewModel, RalviRiaOfAddFolderComponent.ViewModel.class, "4")) {
            addFolderViewModel.folderName.setValue("");
            addFolderViewModel.completeCallback = createHandler;
            addFolderViewModel.editModel = RalviRiaOfAddFolderComponent.ViewModel.EditModel.CREATE;
            addFolderViewModel.setVisible(true);
        }
        // NEW is reported even when the patch hook has taken over the dialog setup.
        reportOperation("NEW");
    }

    /**
     * Sends one FOLDER_OPERATION action whose map holds a single operation_type entry; these
     * classes pass NEW, CLICK, DELETE, RENAME or PIN_TO_TOP.
     */
    public final void reportOperation(String operation) {
        if (PatchProxy.applyVoidOneRefs(operation, this, AssetsFolderPageViewModel.class, "3")) {
            return;
        }
        sendAction("FOLDER_OPERATION", MapsKt.mapOf(TuplesKt.to("operation_type", operation)));
    }
}
