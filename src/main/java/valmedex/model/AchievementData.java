/*
 * Serializable Gson model holding a two-level map from string keys to UserAchievements. It
 * defaults to an empty LinkedHashMap, so after normal construction the field is non-null and keeps
 * insertion order.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AchievementData implements Serializable {
    /**
     * Fixed stream id; changing it makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 987654321987654321L;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName(value = "achievementMap")
    @NotNull
    public Map<String, Map<String, UserAchievements>> achievementMap;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public AchievementData() {
        // When PatchProxy.applyVoid returns true, the constructor exits early and no map is
        // assigned.
        if (PatchProxy.applyVoid(this, AchievementData.class, "1")) {
            return;
        }
        this.achievementMap = new LinkedHashMap<>();
    }

    @NotNull
    public final Map<String, Map<String, UserAchievements>> getAchievementMap() {
        return this.achievementMap;
    }
}
