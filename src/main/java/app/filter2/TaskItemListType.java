/*
 * Gives Gson the generic list type needed to parse task-item configs.
 */
package app.filter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TaskItemListType extends TypeToken<List<? extends FilterTaskItemConfig>> {
}
