/*
 * RxJava mapper that converts a FunctionResult into a BridgeResult for the JavaScript side,
 * copying the result code and message and keeping the FunctionResult itself as the data.
 */
package app.yoda.profiling;

import java.util.Objects;

import bridgeapi.BridgeResult;
import bridgefunction.FunctionResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper<T, R>
implements io.reactivex.functions.Function {
    public final ZenreVelPresenter bridgeManager;

    public ResultMapper(ZenreVelPresenter kwaiYodaBridgeManager) {
        this.bridgeManager = kwaiYodaBridgeManager;
    }

    @Override
    public final Object apply(Object object) {
        FunctionResult bridgeResult = (FunctionResult)object;
        Intrinsics.checkParameterIsNotNull(bridgeResult, "it");
        // The bridge manager is only checked for null here and is not otherwise used.
        Objects.requireNonNull(this.bridgeManager);
        BridgeResult jsResult = new BridgeResult();
        jsResult.result = bridgeResult.mResult;
        jsResult.message = bridgeResult.mMessage;
        // data holds a reference to the same FunctionResult object, so later changes to it show
        // through the BridgeResult.
        jsResult.data = bridgeResult;
        return jsResult;
    }
}
