package album.wrapper.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import album2.PreferencesAccessor;

import prefs.PrefsJsonHelper;

import sharedprefs.SharedPrefsHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements PreferencesAccessor by handing both calls to helper classes rather than using the
 * passed SharedPreferences or Context directly.
 */
public final class SharedPreferencesAccessor implements PreferencesAccessor {

    /**
     * 获取 SharedPreferences 对应的 Key Set
     *
     * @param sp 一个 SharedPreferences 实例对象
     * @return key Set
     */
    @Override
    @NotNull
    public Set<String> getAllKeys(@NotNull SharedPreferences sp) {
        Intrinsics.checkNotNullParameter(sp, "sp");
        // The key set comes from SharedPrefsHelper, not from sp.getAll().
        Set<String> keySet = SharedPrefsHelper.getKeySet(sp);
        Intrinsics.checkNotNullExpressionValue(keySet, "getKeySet(...)");
        return keySet;
    }

    /**
     * 打开指定 mode 和 name 的 SharePreferences
     *
     * @param context 上下文环境
     * @param name    SharedPreferences name
     * @param mode    SharedPreferences mode
     * @return SharedPreferences 对象
     */
    @Override
    @NotNull
    public SharedPreferences openPreferences(@NotNull Context context, @NotNull String name, int mode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        // The context is only checked and never used. The file is resolved by name and mode alone,
        // and the cast throws ClassCastException if the helper returns another type.
        Object obj = PrefsJsonHelper.get(name, mode);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (SharedPreferences) obj;
    }
}
