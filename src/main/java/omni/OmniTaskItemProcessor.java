/*
 * Reshapes OmniItemData lists for display. splitIntoItems fans a video item out into one item per
 * work. buildDisplayList regroups a flat list by creation-day label, inserts day headers and
 * numbers runs of videos from the same task as one main video followed by sub videos. The static
 * currentItem decides which day's group goes without a header. Each method first asks PatchProxy
 * and returns its result whenever that result is not the PatchProxyResult.class sentinel.
 */
package omni;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.exception.AppContext;

import airesponse.OmniItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class OmniTaskItemProcessor {

    /**
     * Read by buildDisplayList. Null gives the empty label, which then matches the group of items
     * that have no task.
     */
    @Nullable
    public static OmniItemData currentItem;
    public static boolean enabled = true;
    @NotNull
    public static final OmniTaskItemProcessor INSTANCE = new OmniTaskItemProcessor();

    /**
     * A video item with three works yields three copies with video indices 0, 1 and 2 and types
     * MainVideo, SubVideo, SubVideo, each holding one work. A non-video item with works is
     * returned as the same instance. A null or empty work list yields one fresh copy filled by
     * update.
     */
    public final List<OmniItemData> splitIntoItems(OmniItemData wo) {
        Object proxyResult = PatchProxy.applyOneRefs(wo, this, OmniTaskItemProcessor.class, "8");
        if (proxyResult != PatchProxyResult.class) {
            return (List<OmniItemData>) proxyResult;
        }
        List<OmniItemData> result = new ArrayList();
        if ((wo.getWorkList() != null) && (!wo.getWorkList().isEmpty())) {
            if (wo.isVideoType()) {
                Iterator<ValmeDexWorkItem> iterator = wo.getWorkList().iterator();
                for (int i = 0; iterator.hasNext(); i++) {
                    ValmeDexWorkItem work = iterator.next();
                    OmniItemData data = new OmniItemData();
                    // Index, type and work list are set after update(wo), so these values override
                    // whatever update wrote.
                    data.update(wo);
                    data.setVideoIndex(i);
                    data.setLocalType(i == 0 ? KLOmniLocalType.MainVideo : KLOmniLocalType.SubVideo);
                    // Each copy gets a new single-element list holding only its own work.
                    data.setWorkList(CollectionsKt.arrayListOf(new ValmeDexWorkItem[]{work}));
                    result.add(data);
                }
            } else {
                result.add(wo);
            }
        } else if (wo.isVideoType()) {
            OmniItemData data = new OmniItemData();
            data.setVideoIndex(0);
            data.update(wo);
            result.add(data);
        } else {
            OmniItemData data = new OmniItemData();
            data.update(wo);
            result.add(data);
        }
        return result;
    }

    /**
     * Groups follow the first appearance of each label even when equal labels are not adjacent,
     * and items keep their input order inside a group.
     */
    @NotNull
    public final List<OmniItemData> buildDisplayList(@NotNull List<OmniItemData> list) {
        Object proxyResult = PatchProxy.applyOneRefs(list, this, OmniTaskItemProcessor.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (List<OmniItemData>) proxyResult;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        List<OmniItemData> result = new ArrayList();
        ValmeDexTaskRecord currentTask;
        Long currentCreateTime;
        if (currentItem != null && (currentTask = currentItem.getTask()) != null) {
            currentCreateTime = currentTask.getCreateTime();
        } else {
            currentCreateTime = null;
        }
        // Label of the current item's day; that group gets no Time header. With no current item or
        // task it is the empty string.
        String dateLabelToday = DateLabelFormatter.INSTANCE.formatTime(currentCreateTime, Long.valueOf(System.currentTimeMillis()));

        // Existing time headers are dropped; they are rebuilt per date group below
        List<OmniItemData> items = new ArrayList<>();
        for (OmniItemData it : list) {
            if (it.getLocalType() != KLOmniLocalType.Time) {
                items.add(it);
            }
        }

        Map<String, List<OmniItemData>> groups = new LinkedHashMap<>();
        for (OmniItemData it : items) {
            ValmeDexTaskRecord task = it.getTask();
            // Items with no task all get the empty-string key, so they share one group.
            String key = DateLabelFormatter.INSTANCE.formatTime(task != null ? Long.valueOf(task.getCreateTime()) : null, Long.valueOf(System.currentTimeMillis()));
            List<OmniItemData> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(it);
        }

        // True when every item lands in one group whose key is the string formatTime returns for
        // today; then no headers are added.
        boolean isBurst = groups.size() == 1 && groups.containsKey(AppContext.getString(2131846219));

        // Declared outside the group loop, so a task's run continues across groups while index
        // restarts at 0 each group: a run's first video in a new group becomes SubVideo with index
        // 1.
        Long taskId = null;
        for (Map.Entry<String, List<OmniItemData>> entry : groups.entrySet()) {
            OmniItemData first = CollectionsKt.firstOrNull(entry.getValue());
            // A group led by a guide header never gets a Time header.
            boolean isGuide = (first != null ? first.getLocalType() : null) == KLOmniLocalType.GuideHeader;

            if ((!isGuide) && (!Intrinsics.areEqual(dateLabelToday, entry.getKey())) && (!isBurst)) {
                OmniItemData timeItem = new OmniItemData();
                timeItem.setLocalType(KLOmniLocalType.Time);
                timeItem.setFormatTime(entry.getKey());
                result.add(timeItem);
            }

            int index = 0;

            for (OmniItemData source : entry.getValue()) {
                OmniItemData item;
                if ((source.isVideoType()) && (source.getLocalType() != KLOmniLocalType.GuideHeader)) {
                    // Video items are copied so each carries its own local type and index
                    item = JsonSerializer.gson.fromJson(JsonSerializer.gson.toJson(source), OmniItemData.class);

                    ValmeDexTaskRecord task = source.getTask();
                    // Videos of tasks 7, 7, 8 in a row become MainVideo 0, SubVideo 1, MainVideo
                    // 0; a task-less video always starts a new run.
                    if (task == null || !Intrinsics.areEqual(Long.valueOf(task.getId()), taskId)) {
                        item.setLocalType(KLOmniLocalType.MainVideo);
                        index = 0;
                    } else {
                        item.setLocalType(KLOmniLocalType.SubVideo);

                        index++;
                    }
                    item.setVideoIndex(index);
                    ValmeDexTaskRecord sourceTask = source.getTask();
                    taskId = sourceTask != null ? Long.valueOf(sourceTask.getId()) : null;
                } else {
                    item = source;
                }
                List<ValmeDexWorkItem> workList = item.getWorkList();
                if (workList != null) {
                    for (ValmeDexWorkItem work : workList) {
                        // Works lacking task info take it from the source item's task; for
                        // non-video items this changes the works of the input list itself.
                        if (work.getTaskInfo() == null) {
                            ValmeDexTaskRecord sourceTask = source.getTask();
                            work.setTaskInfo(sourceTask != null ? sourceTask.getTaskInfo() : null);
                        }
                    }
                }
                result.add(item);
            }
        }
        return result;
    }
}
