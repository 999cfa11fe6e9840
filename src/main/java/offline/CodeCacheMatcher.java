/*
 * Turns one package's match info into an Observable of per-file results, resolving the package's
 * code cache files first. It looks up a code cache map, either from the live cache list or from a
 * tag stored in preferences. Then it streams the package's content entries through ResourceFilter
 * and MimeTypePredicate in parallel rails. Each surviving entry is mapped by CodeCacheFunction,
 * which gets the map, the package directory and the error and tag holders. Rails are merged back
 * into one sequence before the result is wrapped as an Observable.
 */
package offline;

import app.velvara.schedulers.VelvaraSchedulers;
import app.utils.LogUtil2;
import app.yoda.codecache.YodaCodeCache;
import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.yoda.Yoda;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.parallel.ParallelFilter;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import mime.MimeTypeRegistry;
import yoda.offline.match.OfflinePackageMatchInfoDB;

public final class CodeCacheMatcher<T, R> implements Function {

    public final OfflineFileMatcher manager;

    /**
     * When false, no code cache lookup is made, codeCacheFiles stays null and only a warning is
     * logged.
     */
    public final boolean codeCacheEnabled;

    /**
     * When true, and there is neither a current registry tag nor a loaded core, the tag saved
     * under "code_cache_tag" picks the cache files.
     */
    public final boolean useStoredCacheTag;

    /**
     * Read by ResourceFilter: when true, entries whose key ends with ".css" are dropped from the
     * stream.
     */
    public final boolean filterCss;

    public final boolean responseOption;

    public final boolean extraResponseOption;

    /**
     * Runs once per package; any exception from the cache lookup is caught so the file stream is
     * still built, just with a null cache map and an error message.
     */
    public final Object apply(Object it) {
        OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = (OfflinePackageMatchInfoDB) it;
        Intrinsics.checkNotNullParameter(offlinePackageMatchInfoDB, "offlinePackage");
        File packageFile = OfflinePackageHandler.companion.getLegacyPackageDir(offlinePackageMatchInfoDB.hyId);
        Ref.ObjectRef<String> errorMsg = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> codeCacheTag = new Ref.ObjectRef<>();
        errorMsg.element = null;
        Map codeCacheFiles = null;
        codeCacheTag.element = null;
        try {
            if (this.codeCacheEnabled) {
                // The live list is used when a tag is already current, the core is loaded, or
                // stored tags are turned off; only when none of these hold is the saved tag read.
                if (MimeTypeRegistry.INSTANCE.getCurrentTag() != null || KwSdk.isCoreLoaded() || !this.useStoredCacheTag) {
                    codeCacheFiles = YodaCodeCache.INSTANCE.getCodeCacheList(offlinePackageMatchInfoDB.hyId, packageFile.getAbsolutePath(), offlinePackageMatchInfoDB.version);
                } else {
                    Yoda yoda = Yoda.get();
                    Intrinsics.checkNotNullExpressionValue(yoda, "Yoda.get()");
                    String codeCacheTag2 = yoda.getYodaStorage().preferenceStore.getPreferences().getString("code_cache_tag");
                    // An empty stored tag counts as no tag: codeCacheTag stays null and
                    // codeCacheFiles stays null, so entries are mapped without cache files.
                    String tag = codeCacheTag2.length() == 0 ? null : codeCacheTag2;
                    if (tag != null) {
                        codeCacheTag.element = tag;
                        YodaCodeCache yodaCodeCache = YodaCodeCache.INSTANCE;
                        String str = offlinePackageMatchInfoDB.hyId;
                        String absolutePath = packageFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "packageFile.absolutePath");
                        codeCacheFiles = yodaCodeCache.getCodeCacheFilesByTag(str, absolutePath, offlinePackageMatchInfoDB.version, tag);
                    }
                }
            } else {
                LogUtil2.logWarningTagged("YodaCodeCache", "getAllResponses: code cache is disabled");
            }
        } catch (Exception e) {
            errorMsg.element = "hy:" + offlinePackageMatchInfoDB.hyId + ", " + e.getMessage();
            LogUtil2.logInfoTagged("OfflineFileMatcher", "getAllResponses, getCodeCacheFiles, " + ((String) errorMsg.element));
        }
        // Streams every entry of the package content map; an empty map gives an empty Observable
        // that completes without items.
        Flowable flowableFromIterable = Flowable.fromIterable(offlinePackageMatchInfoDB.content.entrySet());
        ResourceFilter resourceFilter = new ResourceFilter(this);
        Objects.requireNonNull(flowableFromIterable);
        ObjectHelper.requireNonNull(resourceFilter, "predicate is null");
        // ResourceFilter runs before the split; parallel rails are then placed on the scheduler
        // that VelvaraSchedulers reports as its main thread scheduler.
        ParallelFlowable parallelFlowable = RxJavaPlugins.onAssembly(new FlowableFilter(flowableFromIterable, resourceFilter)).parallel().runOn(VelvaraSchedulers.provider.getMainThreadScheduler());
        MimeTypePredicate mimeTypePredicate = MimeTypePredicate.INSTANCE;
        Objects.requireNonNull(parallelFlowable);
        ObjectHelper.requireNonNull(mimeTypePredicate, "predicate");
        // MimeTypePredicate filters inside the rails, the map step builds each result, and
        // sequential() merges rails into one Flowable, so output order need not match content
        // order.
        Flowable flowableSequential = RxJavaPlugins.onAssembly(new ParallelFilter(parallelFlowable, mimeTypePredicate))
                .map(new CodeCacheFunction(this, offlinePackageMatchInfoDB, packageFile, codeCacheFiles, errorMsg, codeCacheTag)).sequential();
        Objects.requireNonNull(flowableSequential);
        return RxJavaPlugins.onAssembly(new ObservableFromPublisher(flowableSequential));
    }

    public CodeCacheMatcher(OfflineFileMatcher offlineFileMatcher, boolean codeCacheEnabled, boolean useStoredCacheTag, boolean filterCss, boolean responseOption, boolean extraResponseOption) {
        this.manager = offlineFileMatcher;
        this.codeCacheEnabled = codeCacheEnabled;
        this.useStoredCacheTag = useStoredCacheTag;
        this.filterCss = filterCss;
        this.responseOption = responseOption;
        this.extraResponseOption = extraResponseOption;
    }
}
