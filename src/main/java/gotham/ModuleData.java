/*
 * Named debug data that renders itself to a non-null JSON value and may throw JSONException.
 */
package gotham;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * 描述：调试数据
 *
 */
@Metadata
public interface ModuleData {
    @NotNull
    Object toJson() throws JSONException;

    @NotNull
    String getName();
}
