/*
 * Serializable history entry for one generation task, shown as a list item and read by Gson from
 * status, message, ETA fields, the task record and its works. The works list drives the type
 * checks: isImageType, isVideoType and isAudioType scan the works, and the image and video checks
 * fall back to the task record when no work matches. curWork picks one work by curWorkIndex and
 * checks the bounds first. List diffing treats two entries as the same item when their tasks share
 * an id, and as unchanged when their tasks share a status. Both diff checks return false whenever
 * either side has no task.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listitem.ItemModel;
import listitem.DiffableItem;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: ValmeDexWorkHistoryItem.kt */

public class WorkHistoryItem implements Serializable, ItemModel, DiffableItem {

    @NotNull
    public static final Defaults Companion = new Defaults(null);
    public static final long serialVersionUID = 527825706358549523L;
    public int adapterBindingPosition;
    public int curWorkIndex;

    /**
     * etaTime, queuingEtaTime and their origin counterparts are independent longs read from JSON;
     * nothing in this class derives one from another.
     */
    @com.google.gson.annotations.SerializedName("etaTime")
    public long etaTime;

    @com.google.gson.annotations.SerializedName("generateText")
    @Nullable
    public String generateText;

    @com.google.gson.annotations.SerializedName("originEtaTime")
    public long originEtaTime;

    @com.google.gson.annotations.SerializedName("originQueuingEtaTime")
    public long originQueuingEtaTime;

    @com.google.gson.annotations.SerializedName("queuingEtaTime")
    public long queuingEtaTime;

    /**
     * Starts as an empty list in the constructor and has no JSON key annotation; setDeleteWorkList
     * rejects null.
     */
    @NotNull
    public ArrayList<ValmeDexWorkItem> deleteWorkList;

    @com.google.gson.annotations.SerializedName("message")
    @NotNull
    public String message;
    /**
     * shrinkId has no JSON annotation and starts at 0.
     */
    public int shrinkId;

    /**
     * This is the item's own status, but isSameContent compares the task record's status instead.
     */
    @com.google.gson.annotations.SerializedName("status")
    public int status;

    @com.google.gson.annotations.SerializedName("task")
    @Nullable
    public ValmeDexTaskRecord task;

    /**
     * Raw key-value maps for the task's works, kept untyped beside the typed workList.
     */
    @com.google.gson.annotations.SerializedName("taskWorks")
    @Nullable
    public List<? extends Map<String, ? extends Object>> taskWorks;

    /**
     * Nullable; each method that reads it gets the same result for null as for an empty list.
     */
    @com.google.gson.annotations.SerializedName("works")
    @Nullable
    public ArrayList<ValmeDexWorkItem> workList;

    public final int getAdapterBindingPosition() {
        return this.adapterBindingPosition;
    }

    public final int getCurWorkIndex() {
        return this.curWorkIndex;
    }

    @NotNull
    public final ArrayList<ValmeDexWorkItem> getDeleteWorkList() {
        return this.deleteWorkList;
    }

    public final long getEtaTime() {
        return this.etaTime;
    }

    @Nullable
    public final String getGenerateText() {
        return this.generateText;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final long getOriginEtaTime() {
        return this.originEtaTime;
    }

    public final long getOriginQueuingEtaTime() {
        return this.originQueuingEtaTime;
    }

    public final long getQueuingEtaTime() {
        return this.queuingEtaTime;
    }

    public final int getShrinkId() {
        return this.shrinkId;
    }

    public final int getStatus() {
        return this.status;
    }

    @Nullable
    public final ValmeDexTaskRecord getTask() {
        return this.task;
    }

    @Nullable
    public final List<Map<String, Object>> getTaskWorks() {
        // Unchecked cast of the same list to a map-of-Object view; no copy is made.
        return (List<Map<String, Object>>) this.taskWorks;
    }

    @Nullable
    public final ArrayList<ValmeDexWorkItem> getWorkList() {
        return this.workList;
    }

    public WorkHistoryItem() {
        if (PatchProxy.applyVoid(this, WorkHistoryItem.class, "1")) {
            return;
        }
        // message and deleteWorkList get non-null defaults; workList, task and taskWorks stay
        // null.
        this.message = "";
        this.deleteWorkList = new ArrayList<>();
        // Copy each work's special-effect caption onto the task.
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            // Each pass overwrites the task's caption, so the last work's caption is the one left.
            // Nothing is written when workList or task is null.
            for (ValmeDexWorkItem item : workList) {
                ValmeDexTaskRecord taskRecord = this.task;
                if (taskRecord != null) {
                    taskRecord.setSpecialEffectCaption(item.getSpecialEffectCaption());
                }
            }
        }
    }

    @Nullable
    public final ValmeDexWorkItem curWork() {
        // When the patch hook returns anything other than the PatchProxyResult sentinel, that
        // value is returned in place of running the body; the other hooked methods here follow the
        // same pattern.
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexWorkItem) apply;
        }
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            int index = this.curWorkIndex;
            // Out-of-range indexes yield null instead of throwing. With two works, index 1 returns
            // the second work, while 2 or -1 return null.
            if (index >= 0 && index < workList.size()) {
                return workList.get(this.curWorkIndex);
            }
            return null;
        }
        return null;
    }

    /**
     * Stops at the first work in success status; a null or empty workList gives false.
     */
    public final boolean haveSuccessItem() {
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            for (ValmeDexWorkItem item : workList) {
                if (item.isSuccessStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Delegates to the task record; without a task the item is never an AI effect.
     */
    public final boolean isAiEffect() {
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "11");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskRecord taskRecord = this.task;
        if (taskRecord != null) {
            return taskRecord.isAiEffect();
        }
        return false;
    }

    /**
     * True as soon as any work is audio; unlike the image and video checks, there is no fallback
     * to the task.
     */
    public final boolean isAudioType() {
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            for (ValmeDexWorkItem item : workList) {
                if (item.isAudio()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans every work without stopping early. If none is an image, task.isImage() decides, and
     * with no task the result is false. Example: works [video, image] give true; works [video]
     * with an image task give true; no works and no task give false.
     */
    public final boolean isImageType() {
        boolean found;
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();
            found = false;
            while (iterator.hasNext()) {
                if (iterator.next().isImage()) {
                    found = true;
                }
            }
        } else {
            found = false;
        }
        // Without an image work, fall back to the task's own type.
        return found ? found : this.task != null ? this.task.isImage() : found;
    }

    /**
     * Mirrors isImageType: any video work gives true. Otherwise found | task.isVideo() reduces to
     * the task's answer because found is false there, and a missing task gives false.
     */
    public final boolean isVideoType() {
        boolean found;
        Object apply = PatchProxy.apply(this, WorkHistoryItem.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ArrayList<ValmeDexWorkItem> workList = this.workList;
        if (workList != null) {
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();
            found = false;
            while (iterator.hasNext()) {
                if (iterator.next().isVideo()) {
                    found = true;
                }
            }
        } else {
            found = false;
        }
        return !found ? this.task != null ? found | this.task.isVideo() : found : found;
    }

    public final void setAdapterBindingPosition(int adapterBindingPosition) {
        this.adapterBindingPosition = adapterBindingPosition;
    }

    /**
     * The index is not range-checked here; curWork returns null for out-of-range values.
     */
    public final void setCurWorkIndex(int curWorkIndex) {
        this.curWorkIndex = curWorkIndex;
    }

    public final void setEtaTime(long etaTime) {
        this.etaTime = etaTime;
    }

    public final void setGenerateText(@Nullable String generateText) {
        this.generateText = generateText;
    }

    public final void setOriginEtaTime(long originEtaTime) {
        this.originEtaTime = originEtaTime;
    }

    public final void setOriginQueuingEtaTime(long originQueuingEtaTime) {
        this.originQueuingEtaTime = originQueuingEtaTime;
    }

    public final void setQueuingEtaTime(long queuingEtaTime) {
        this.queuingEtaTime = queuingEtaTime;
    }

    public final void setShrinkId(int shrinkId) {
        this.shrinkId = shrinkId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTask(@Nullable ValmeDexTaskRecord task) {
        this.task = task;
    }

    public final void setTaskWorks(@Nullable List<? extends Map<String, ? extends Object>> taskWorks) {
        this.taskWorks = taskWorks;
    }

    public final void setWorkList(@Nullable ArrayList<ValmeDexWorkItem> workList) {
        this.workList = workList;
    }

    public final void setDeleteWorkList(@NotNull ArrayList<ValmeDexWorkItem> deleteWorkList) {
        if (PatchProxy.applyVoidOneRefs(deleteWorkList, this, WorkHistoryItem.class, "3")) {
            return;
        }
        // Rejects null so the @NotNull list field stays non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteWorkList, "<set-?>");
        this.deleteWorkList = deleteWorkList;
    }

    public final void setMessage(@NotNull String message) {
        if (PatchProxy.applyVoidOneRefs(message, this, WorkHistoryItem.class, "2")) {
            return;
        }
        // Rejects null so message stays a non-null string.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    @Override
    public boolean isSame(@NotNull Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, WorkHistoryItem.class, "9");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "other");
        // Identity for list diffing: the other object must be a WorkHistoryItem, both items need a
        // task, and the task ids must be equal under ==. Without a task on either side the result
        // is false, even when an item is compared with itself.
        if (obj instanceof WorkHistoryItem) {
            WorkHistoryItem valmeDexWorkHistoryItem = (WorkHistoryItem) obj;
            if (valmeDexWorkHistoryItem.task != null && this.task != null) {
                ValmeDexTaskRecord taskRecord = valmeDexWorkHistoryItem.task;
                // These null checks repeat the test just made on the same fields.
                kotlin.jvm.internal.Intrinsics.checkNotNull(taskRecord);
                ValmeDexTaskRecord taskRecord2 = this.task;
                kotlin.jvm.internal.Intrinsics.checkNotNull(taskRecord2);
                return taskRecord.getId() == taskRecord2.getId();
            }
        }
        return false;
    }

    @Override
    public boolean isSameContent(@NotNull Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, WorkHistoryItem.class, "10");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "other");
        // Content equality looks only at the task records' status. Changes to message, ETA fields,
        // this item's own status or its works do not make two items differ.
        if (obj instanceof WorkHistoryItem) {
            WorkHistoryItem valmeDexWorkHistoryItem = (WorkHistoryItem) obj;
            if (valmeDexWorkHistoryItem.task != null && this.task != null) {
                ValmeDexTaskRecord taskRecord = valmeDexWorkHistoryItem.task;
                kotlin.jvm.internal.Intrinsics.checkNotNull(taskRecord);
                int status = taskRecord.getStatus();
                ValmeDexTaskRecord taskRecord2 = this.task;
                kotlin.jvm.internal.Intrinsics.checkNotNull(taskRecord2);
                return status == taskRecord2.getStatus();
            }
        }
        return false;
    }

    /**
     * Every entry reports view type 0.
     */
    @Override
    public int recycleViewType() {
        return 0;
    }

    /* compiled from: ValmeDexWorkHistoryItem.kt */
    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
