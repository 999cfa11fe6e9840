/*
 * Holds only a nested Event enum of four lifecycle events and a $stable field fixed at zero.
 */
package com.kwai.kmp.module.union.viewbase.lifecycle;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public class KLifecycle {
    public static final int $stable = 0;
    
    public enum Event {
        ON_CREATE, ON_RESUME, ON_STOP, ON_DESTROY
    }
}
