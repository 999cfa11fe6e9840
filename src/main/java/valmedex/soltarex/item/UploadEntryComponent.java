/*
 * Defines the upload entry tile of the list and the model that tracks an upload. UploadEntryModel
 * holds a favored flag that starts false and registers UploadState as its intent type. The nested
 * start, success and fail states are value classes keyed by an upload id. Binding attaches an
 * UploadClickListener to the root view, which starts media selection. VideoSelectCallback and the
 * upload consumers then dispatch a start state, followed by a success or fail state that carries
 * the same id.
 */
package valmedex.soltarex.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import app.valmedex.media.ValmeDexAsset;

import observable.ObservableValue;
import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadEntryComponent extends ValmeDexRecycleItemComponent {

    /**
     * Model of the upload entry; the intents dispatched to it are UploadState values.
     */
    public static final class UploadEntryModel extends ValmeDexRecycleItemViewModel {

        /**
         * Starts as false, and UploadClickListener opens media selection only while it holds
         * false.
         */
        @NotNull
        public ObservableValue<Boolean> favored;

        /**
         * Closed set of upload outcomes; each subclass calls super(null), which resolves to the
         * DefaultConstructorMarker constructor.
         */
        public static abstract class UploadState {

            /**
             * Dispatched before an upload begins, carrying the generated upload id and whether the
             * media is a video.
             */
            public static final class UploadStartState extends UploadState {

                @NotNull
                public final String uploadId;
                public final boolean isVideo;

                public UploadStartState(@NotNull String id, boolean isVideo) {
                    super(null);
                    this.uploadId = id;
                    this.isVideo = isVideo;
                }

                /**
                 * Value equality: two start states are equal when their ids match (null-safe
                 * through Intrinsics.areEqual) and their isVideo flags match.
                 */
                @Override
                public boolean equals(@Nullable Object obj) {
                    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UploadStartState.class, "5");
                    if (applyOneRefs != PatchProxyResult.class) {
                        return (Boolean) applyOneRefs;
                    }
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof UploadStartState)) {
                        return false;
                    }
                    UploadStartState uploadStartState = (UploadStartState) obj;
                    if (!Intrinsics.areEqual(this.uploadId, uploadStartState.uploadId)) {
                        return false;
                    }
                    return this.isVideo == uploadStartState.isVideo;
                }

                @Override
                public int hashCode() {
                    Object apply = PatchProxy.apply(this, UploadStartState.class, "4");
                    if (apply != PatchProxyResult.class) {
                        return ((Number) apply).intValue();
                    }
                    // Adds Boolean.hashCode (1231 for true, 1237 for false) to the id hash times
                    // 31. For id "a" (hash 97) with isVideo true: 97 * 31 + 1231 = 4238. The
                    // product may overflow and then wraps as int arithmetic.
                    return Boolean.hashCode(this.isVideo) + (this.uploadId.hashCode() * 31);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, UploadStartState.class, "3");
                    if (apply != PatchProxyResult.class) {
                        return (String) apply;
                    }
                    return "UploadStart(id=" + this.uploadId + ", isVideo=" + this.isVideo + ")";
                }
            }

            /**
             * Dispatched when an upload completes, with the same id as its start state and the
             * resulting URL.
             */
            public static final class UploadSuccessState extends UploadState {

                @NotNull
                public final String uploadId;

                @NotNull
                public final String url;

                public UploadSuccessState(@NotNull String id, @NotNull String url) {
                    super(null);
                    this.uploadId = id;
                    this.url = url;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UploadSuccessState.class, "5");
                    if (applyOneRefs != PatchProxyResult.class) {
                        return (Boolean) applyOneRefs;
                    }
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof UploadSuccessState)) {
                        return false;
                    }
                    UploadSuccessState uploadSuccessState = (UploadSuccessState) obj;
                    if (!Intrinsics.areEqual(this.uploadId, uploadSuccessState.uploadId)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.url, uploadSuccessState.url);
                }

                @Override
                public int hashCode() {
                    Object apply = PatchProxy.apply(this, UploadSuccessState.class, "4");
                    if (apply != PatchProxyResult.class) {
                        return ((Number) apply).intValue();
                    }
                    // Same scheme as the start state: for id "a" and url "b", 97 * 31 + 98 = 3105.
                    return this.url.hashCode() + (this.uploadId.hashCode() * 31);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, UploadSuccessState.class, "3");
                    if (apply != PatchProxyResult.class) {
                        return (String) apply;
                    }
                    return "UploadSuccess(id=" + this.uploadId + ", url=" + this.url + ")";
                }
            }

            /**
             * Dispatched when an upload fails; it holds only the id of the matching start state.
             */
            public static final class UploadFailState extends UploadState {

                @NotNull
                public final String uploadId;

                public UploadFailState(@NotNull String id) {
                    super(null);
                    this.uploadId = id;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UploadFailState.class, "5");
                    if (applyOneRefs != PatchProxyResult.class) {
                        return (Boolean) applyOneRefs;
                    }
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof UploadFailState)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.uploadId, ((UploadFailState) obj).uploadId);
                }

                @Override
                public int hashCode() {
                    Object apply = PatchProxy.apply(this, UploadFailState.class, "4");
                    // Uses the id's own hash, so equal ids give equal hashes, as equals requires.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.uploadId.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, UploadFailState.class, "3");
                    if (apply != PatchProxyResult.class) {
                        return (String) apply;
                    }
                    return "UploadFail(id=" + this.uploadId + ")";
                }
            }

            public UploadState() {
            }

            /**
             * Constructor reached by the subclasses' super(null) calls; the marker argument is
             * ignored.
             */
            public UploadState(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        /**
         * When PatchProxy handles construction, the body below is skipped.
         */
        public UploadEntryModel() {
            if (PatchProxy.applyVoid(this, UploadEntryModel.class, "1")) {
                return;
            }
            this.favored = new ObservableValue<>(Boolean.FALSE);
            // Registers UploadState as the intent type, matching the states dispatched by
            // VideoSelectCallback and the upload consumers.
            registerIntentType(UploadState.class);
        }

        /**
         * Returns the same ObservableValue instance on each call, so observers and the click
         * listener share one value.
         */
        @NotNull
        public final ObservableValue<Boolean> getFavored() {
            return this.favored;
        }
    }

    public UploadEntryComponent(@NotNull UploadEntryModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return 2131558713;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        UploadEntryModel data = (UploadEntryModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, UploadEntryComponent.class, "1")) {
            return;
        }
        // Attaches a new UploadClickListener to the whole root view on each bind; a View holds one
        // click listener, so this replaces any earlier one.
        getRootView().setOnClickListener(new UploadClickListener(data, this));
    }

    @Override
    public void bindItem(ItemModel itemData, int position) {
        // The cast requires itemData to be a ValmeDexAsset, even though the value is only passed
        // to PatchProxy.
        ValmeDexAsset data = (ValmeDexAsset) itemData;
        // The upload entry shows no per-item data.
        PatchProxy.applyVoidObjectInt(UploadEntryComponent.class, "2", this, data, position);
    }
}
