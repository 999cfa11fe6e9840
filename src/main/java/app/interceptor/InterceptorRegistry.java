/*
 * Keeps two concurrent maps from a class name to the OkHttp interceptors and the response adapters
 * registered for it; both lookups return a list, never null.
 */
package app.interceptor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;

public class InterceptorRegistry {

    public static final Map<String, List<Interceptor>> interceptors = new ConcurrentHashMap<>();
    public static final Map<String, List<ResponseAdapter>> adapters = new ConcurrentHashMap<>();

    public static List<Interceptor> getInterceptors(String clazzName) {
        List<Interceptor> list = interceptors.get(clazzName);
        // An absent name yields the immutable empty list, so callers can iterate without a null
        // check but cannot add to the result.
        return list == null ? Collections.emptyList() : list;
    }

    public static List<ResponseAdapter> getAdapters(String clazzName) {
        List<ResponseAdapter> list = adapters.get(clazzName);
        return list == null ? Collections.emptyList() : list;
    }

}
