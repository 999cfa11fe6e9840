package app.httpapi;

import app.feed.network.KMPHttpRequest;
import app.feed.network.NetworkResponse;

import app.imageurl.AppLog;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Routes one network response to exactly one of onSuccess or onError, unless onSuccess itself
 * throws.
 */
public final class ResponseCallback extends n0_2 implements l_2 {
    public final a_2 onError;
    public final KMPHttpRequest requestParam;
    public final l_2 onSuccess;

    public ResponseCallback(a_2 onError, KMPHttpRequest requestParam, l_2 onSuccess) {
        super(1);
        this.onError = onError;
        this.requestParam = requestParam;
        this.onSuccess = onSuccess;
    }

    public final void invoke(NetworkResponse response) {
        l0_2.p(response, "response");
        if (response instanceof NetworkResponse.JsonResponse) {
            Object value = ((NetworkResponse.JsonResponse) response).platformResponse.value;
            b2_2 unit = null;
            // A null value and a missing onSuccess both count as failure and end in onError.
            if (value != null) {
                KMPHttpRequest request = requestParam;
                l_2 success = onSuccess;
                AppLog.INSTANCE.log("path:" + request.getPath() + "- result:" + value);
                if (success != null) {
                    success.invoke(value);
                    unit = b2_2.a;
                }
            }
            if (unit == null) {
                HttpApi httpApi = HttpApi.INSTANCE;
                onError.invoke();
            }
        } else {
            // Any response that is not a JSON response is treated as invalid data.
            AppLog.INSTANCE.log("invalid data " + response);
            onError.invoke();
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((NetworkResponse) o);
        return b2_2.a;
    }
}
