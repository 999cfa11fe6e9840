/*
 * Supplies a set of TouchInterceptor instances to whoever dispatches touch events.
 */
package com.velbeno.gifshow.util.swipe;

import java.util.Set;

public interface TouchInterceptorProvider {

    Set<TouchInterceptor> getInterceptors();
}
