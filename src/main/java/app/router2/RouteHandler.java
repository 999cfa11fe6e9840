/*
 * Interface for a route handler that reports its route, path and name. By default it accepts every
 * Uri and does nothing on navigation.
 */
package app.router2;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 路由处理器。
 */
public interface RouteHandler {

    /**
     * 返回当前 Handler 绑定的路由标识。
     */
    @NonNull
    String getRoute();

    String getPath();
    @NonNull
    String getName();

    /**
     * The default returns true, so the handler accepts any Uri unless this is overridden.
     */
    default boolean shouldHandleUri(@NonNull Uri uri, Map<String, Object> extras) {
        return true;
    }

    default void onNavigate(Activity context, Map<String, String> params, Map<String, Object> extras) {
    }
}
