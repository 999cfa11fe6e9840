/*
 * Immutable value that pairs a context description with a map of named ModuleData, with equals,
 * hashCode and toString built from both fields.
 */
package gotham;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ContextDebugInfo {
    @NotNull
    public final String contextDes;
    @NotNull
    public final Map<String, ModuleData> moduleData;

    public ContextDebugInfo(@NotNull String contextDes, @NotNull Map<String, ModuleData> moduleData) {
        // Both arguments are checked here, so instances built through this constructor hold
        // non-null fields.
        Intrinsics.checkNotNullParameter(contextDes, "contextDes");
        Intrinsics.checkNotNullParameter(moduleData, "moduleData");
        this.contextDes = contextDes;
        this.moduleData = moduleData;
    }
    @NotNull
    public final Map<String, ModuleData> getModuleData() {
        return moduleData;
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ContextDebugInfo) {
                ContextDebugInfo that = (ContextDebugInfo)other;
                // areEqual is null-safe, and the maps are compared with Map equality, so two maps
                // with the same entries match regardless of their implementation class.
                if (Intrinsics.areEqual(this.contextDes, that.contextDes) && Intrinsics.areEqual(this.moduleData, that.moduleData)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    @Override
    public int hashCode() {
        String des = this.contextDes;
        int dataHash = 0;
        int desHash;
        if (des != null) {
            desHash = des.hashCode();
        }else{
            desHash = 0;
        }

        Map<String, ModuleData> data = this.moduleData;
        if (data != null) {
            dataHash = data.hashCode();
        }

        // The hash is desHash * 31 + dataHash, e.g. 2 and 5 give 67; overflow wraps as in ordinary
        // int arithmetic.
        return desHash * 31 + dataHash;
    }
    @NotNull
    @Override
    public String toString() {
        return "ContextDebugInfo(contextDes=" + this.contextDes + ", moduleData=" + this.moduleData + ")";
    }
}
