/*
 * Predicate in the preload pipeline that drops entries already stored. A DAO record with the same
 * name, a nonempty filepath and an equal md5 removes the entry from the download stream. If the
 * name map holds no value for that name, the stored record goes straight to handler.download.
 */
package hybrid.preload;

import util.StringUtils2;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import yoda.cache.PreloadFileDao;
import yoda.cache.PreloadFileItem;
import yoda.config.ConfigResult;

public final class PreloadFileFilter<T> implements Predicate<T> {
    public final PreloadHandler handler;

    public PreloadFileFilter(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean test(Object o) {
        ConfigResult.PreloadFileInfo preloadFileInfo = (ConfigResult.PreloadFileInfo) o;
        Intrinsics.checkNotNullParameter(preloadFileInfo, "preloadFileInfo");
        PreloadFileDao fileDao = this.handler.fileDao;
        String name = preloadFileInfo.mName;
        Intrinsics.checkNotNullExpressionValue(name, "preloadFileInfo.mName");
        PreloadFileItem byName = fileDao.getByName(name);
        // A stored file with the same md5 is not downloaded again.
        if (byName != null && !StringUtils2.isEmpty(byName.filepath) && StringUtils2.isEqual(byName.md5, preloadFileInfo.mMd5)) {
            CharSequence charSequence = (CharSequence) this.handler.getNameMap().get(preloadFileInfo.mName);
            // PreloadNameMapper runs earlier and stores an empty string for names it hasn't seen,
            // so an entry new to the map takes this branch.
            if (charSequence == null || charSequence.length() == 0) {
                this.handler.download(byName);
            }
            return false;
        }
        // A missing record, an empty filepath or a changed md5 lets the entry through to be
        // downloaded again.
        return true;
    }
}
