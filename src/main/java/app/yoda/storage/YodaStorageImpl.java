/*
 * Implements YodaStorage over a DatabaseStore by wrapping each read or write in a small inner
 * Function0 and passing it to runSafely. The inner classes are non-static, so each one reaches the
 * DAOs through the enclosing instance's getDatabase at the moment it runs. runSafely turns any
 * Exception into a logged and reported error plus a null result; the read methods replace that
 * null with an empty list and the write methods discard it, so a DAO failure never escapes these
 * public methods. App info rows go through appInfoDao, hy info rows through hyInfoDao, and
 * deletion marks through matchInfoDao.
 */
package app.yoda.storage;

import db.DatabaseStore;
import hotupdate.ErrorInfo2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.utils.LogUtil2;
import memory.MemoryStore;
import model.AppInfo;
import model.HyInfo;
import offline.YodaStorage;
import report.OfflineReporter;
import app.switchconfig.SwitchHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YodaStorageImpl extends YodaStorage {

    @NotNull
    public final MemoryStore cache = new MemoryStore();

    /**
     * Log tag runSafely uses when it logs a DAO failure.
     */
    @NotNull
    public final String tag = "YodaStorage";

    /**
     * Not final, and every action reads it through getDatabase when it is invoked rather than
     * capturing it at construction.
     */
    @NotNull
    public DatabaseStore database = new DatabaseStore();

    public final class GetAppInfosAction extends Lambda<List<AppInfo>> implements Function0<List<AppInfo>> {
        public GetAppInfosAction() {
            super(0);
        }

        @Override
        @NotNull
        public final List<AppInfo> invoke() {
            return YodaStorageImpl.this.getDatabase().appInfoDao().getAll();
        }
    }

    public final class GetHyInfosAction extends Lambda<List<HyInfo>> implements Function0<List<HyInfo>> {
        public GetHyInfosAction() {
            super(0);
        }

        @Override
        @NotNull
        public final List<HyInfo> invoke() {
            return YodaStorageImpl.this.getDatabase().hyInfoDao().getAll();
        }
    }

    @NotNull
    public final DatabaseStore getDatabase() {
        return this.database;
    }

    /**
     * Runs task on the caller's thread and returns its result, or null if it throws any Exception;
     * the exception is logged under tag and reported to OfflineReporter as a "dao" error carrying
     * its message. Throwables that are not Exceptions, such as OutOfMemoryError, are not caught.
     * For Unit actions the result is Unit.INSTANCE on success and null on failure, and the callers
     * here ignore it.
     */
    public final <T> T runSafely(Function0<? extends T> task) {
        try {
            return task.invoke();
        } catch (Exception e) {
            LogUtil2.logErrorWithThrowable(this.tag, e);
            OfflineReporter.INSTANCE.report(new ErrorInfo2("dao", "", e.getMessage()));
            return null;
        }
    }

    @Override
    @NotNull
    public List<AppInfo> getAppInfos() {
        GetAppInfosAction action = new GetAppInfosAction();
        List<AppInfo> list = (List) runSafely(action);
        // Example: if appInfoDao().getAll() throws, runSafely returns null and the caller gets
        // Kotlin's shared read-only empty list instead of an exception.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    @Override
    @NotNull
    public List<HyInfo> getHyInfos() {
        GetHyInfosAction action = new GetHyInfosAction();
        List<HyInfo> list = (List) runSafely(action);
        // Same null-to-empty mapping as getAppInfos, for hyInfoDao rows.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final class ClearAppInfosAction extends Lambda implements Function0 {
        public ClearAppInfosAction() {
            super(0);
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().appInfoDao().deleteAll();
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void clearAppInfos() {
        // Clears appInfoDao rows; runSafely logs and reports a failure and otherwise swallows it,
        // so the caller cannot tell whether the delete happened.
        ClearAppInfosAction action = new ClearAppInfosAction();
        runSafely(action);
    }

    public final class ClearHyInfosAction extends Lambda implements Function0 {
        public ClearHyInfosAction() {
            super(0);
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().hyInfoDao().deleteAll();
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void clearHyInfos() {
        // Clears hyInfoDao rows, with failures swallowed the same way as in clearAppInfos.
        ClearHyInfosAction action = new ClearHyInfosAction();
        runSafely(action);
    }

    /**
     * Removes hyInfoDao rows that match an md5 string captured at construction.
     */
    public final class DeleteByMd5Action extends Lambda implements Function0 {
        public final String md5;

        public DeleteByMd5Action(String md5) {
            super(0);
            this.md5 = md5;
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().hyInfoDao().deleteByMd5(this.md5);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void deleteByMd5(@NotNull String md5) {
        DeleteByMd5Action action = new DeleteByMd5Action(md5);
        runSafely(action);
    }

    @Override
    public void insertAppInfos(@NotNull List<AppInfo> infoList) {
        // The list goes unchanged to appInfoDao().insertAll when the action runs inside this call.
        InsertAppInfosAction action = new InsertAppInfosAction(infoList);
        runSafely(action);
    }

    public final class InsertAppInfosAction extends Lambda implements Function0 {
        public final List infoList;

        public InsertAppInfosAction(List list) {
            super(0);
            this.infoList = list;
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().appInfoDao().insertAll(this.infoList);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    public final class InsertHyInfoAction extends Lambda implements Function0 {
        public final HyInfo info;

        public InsertHyInfoAction(HyInfo hyInfo) {
            super(0);
            this.info = hyInfo;
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().hyInfoDao().insert(this.info);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    public final class InsertHyInfosAction extends Lambda implements Function0 {
        public final List infoList;

        public InsertHyInfosAction(List list) {
            super(0);
            this.infoList = list;
        }

        public final void execute() {
            YodaStorageImpl.this.getDatabase().hyInfoDao().insertAll(this.infoList);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void insertHyInfos(@NotNull List<HyInfo> infoList) {
        InsertHyInfosAction action = new InsertHyInfosAction(infoList);
        runSafely(action);
    }

    /**
     * Marks the matchInfoDao rows for a list of hyIds with a delCode, which may be null, instead
     * of removing them; when the switch config enables delete time, the same update also stores
     * System.currentTimeMillis() taken when execute runs.
     */
    public final class DeleteHyInfosAction extends Lambda implements Function0 {
        public final String delCode;
        public final List hyIds;

        public DeleteHyInfosAction(List list, String delCode) {
            super(0);
            this.hyIds = list;
            this.delCode = delCode;
        }

        public final void execute() {
            if (SwitchHelper.INSTANCE.getSwitchConfig().isDeleteTimeEnabled()) {
                YodaStorageImpl.this.getDatabase().matchInfoDao().updateDelCodeAndTimeByIds(this.hyIds, this.delCode, System.currentTimeMillis());
            } else {
                YodaStorageImpl.this.getDatabase().matchInfoDao().updateDelCodeByIds(this.hyIds, this.delCode);
            }
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void insertHyInfo(@NotNull HyInfo info) {
        // Inserts one row through hyInfoDao; insertHyInfos does the same for a whole list through
        // insertAll.
        InsertHyInfoAction action = new InsertHyInfoAction(info);
        runSafely(action);
    }

    /**
     * The ids and the nullable delCode go to DeleteHyInfosAction, and runSafely swallows a failure
     * just as it does for the other writes.
     */
    public final void deleteHyInfos(@NotNull List<String> hyIds, @Nullable String delCode) {
        DeleteHyInfosAction action = new DeleteHyInfosAction(hyIds, delCode);
        runSafely(action);
    }
}
