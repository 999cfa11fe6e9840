/*
 * Chooses, per call, between two message-list data sources: the primary one (v1) and the manager
 * (v2). The choice follows a switchType read once from the config's workerCount when the helper is
 * built. Values 1 and 3 run both sources while holding this helper's monitor, v1 then v2 or v2
 * then v1, and runWithCompare then snapshots both sides and hands them to a DataSourceTask on
 * TaskExecutor. Value 2 runs only v2, and any other value, including 0 when no config is loaded,
 * runs only v1. findMismatch describes the first difference between two message lists.
 */
package com.kwai.imsdk.internal;

import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.msg.KwaiMessage;

import config.ImConfigManager;
import executor.TaskExecutor;
import app.im.ImConfig;
import logging.Logger;
import model.MsgPlaceHolder;
import source.DataSourceTask;
import app.message.source.MessageDataSourceManager;
import source.PrimaryMessageDataSource;
import util.MessageComparator;

import java.util.List;

/**
 * 消息列表数据源帮助类，通过WorkerCount控制采用v1策略，还是v2策略
 */
public class DataSourceHelper {

    public final PrimaryMessageDataSource primarySource;      // v1
    public final MessageDataSourceManager secondarySource;     // v2
    public final int targetType;
    public final String targetId;

    /**
     * The value is fixed for the helper's lifetime, so a later config change does not affect an
     * existing helper.
     */
    public final int switchType;

    public DataSourceHelper(PrimaryMessageDataSource primarySource,
                     MessageDataSourceManager secondarySource,
                     int targetType,
                     String targetId) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.targetType = targetType;
        this.targetId = targetId;
        ImConfig imConfig = ImConfigManager.getInstance().imConfig;
        // A null imConfig yields 0, which falls to the default branch of every switch below,
        // meaning v1 only.
        this.switchType = imConfig != null ? imConfig.workerCount : 0;
        Logger.info("DataSourceHelper", "targetType=" + targetType + ", targetId=" + targetId + ", switchType=" + switchType);
    }


    /**
     * Only the first-run source's value is returned. In modes 1 and 3 the other supplier runs only
     * for its side effects and its result is discarded; for example, with switchType 3 the caller
     * gets v2Action's result.
     */
    public <T> T selectByType(Supplier<T> v1Action, Supplier<T> v2Action) {
        T res;
        switch (switchType) {
            case 1: {   // v1, then v2
                // Holding the monitor stops the paired calls of one operation from interleaving
                // with another paired operation on this helper; the single-source modes take no
                // lock.
                synchronized (this) {
                    res = v1Action.get();
                    v2Action.get();
                }
            }
            break;
            case 2: { // v2
                res = v2Action.get();
            }
            break;
            case 3: { // v2, then v1
                synchronized (this) {
                    res = v2Action.get();
                    v1Action.get();
                }
            }
            break;
            default: { // v1
                res = v1Action.get();
            }
        }
        return res;
    }

    /**
     * Uses the same mode dispatch as selectByType, for actions that produce no result.
     */
    public void runByType(Runnable v1Action, Runnable v2Action) {
        switch (switchType) {
            case 1: {   // v1, then v2
                synchronized (this) {
                    v1Action.run();
                    v2Action.run();
                }
            }
            break;
            case 2: { // v2
                v2Action.run();
            }
            break;
            case 3: { // v2, then v1
                synchronized (this) {
                    v2Action.run();
                    v1Action.run();
                }
            }
            break;
            default: { // v1
                v1Action.run();
            }
        }
    }

    public void runWithCompare(Runnable v1Action, Runnable v2Action,
                               String methodAction, Object argument) {
        switch (switchType) {
            case 1: {   // v1, then v2, then compare
                synchronized (this) {
                    v1Action.run();
                    v2Action.run();
                    // The compare step runs inside the lock after both sources have applied the
                    // operation, so the snapshots reflect the same step on both sides.
                    compareAsync(methodAction, argument);
                }
            }
            break;
            case 2: { // v2
                v2Action.run();
            }
            break;
            case 3: { // v2, then v1, then compare
                synchronized (this) {
                    v2Action.run();
                    v1Action.run();
                    compareAsync(methodAction, argument);
                }
            }
            break;
            default: { // v1
                v1Action.run();
            }
        }
    }

    /**
     * The lists, placeholders and seq ranges are read on the calling thread; only DataSourceTask
     * runs on the executor. Each range joins the two getConsecutiveSeq results with a dash, so 10
     * and 25 give "10-25".
     */
    public final void compareAsync(String action, Object args) {
        List<KwaiMessage> originalList = primarySource.getAllMessages();
        List<KwaiMessage> currentList = secondarySource.getVisibleMessages();
        MsgPlaceHolder placeHolder = primarySource.getPlaceholder();
        MsgPlaceHolder currentPosition = secondarySource.getPlaceholder();
        String originalRange = primarySource.getConsecutiveSeq(true) + "-" + primarySource.getConsecutiveSeq(false);
        String currentRange = secondarySource.getConsecutiveSeq(true) + "-" + secondarySource.getConsecutiveSeq(false);
        TaskExecutor.execute(new DataSourceTask(this,
                originalList,
                currentList,
                placeHolder,
                currentPosition,
                originalRange,
                currentRange,
                action,
                args)
        );
    }

    /**
     * Returns null when the lists match or when the comparison throws, and otherwise a description
     * of the first difference. Sizes are checked before any element, so lists of 3 and 4 items
     * give "v1=3, v2=4". Lists of equal size are compared index by index with
     * MessageComparator.EQUALIZER.
     */
    public final String findMismatch(@androidx.annotation.NonNull List<KwaiMessage> lhs, @androidx.annotation.NonNull List<KwaiMessage> rhs, String action) {
        try {
            if (lhs.size() != rhs.size()) {
                String desc = "v1=" + lhs.size() + ", v2=" + rhs.size();
                Logger.info("DataSourceHelper", action + " list size not equal " + desc);
                return desc;
            }
            for (int i = 0, size = lhs.size(); i < size; i++) {
                KwaiMessage left = lhs.get(i);
                KwaiMessage right = rhs.get(i);
                if (!MessageComparator.EQUALIZER.equals(left, right)) {
                    String desc = "v1=" + left + ", v2=" + right;
                    Logger.info("DataSourceHelper", action + " list element not equal " + desc);
                    return desc;
                }
            }

        } catch (Throwable e) {
            // Any Throwable is logged and swallowed, so to the caller a failed comparison looks
            // the same as a match.
            Logger.error("DataSourceHelper", "match fail:", e);
        }
        return null;
    }
}
