/*
 * Parses a JSON string into a LaunchModel, returning null instead of throwing when parsing fails.
 */
package app.utils;

import com.kwai.yoda.model.LaunchModel;

import org.jetbrains.annotations.Nullable;

public final class LaunchModelParser {

    @Nullable
    public final LaunchModel parseLaunchModel(@Nullable String value) {
        try {
            return GsonUtil2.fromJson(value, LaunchModel.class);
        } catch (Throwable t) {
            return null;
        }
    }

}
