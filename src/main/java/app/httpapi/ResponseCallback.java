/*
 * Callback that HttpApi.request builds to turn a NetworkResponse into a call to exactly one of the
 * caller's callbacks. A JSON response with a non-null value is logged with the request path and
 * then passed to onSuccess. Any other outcome calls onError.
 */
package app.httpapi;

import app.feed.network.KMPHttpRequest;
import app.feed.network.NetworkResponse;

import app.imageurl.AppLog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseCallback extends Lambda implements Function1 {
    public final Function0 onError;
    public final KMPHttpRequest requestParam;
    public final Function1 onSuccess;

    public ResponseCallback(Function0 onError, KMPHttpRequest requestParam, Function1 onSuccess) {
        super(1);
        this.onError = onError;
        this.requestParam = requestParam;
        this.onSuccess = onSuccess;
    }

    public final void invoke(NetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response instanceof NetworkResponse.JsonResponse) {
            Object value = ((NetworkResponse.JsonResponse) response).platformResponse.value;
            // unit stays null unless onSuccess actually ran. So a null value, or a null onSuccess
            // with a valid value, both end in onError.
            Unit unit = null;
            if (value != null) {
                KMPHttpRequest request = requestParam;
                Function1 success = onSuccess;
                AppLog.INSTANCE.log("path:" + request.getPath() + "- result:" + value);
                if (success != null) {
                    success.invoke(value);
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                HttpApi httpApi = HttpApi.INSTANCE;
                onError.invoke();
            }
        } else {
            // Any response that is not JSON is logged in full and treated as an error.
            AppLog.INSTANCE.log("invalid data " + response);
            onError.invoke();
        }
    }

    @Override
    public Object invoke(Object o) {
        // Generic Function1 entry point. It casts to NetworkResponse, so any other argument type
        // throws ClassCastException.
        invoke((NetworkResponse) o);
        return Unit.INSTANCE;
    }
}
