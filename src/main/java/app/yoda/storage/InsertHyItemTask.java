/*
 * Wraps, as a Kotlin no-argument function, an insert of one OfflinePackageMatchInfoDB item through
 * the storage database's matchInfoDao; the item is kept by reference until invoke runs execute and
 * returns Unit.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import yoda.offline.match.OfflinePackageMatchInfoDB;

public final class InsertHyItemTask extends Lambda implements Function0 {
    public final OfflinePackageMatchInfoDB item;
    public final YodaStorageImpl storage;

    public InsertHyItemTask(YodaStorageImpl yodaStorageImpl, OfflinePackageMatchInfoDB offlinePackageMatchInfoDB) {
        super(0);
        this.storage = yodaStorageImpl;
        this.item = offlinePackageMatchInfoDB;
    }

    public final void execute() {
        this.storage.getDatabase().matchInfoDao().insert(this.item);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
