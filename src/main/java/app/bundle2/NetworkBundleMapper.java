package app.bundle2;

import obvilio.ObviLioInfo;
import ci2.e0_2;
import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;
import ph2.o_2;
import bundle.config.BundleListResult;

public final class NetworkBundleMapper<T, R> implements o_2<BundleListResult, ObviLioInfo> {
    public static final NetworkBundleMapper INSTANCE = new NetworkBundleMapper<>();

    @Override
    public ObviLioInfo apply(BundleListResult bundleListResult) {
        // An empty bundle list is an error even when the request succeeded. The raw response is
        // kept on the exception so the cause can still be inspected.
        if (bundleListResult.getBundles().isEmpty()) {
            KxbException kxbException = new KxbException(KxbExceptionCode.RESPONSE_ERROR, "request success but empty", null, 4, null);
            kxbException.setRawResponse(bundleListResult.rawResponse);
            throw kxbException;
        }
        // Only one entry of the list becomes the result, tagged NETWORK. Any other entries are not
        // used.
        return ObviLioInfo.FACTORY.fromEntry(e0_2.y2(bundleListResult.getBundles()), "NETWORK");
    }
}
