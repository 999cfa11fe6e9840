/*
 * Holds the settings and actions for the source-picker panel. Its public fields set upload
 * behaviour, duration limits with tips, accepted media types and whether past works may be chosen;
 * SourceSelectComponent and AlbumSelectCallback read them. Results leave as ViewAction values
 * passed to dispatchIntent: AlbumItem for a local path, Uploading around an upload, UploadItem for
 * an uploaded or history asset, and WorkItem for a history work. The constructor registers
 * ViewAction as the intent type and subscribes to history-selection events, filtering each event
 * by supportedTypes before dispatching.
 */
package app.upload2;

import app.valmedex.assets.AssetItem;
import app.valmedex.component.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSelectViewModel extends BaseViewModel {
    /**
     * When true, AlbumSelectCallback uploads a picked file, and the result arrives as UploadItem.
     * When false, it dispatches the raw path as AlbumItem.
     */
    public boolean uploadOnSelect;
    /**
     * Read only on the upload path; when true, a progress fragment is shown while uploading.
     */
    public boolean showProgress;
    public int minimumDuration;
    @NotNull
    public String minimumDurationTip;
    public long maximumDuration;
    @NotNull
    public String maximumDurationTip;
    /**
     * The checks elsewhere read a list of size 1 by its first entry and a list of size 2 as both
     * types. For history works, a size other than 1 or 2 lets none through.
     */
    @NotNull
    public ArrayList<String> supportedTypes;
    /**
     * When false, history browsing offers only the asset tag.
     */
    public boolean allowWorkSource;
    /**
     * 可分发的界面操作
     */
    public static abstract class ViewAction {

        /**
         * Base for the dispatchable actions. Subclasses call the marker constructor with null,
         * which is just as empty as this one.
         */
        public ViewAction() {
        }

        public ViewAction(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * True is sent before an upload request starts; the two consumers send false when it ends.
         */
        public static final class Uploading extends ViewAction {
            public final boolean loading;

            public Uploading(boolean loading) {
                super(null);
                this.loading = loading;
            }

            /**
             * Unlike the other actions' equals, this one has no PatchProxy check, and equality
             * depends on loading alone.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof SourceSelectViewModel.ViewAction.Uploading)) {
                    return false;
                }
                SourceSelectViewModel.ViewAction.Uploading uploading      = (SourceSelectViewModel.ViewAction.Uploading) other;
                if (loading != uploading.loading) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply= PatchProxy.apply(this, Uploading.class, "4");
                if (apply == PatchProxyResult.class) {
                    // Boolean.hashCode gives 1231 for true and 1237 for false, so equal actions
                    // hash alike.
                    return Boolean.hashCode(loading);
                } else {
                    return ((Number)apply).intValue();
                }
            }

            @NotNull
            @Override
            public String toString() {
                // A PatchProxy result other than the marker is returned as the string instead.
                Object apply= PatchProxy.apply(this, Uploading.class, "3");
                if (apply == PatchProxyResult.class) {
                    return "Uploading(loading=" + loading + ")";
                } else {
                    return (String)apply;
                }
            }
        }

        /**
         * Carries an asset coming either from UploadSuccessConsumer or from a history event.
         */
        public static final class UploadItem extends ViewAction {
            @NotNull
            public final AssetItem item;

            @NotNull
            public final AssetItem getItem() {
                return item;
            }

            public UploadItem(@NotNull AssetItem item) {
                super(null);
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                // Items are compared with Intrinsics.areEqual, so the item's own equals decides. A
                // PatchProxy result other than the marker overrides this.
                Object apply= PatchProxy.applyOneRefs(other, this, UploadItem.class, "5");
                if (apply== PatchProxyResult.class) {
                    if (this == other) {
                        return true;
                    }

                    if (!(other instanceof SourceSelectViewModel.ViewAction.UploadItem)) {
                        return false;
                    }
                    SourceSelectViewModel.ViewAction.UploadItem uploadItem      = (SourceSelectViewModel.ViewAction.UploadItem) other;
                    if (!Intrinsics.areEqual(item, uploadItem.item)) {
                        return false;
                    }
                    return true;
                } else {
                    return ((Boolean)apply).booleanValue();
                }
            }

            @Override
            public int hashCode() {
                Object apply= PatchProxy.apply(this, UploadItem.class, "4");
                if (apply == PatchProxyResult.class) {
                    return item.hashCode();
                } else {
                    return ((Number)apply).intValue();
                }
            }

            @NotNull
            @Override
            public String toString() {
                Object apply= PatchProxy.apply(this, UploadItem.class, "3");
                if (apply == PatchProxyResult.class) {
                    return "UploadItem(item=" + item + ")";
                } else {
                    return (String)apply;
                }
            }
        }

        /**
         * Carries a history work that passed the supportedTypes filter in the constructor.
         */
        public static final class WorkItem extends ViewAction {
            @NotNull
            public final ValmeDexWorkItem item;

            @NotNull
            public final ValmeDexWorkItem getItem() {
                return item;
            }

            public WorkItem(@NotNull ValmeDexWorkItem item) {
                super(null);
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                Object apply= PatchProxy.applyOneRefs(other, this, WorkItem.class, "5");
                if (apply== PatchProxyResult.class) {
                    if (this == other) {
                        return true;
                    }

                    if (!(other instanceof SourceSelectViewModel.ViewAction.WorkItem)) {
                        return false;
                    }
                    SourceSelectViewModel.ViewAction.WorkItem workItem      = (SourceSelectViewModel.ViewAction.WorkItem) other;
                    if (!Intrinsics.areEqual(item, workItem.item)) {
                        return false;
                    }
                    return true;
                } else {
                    return ((Boolean)apply).booleanValue();
                }
            }

            @Override
            public int hashCode() {
                Object apply= PatchProxy.apply(this, WorkItem.class, "4");
                if (apply == PatchProxyResult.class) {
                    return item.hashCode();
                } else {
                    return ((Number)apply).intValue();
                }
            }

            @NotNull
            @Override
            public String toString() {
                Object apply= PatchProxy.apply(this, WorkItem.class, "3");
                if (apply == PatchProxyResult.class) {
                    return "WorkItem(item=" + item + ")";
                } else {
                    return (String)apply;
                }
            }
        }

        /**
         * Carries a local album path; it is dispatched when uploadOnSelect is false.
         */
        public static final class AlbumItem extends ViewAction {
            @NotNull
            public final String path;

            public AlbumItem(@NotNull String path) {
                super(null);
                Intrinsics.checkNotNullParameter(path, "path");
                this.path = path;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                Object apply= PatchProxy.applyOneRefs(other, this, AlbumItem.class, "5");
                if (apply== PatchProxyResult.class) {
                    if (this == other) {
                        return true;
                    }

                    if (!(other instanceof SourceSelectViewModel.ViewAction.AlbumItem)) {
                        return false;
                    }
                    SourceSelectViewModel.ViewAction.AlbumItem albumItem      = (SourceSelectViewModel.ViewAction.AlbumItem) other;
                    // Paths are compared by string content.
                    if (!Intrinsics.areEqual(this.path, albumItem.path)) {
                        return false;
                    }
                    return true;
                } else {
                    return ((Boolean)apply).booleanValue();
                }
            }

            @Override
            public int hashCode() {
                Object apply= PatchProxy.apply(this, AlbumItem.class, "4");
                if (apply == PatchProxyResult.class) {
                    return this.path.hashCode();
                } else {
                    return ((Number)apply).intValue();
                }
            }

            @NotNull
            @Override
            public String toString() {
                Object apply= PatchProxy.apply(this, AlbumItem.class, "3");
                if (apply == PatchProxyResult.class) {
                    return "AlbumItem(path=" + this.path + ")";
                } else {
                    return (String)apply;
                }
            }
        }
    }

    public SourceSelectViewModel() {
        // A true PatchProxy result leaves every field at its JVM default (false, 0 or null, even
        // the @NotNull ones) and skips both registrations below.
        if (PatchProxy.applyVoid(this, SourceSelectViewModel.class, "1")) {
            return;
        }
        this.uploadOnSelect = true;
        this.showProgress = true;
        this.minimumDuration = -1;
        this.minimumDurationTip = "";
        this.maximumDuration = -1L;
        this.maximumDurationTip = "";
        ArrayList<String> supportedTypes;
        // Both types by default, so the size-2 branches apply: history works and album picks
        // accept both video and image.
        supportedTypes = CollectionsKt.arrayListOf(new String[]{"video", "image"});
        this.supportedTypes = supportedTypes;
        this.allowWorkSource = true;
        // The base class is registered, and every dispatched value extends it.
        registerIntentType(ViewAction.class);
        // One event may carry a work item, an upload item, or both. Each is checked and dispatched
        // on its own, so a single event can produce two actions.
        subscribeEvent(ValmeDexHistorySelectEvent.class, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                ValmeDexHistorySelectEvent historySelectEvent = (ValmeDexHistorySelectEvent) o;
                if (PatchProxy.applyVoidOneRefs(historySelectEvent, this, getClass(), "1")) {
                    return;
                }
                ValmeDexWorkItem workItem = historySelectEvent.getWorkItem();
                if (workItem != null) {
                    SourceSelectViewModel viewModel = SourceSelectViewModel.this;
                    Objects.requireNonNull(viewModel);
                    // The PatchProxy check, one of the three type cases, and a non-null resource
                    // are all required. With ["image"], a video work fails. With two types, any
                    // work with a resource passes whatever its kind. An empty or three-entry list
                    // passes none.
                    if (!PatchProxy.applyVoidOneRefs(workItem, viewModel, SourceSelectViewModel.class, "6")
                            && (viewModel.supportedTypes.size() == 1
                            && Intrinsics.areEqual(CollectionsKt.first(viewModel.supportedTypes), "video") && workItem.isVideo()
                            || viewModel.supportedTypes.size() == 1
                            && Intrinsics.areEqual(CollectionsKt.first(viewModel.supportedTypes), "image") && workItem.isImage()
                            || viewModel.supportedTypes.size() == 2)
                            && workItem.getResource() != null) {
                        viewModel.dispatchIntent(new ViewAction.WorkItem(workItem));
                    }
                }
                AssetItem uploadItem = historySelectEvent.getUploadItem();
                if (uploadItem != null) {
                    FenmeRexModel model = SourceSelectViewModel.this;
                    Objects.requireNonNull(model);
                    // Upload items pass only if they are video and have a resource, whatever
                    // supportedTypes holds.
                    if (!PatchProxy.applyVoidOneRefs(uploadItem, model, SourceSelectViewModel.class, "7")
                            && uploadItem.isVideo() && uploadItem.getResource() != null) {
                        model.dispatchIntent(new ViewAction.UploadItem(uploadItem));
                    }
                }
            }
        });
    }

    /**
     * The given list itself is stored, not a copy, so later changes by the caller alter what the
     * type checks see.
     */
    public final void setSupportedTypes(@NotNull ArrayList<String> arrayList) {
        if (PatchProxy.applyVoidOneRefs(arrayList, this, SourceSelectViewModel.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.supportedTypes = arrayList;
    }
}
