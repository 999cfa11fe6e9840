/*
 * Generic contract for building an action page: an implementation supplies item filters, action
 * configs keyed by string, an action cap and a subBiz string, and turns a list of items into a
 * protobuf nano message.
 */
package action.page;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;

import app.filter.ItemFilter;
import config.BaseActionConfig;
import item.ActionItem;

public interface ActionPageProvider<T extends ActionItem> {
    @NonNull
    List<ItemFilter> actionFilters();

    @NonNull
    Map<String, BaseActionConfig> availableActionConfig();

    MessageNano buildRealActionPage(List<T> configData);

    default boolean disableSourceFilter() {
        return false;
    }

    /**
     * Defaults to null rather than an empty list, so callers must check for null.
     */
    default List<String> getUrlPaths() {
        return null;
    }

    int maxActions();

    String subBiz();
}
