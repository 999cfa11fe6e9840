/*
 * Wraps, as a Kotlin function, a read of every matchInfoDao row from the storage's database;
 * invoke returns the DAO's list directly and catches nothing, so a failing query reaches whoever
 * calls invoke.
 */
package app.yoda.storage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import yoda.offline.match.OfflinePackageMatchInfoDB;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LoadHyItemsTask extends Lambda<List<? extends OfflinePackageMatchInfoDB>> implements Function0<List<? extends OfflinePackageMatchInfoDB>> {
    @NotNull
    public final YodaStorageImpl storage;

    public LoadHyItemsTask(YodaStorageImpl yodaStorageImpl) {
        super(0);
        this.storage = yodaStorageImpl;
    }

    @Override
    @NotNull
    public final List<OfflinePackageMatchInfoDB> invoke() {
        return this.storage.getDatabase().matchInfoDao().getAll();
    }
}
