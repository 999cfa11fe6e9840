/*
 * Route interceptor that launches the request's intent, either directly from its context or, when
 * a result is wanted, from the Activity behind that context.
 */
package app.router;

import navigation.ActivityResultListener;
import navigation.RouteInterceptor;
import navigation.RouteRequest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 拦截器
 */
public class ActivityStarter implements RouteInterceptor {

    @Override
    public void intercept(RouteInterceptor.Chain chain) {
        RouteRequest request = chain.request();
        if (!request.forResult) {
            request.context.startActivity(request.intent);
            return;
        }

        // 从 Context 中查找所属的 Activity
        Context context = request.context;
        Activity activity = null;
        // Unwraps ContextWrapper layers until an Activity is found; a plain application context
        // yields null and leads to the exception below.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity == null) {
            throw new IllegalArgumentException(String.format("%s 中获取 Activity 失败，需要获取结果时，请传入正确的 Context!", request.context));
        }

        ActivityResultListener listener = request.resultListener;
        // The listener is delivered only through a Host activity; otherwise the result arrives
        // through the activity's usual onActivityResult path.
        if (listener != null && activity instanceof ActivityResultListener.Host) {
            ((ActivityResultListener.Host) activity).startActivityForResult(request.intent, request.requestCode, listener);
        } else {
            activity.startActivityForResult(request.intent, request.requestCode);
        }
    }
}
