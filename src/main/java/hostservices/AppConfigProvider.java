/*
 * Global slots for the host's AppConfig and UserInfoProvider, both null until something assigns
 * them, plus a shared Json instance built from the default one with JsonConfigurer's settings.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import userinfo.UserInfoProvider;

public final class AppConfigProvider {
    @Nullable
    public static UserInfoProvider userInfoProvider;
    @NotNull
    public static final kotlinx.serialization.json.Json jsonConfig = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurer.INSTANCE);
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final AppConfigProvider INSTANCE = new AppConfigProvider();
    @Nullable
    public static AppConfig appConfig;

    @Nullable
    public final AppConfig getAppConfig() {
        return appConfig;
    }
}
