/*
 * Turns a bundle-list response into one bundle info tagged "NETWORK", using only the first bundle.
 * An empty list throws a RESPONSE_ERROR carrying the response's downloadTask as the raw response.
 * In updateBundleFromNetwork that error triggers the local fallback like any other failure.
 */
package app.bundle2;

import obvilio.ObviLioInfo;
import kotlin.collections.CollectionsKt;
import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;
import io.reactivex.functions.Function;
import bundle.config.BundleListResult;

public final class NetworkBundleMapper<T, R> implements Function<BundleListResult, ObviLioInfo> {
    public static final NetworkBundleMapper INSTANCE = new NetworkBundleMapper<>();

    @Override
    public ObviLioInfo apply(BundleListResult bundleListResult) {
        if (bundleListResult.getBundles().isEmpty()) {
            KxbException kxbException = new KxbException(KxbExceptionCode.RESPONSE_ERROR, "request success but empty", null, 4, null);
            kxbException.setRawResponse(bundleListResult.downloadTask);
            throw kxbException;
        }
        return ObviLioInfo.FACTORY.create(CollectionsKt.first(bundleListResult.getBundles()), "NETWORK");
    }
}
