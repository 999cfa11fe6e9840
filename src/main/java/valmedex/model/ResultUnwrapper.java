/*
 * RxJava mapping function that takes a ResponseWrapper and returns the body it holds, cast to
 * ProfileResponse. One shared instance holds no state.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import api.ResponseWrapper;
import response.Response2;

public final class ResultUnwrapper<T, R> implements io.reactivex.functions.Function {

    public static final ResultUnwrapper instance = new ResultUnwrapper<>();

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not a ResponseWrapper.
        Response2 response = (ResponseWrapper) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(response, this, ResultUnwrapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfileResponse) applyOneRefs;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
        // The body is cast, not converted, so a body of another type throws ClassCastException
        // here.
        return (ProfileResponse) response.body();
    }
}
