/*
 * Resolves a named service as an instance of the requested class T.
 */
package app.core;

import android.content.Context;

public interface ServiceLocator {
    <T> T resolveService(Context context, Class<T> serviceClass, String serviceName);
}
