/*
 * Holds the per-item state of a detail feed pager: the shown asset, side panel open percent,
 * selection pair, tracking settings and four child view models created and attached through
 * addChild in the constructor. Handler classes in this package write into it, such as the
 * side-size handlers storing sideOpenPercent and AssetSizeChangeHandler storing selectionCallback,
 * while onSideToggle is a ToggleStateHandler over this model. getModel and addModel attach further
 * child models and list them by class. The nested SideOpenSize wraps one float percent as the
 * payload the side-size handlers receive.
 */
package app.valmedex.ui2;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.media.ValmeDexAsset;
import app.valmedex.feedshare.FeedMoreViewModel;
import app.valmedex.feedshare.TemplateDownloadViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDalriNorPageFeedItemViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageFeedItemViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/DalriNorPageFeedItemViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n1863#2,2:57\n*S KotlinDebug\n*F\n+ 1 DalriNorPageFeedItemViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/DalriNorPageFeedItemViewModel\n*L\n48#1:57,2\n*E\n")
public final class DetailFeedItemViewModel extends ValmeDexRecycleItemViewModel {

    /**
     * Null until a caller assigns it; getAssetInfo returns it unchecked.
     */
    @Nullable
    public ValmeDexAsset assetInfo;
    /**
     * Last percent passed by SideOpenSizeChangeHandler or DetailSideOpenSizeHandler; 0 until then.
     */
    public float sideOpenPercent;
    public long timestamp;
    public boolean expanded;
    // Selection is tracked by the work id hash when set, else by the item hash.
    public boolean useWorkIdKey;
    // Set for an item opened from the omni list.
    public boolean omniMode;

    /**
     * The four children below are created once per model and registered with addChild, which
     * returns the child passed in.
     */
    public @NotNull ValmeDexDownloadInfoComponent.ViewModel2 detailComponent;
    public @NotNull DownloadDialogComponent downloadPage;
    public @NotNull FeedMoreViewModel actionPanel;
    public @NotNull TemplateDownloadViewModel menuComponent;
    /**
     * Called with a Boolean; the constructor ends with a ToggleStateHandler bound to this model.
     */
    public @NotNull Function1<? super Boolean, Boolean> onSideToggle;
    public @NotNull HashMap<String, Object> extras;
    /**
     * Resource type and getRemoveWater value from the last click on a selectable item; null until
     * the first such click.
     */
    public @Nullable Pair<String, Boolean> selectionCallback;

    /**
     * Defaults set in the constructor: ASSET_DETAIL, UP_DOWN and an empty sourceId.
     */
    public @NotNull ValmeDexFeedTrackType trackType;
    public @NotNull VseParams.OperationType operationType;
    public @NotNull String sourceId;
    /** Alpha the item component pushes to its alpha-aware children when it binds. */
    public float itemAlpha;
    /** The player of the selected feed item; cleared when that item is deselected. */
    public @Nullable com.velbeno.gifshow.widget.PostCoverVideoView currentVideoView;

    /**
     * Stores the reference only; no player is started or stopped here.
     */
    public final void setCurrentVideoView(@Nullable com.velbeno.gifshow.widget.PostCoverVideoView videoView) {
        this.currentVideoView = videoView;
    }

    public final float getSideOpenPercent() {
        return this.sideOpenPercent;
    }

    @Nullable
    public final Pair<String, Boolean> getSelectionCallback() {
        return this.selectionCallback;
    }

    @NotNull
    public final DownloadDialogComponent getDownloadPage() {
        return this.downloadPage;
    }

    @NotNull
    public final ValmeDexDownloadInfoComponent.ViewModel2 getDetailComponent() {
        return this.detailComponent;
    }

    @NotNull
    public final ValmeDexFeedTrackType getTrackType() {
        return this.trackType;
    }

    @Nullable
    public final ValmeDexAsset getAssetInfo() {
        return this.assetInfo;
    }

    @NotNull
    public final FeedMoreViewModel getActionPanel() {
        return this.actionPanel;
    }

    @NotNull
    public final VseParams.OperationType getOperationType() {
        return this.operationType;
    }

    /**
     * Returns the live map, so changes made through it are seen by every other holder.
     */
    @NotNull
    public final HashMap<String, Object> getExtras() {
        return this.extras;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NotNull
    public final String getSourceId() {
        return this.sourceId;
    }

    @NotNull
    public final TemplateDownloadViewModel getMenuComponent() {
        return this.menuComponent;
    }

    public DetailFeedItemViewModel() {
        super();
        // If the hook takes over the constructor, none of the fields below are assigned.
        if (!PatchProxy.applyVoid(this, DetailFeedItemViewModel.class, "1")) {
            this.detailComponent = addChild(new ValmeDexDownloadInfoComponent.ViewModel2());
            this.downloadPage = addChild(new DownloadDialogComponent());
            this.actionPanel = addChild(new FeedMoreViewModel());
            this.menuComponent = addChild(new TemplateDownloadViewModel());
            this.extras = new HashMap<>();
            this.trackType = ValmeDexFeedTrackType.ASSET_DETAIL;
            this.operationType = VseParams.OperationType.UP_DOWN;
            this.sourceId = "";
            // This first assignment is replaced on the next line, so ToggleStateHandler is what
            // callers see.
            this.onSideToggle = AlwaysTrueFunction.INSTANCE;
            this.onSideToggle = new ToggleStateHandler(this);
        }
    }

    /**
     * A new model of that class for the calling item (this adapter model is shared by every item of
     * the pager), made with its no-argument constructor, added as a child and listed under its
     * class, where viewModels(clazz) finds every item's.
     */
    public final <T extends FenmeRexModel> T getModel(@NotNull Class<T> clazz) {
        // A fresh instance is made on every call, so two calls with one class add two children.
        T model;
        try {
            model = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        addModel(clazz, addChild(model));
        return model;
    }

    /** Adds the model under its own class and as a child, and returns it. */
    @SuppressWarnings("unchecked")
    public final <T extends FenmeRexModel> T addModel(@NotNull T model) {
        // Keyed by the runtime class, so a subclass instance is listed under the subclass, not
        // under a supertype the caller may query.
        addModel((Class<T>) model.getClass(), addChild(model));
        return model;
    }

    public final void setSideOpenPercent(float sideOpenPercent) {
        this.sideOpenPercent = sideOpenPercent;
    }

    public final void setSelectionCallback(@Nullable Pair<String, Boolean> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTrackType(@NotNull ValmeDexFeedTrackType trackType) {
        // A hook answer of true skips the null check and the assignment.
        if (PatchProxy.applyVoidOneRefs(trackType, this, DetailFeedItemViewModel.class, "2")) {
            return;
        }
        // A null value throws here, so the field keeps its previous value.
        Intrinsics.checkNotNullParameter(trackType, "<set-?>");
        this.trackType = trackType;
    }

    public final void setOperationType(@NotNull VseParams.OperationType operationType) {
        if (PatchProxy.applyVoidOneRefs(operationType, this, DetailFeedItemViewModel.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(operationType, "<set-?>");
        this.operationType = operationType;
    }

    /**
     * Wraps one float percent, the payload SideOpenSizeChangeHandler and DetailSideOpenSizeHandler
     * read through getPercent.
     */
    public static final class SideOpenSize {
        public float percent;

        public final float getPercent() {
            return this.percent;
        }

        public SideOpenSize(float percent) {
            Class<DetailFeedItemViewModel.SideOpenSize> sideOpenSizeClass = DetailFeedItemViewModel.SideOpenSize.class;
            // A true hook answer returns before percent is set, leaving it 0.
            if (PatchProxy.applyVoidFloat(sideOpenSizeClass, "1", this, percent)) {
                return;
            }
            this.percent = percent;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object apply = PatchProxy.applyOneRefs(other, this, DetailFeedItemViewModel.SideOpenSize.class, "6");
            if (apply != PatchProxyResult.class) {
                return (Boolean) apply;
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof DetailFeedItemViewModel.SideOpenSize)) {
                return false;
            }
            DetailFeedItemViewModel.SideOpenSize sideOpenSize = (DetailFeedItemViewModel.SideOpenSize) other;
            // Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, unlike ==; for example
            // 0.5f against 0.5f gives 0, so true.
            return Float.compare(this.percent, sideOpenSize.percent) == 0;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, DetailFeedItemViewModel.SideOpenSize.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Matches equals, since Float.hashCode derives from the same bit pattern Float.compare
            // distinguishes.
            return Float.hashCode(this.percent);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, DetailFeedItemViewModel.SideOpenSize.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // A percent of 0.25f prints as SideOpenSize(percent=0.25).
            return "SideOpenSize(percent=" + this.percent + ")";
        }
    }
}
