/*
 * Extracts the PagedList carried by a Response2, for use as an RxJava mapping function; one shared
 * INSTANCE serves all callers. When the patch proxy returns anything other than the
 * PatchProxyResult.class sentinel, that value is returned instead.
 */
package valmedex.recycle.decoration;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import paging.PagedList;

import response.Response2;

import io.reactivex.functions.Function;

/**
 * 将Response转换为其携带的PagedList
 *
 */
public final class ResponseMapper<T, R> implements Function {
    public static final ResponseMapper INSTANCE = new ResponseMapper<>();

    @Override
    public Object apply(Object t) {
        PagedList apply;
        Response2 response = (Response2) t;
        Object patchResult = PatchProxy.applyOneRefs(response, this, ResponseMapper.class, "1");
        if (patchResult != PatchProxyResult.class) {
            apply = (PagedList) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            apply = (PagedList) response.getData();
        }

        return apply;
    }
}
