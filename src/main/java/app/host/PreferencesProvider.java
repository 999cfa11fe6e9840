package app.host;

import android.content.SharedPreferences;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * 构建 SharedPreferences 实例。
 */
@Metadata
public interface PreferencesProvider {
    // 构建 SP 实例。
    @NotNull
    SharedPreferences getSharedPreferences(@NotNull String name, int mode);

    // 获取 SP Key。
    @NotNull
    List<String> getKeys(@NotNull SharedPreferences preferences);
}
