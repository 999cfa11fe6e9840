/*
 * Holds one static RootUriHandler, a KwaiRootHandler set when the class loads, and sends every
 * RouteRequest through it. route reports RouteError 407 to the callback when the handler is null;
 * otherwise it stores the callback on the request under the CompleteListener field and hands the
 * request to the handler.
 */
package app.router3;

import androidx.annotation.NonNull;

import com.kwai.framework.router.krouter.KwaiRootHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;

import errors.RouteError;
import route.RouteRequest;

/**
 * 路由转发分发器；全局只有一个；
 */
public class KrouterDispatcher {
    // 根处理器，调用 setRootHandler 可以替换
    public static RootUriHandler rootHandler;

    static {
        KrouterDispatcher.setRootHandler(new KwaiRootHandler());
    }

    /**
     * 设置默认的 RootHandler
     *
     * @param handler 处理器
     */
    public static void setRootHandler(RootUriHandler handler) {
        rootHandler = handler;
    }

    public static void route(@NonNull RouteRequest request, RouteErrorListener errorCallback) {
        // Null only after setRootHandler(null); the request is then dropped, and with no callback
        // nothing is reported.
        if (rootHandler == null) {
            if (null != errorCallback) {
                // 没有根处理器时的错误码
                errorCallback.onError(new RouteError(407));
            }
            return;
        }

        if (errorCallback != null) {
            request.putField("com.kwai.platform.krouter.CompleteListener", errorCallback);
        }
        rootHandler.handle(request);
    }

}
