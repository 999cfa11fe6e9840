/*
 * Declares a lookup that maps a possibly null name, within a task, to a possibly null result.
 */
package quanotro;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NameResolver {
    @Nullable
    String resolve(@Nullable String name, @NotNull ValmeDexTaskInfo valmeDexTaskInfo);
}
