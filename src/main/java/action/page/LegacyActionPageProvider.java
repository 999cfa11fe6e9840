/*
 * Legacy variant of the action page provider contract, using legacy filter, config and item types
 * and building a concrete ActionPage proto; unlike the generic contract it has no URL path hook.
 */
package action.page;

import java.util.List;
import java.util.Map;

import config.LegacyActionConfig;
import item.LegacyActionItem;
import legacy.LegacyActionFilter;
import proto.ActionPageProto;

public interface LegacyActionPageProvider {
    @androidx.annotation.NonNull
    List<LegacyActionFilter> actionFilters();

    @androidx.annotation.NonNull
    Map<String, LegacyActionConfig> availableActionConfig();

    ActionPageProto.ActionPage buildRealActionPage(List<LegacyActionItem> realPhotos);

    default boolean disableSourceFilter() {
        return false;
    }

    int maxActions();

    String subBiz();
}
