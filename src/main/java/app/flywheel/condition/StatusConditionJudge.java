/*
 * Judges a lifecycle trigger against the page states tracked by FlyWheelManager, walking the page
 * entries from the last one backward. With mStatus set, it needs a page whose path matches mPath
 * and whose state name matches, and it can then check front paths against the entries before that
 * page. With only mNegativeStatus set, it fails if any matching page is in a listed status. A
 * config with neither yields false.
 */
package app.flywheel.condition;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.flywheel.FlyWheelManager;
import app.flywheel.LifeCyclePathMatcher;
import app.flywheel2.FlywheelManager;

import flywheel.lifecycle.LifeCycleTriggerConfig;

import com.google.gson.JsonObject;

import session.ConditionSession;

import context.ConditionContext;

public final class StatusConditionJudge implements ConditionJudge<LifeCycleTriggerConfig> {
    @Override
    @Nullable
    public Boolean judgeJson(@NotNull ConditionSession session, @NotNull JsonObject jsonConfig,
                             @Nullable ConditionContext context) {
        LifeCycleTriggerConfig config = LifeCycleTriggerConfig.fromJson(jsonConfig);

        if (config == null) return null;
        return judgeConfig(session, config, context);
    }

    @Override
    public boolean judgeConfig(@NotNull ConditionSession session, @NotNull LifeCycleTriggerConfig config,
                               @Nullable ConditionContext context) {
        List<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>> allLifeCycleEntries = FlyWheelManager.getInstance().getPageStateEntries();
        // The cast assumes the entries come back as an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>> entryList =
                (ArrayList<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>>) allLifeCycleEntries;

        // Starting the iterator at size makes hasPrevious and previous walk from the last entry to
        // the first.
        ListIterator<Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2>> iterator =
                entryList.listIterator(entryList.size());

        if (!TextUtils.isEmpty(config.mStatus)) {
            boolean hasLastPage = false;

            while (iterator.hasPrevious()) {
                Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2> entry = iterator.previous();
                LifeCyclePathMatcher matcher = LifeCyclePathMatcher.instance;
                String path = entry.getKey().path;
                if (matcher.matchesPattern(path, config.mPath)){
                    String statusName = FlywheelManager.stateName(entry.getValue().state);
                    if (config.matchesStatus(statusName)){
                        hasLastPage = true;
                        break;
                    }
                }
            }

           // If no matching page is in a wanted status, the positive check fails.
           if (!hasLastPage) return false;

            List<String> mFrontPath = config.mFrontPath;
            if (mFrontPath != null) {
                LifeCyclePathMatcher matcher = LifeCyclePathMatcher.instance;
                // The iterator is shared: it now sits just before the matched entry, so front
                // paths are compared only against earlier entries.
                boolean matchAllFrontPaths = matcher.matchesAllFrontPaths(mFrontPath, iterator);
                return matchAllFrontPaths;
            }
            return true;
        }else if(!TextUtils.isEmpty(config.mNegativeStatus)){
            while (iterator.hasPrevious()){
                Map.Entry<FlyWheelManager.PageKey, FlyWheelManager.PageRecord2> entry = iterator.previous();
                LifeCyclePathMatcher matcher = LifeCyclePathMatcher.instance;
                String path = entry.getKey().path;
                if (matcher.matchesPattern(path, config.mPath)){
                    String statusName = FlywheelManager.stateName(entry.getValue().state);
                    boolean isContain = false;
                    if (!TextUtils.isEmpty(config.mNegativeStatus))
                         isContain = LifeCycleTriggerConfig.containsStatus(statusName, config.mNegativeStatus);
                    if (isContain) return false;
                }
            }
            // Reached when no matching page is in a negative status, including when there are no
            // pages at all.
            return true;
        }
        return false;
    }
}
