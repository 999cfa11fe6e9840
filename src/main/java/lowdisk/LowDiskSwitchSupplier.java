package lowdisk;

import android.content.Context;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

import sharedprefs.SharedPrefsHelper;

/**
 * Opens the "low-disk" SharedPreferences used by {@link ConfigStorage}.
 */
public final class LowDiskSwitchSupplier implements Function0 {

    public static final LowDiskSwitchSupplier INSTANCE = new LowDiskSwitchSupplier();

    /**
     * Every ConfigStorage instance opens this same "low-disk" file.
     */
    @Override
    public final Object invoke() {
        ConfigStorage.Companion companion = ConfigStorage.Companion;
        return SharedPrefsHelper.getSharedPreferences(AppContextHolder.context, "low-disk", Context.MODE_PRIVATE);
    }
}
