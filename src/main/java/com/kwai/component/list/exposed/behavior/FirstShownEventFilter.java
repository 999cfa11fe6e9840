/*
 * RxJava predicate that passes only FIRST_SHOWN events; because of the cast, a value that is not
 * an Event throws ClassCastException.
 */
package com.kwai.component.list.exposed.behavior;

import io.reactivex.functions.Predicate;

public final class FirstShownEventFilter implements Predicate {

    public static final FirstShownEventFilter INSTANCE = new FirstShownEventFilter();

    @Override
    public final boolean test(Object obj) {
        return ((ItemExposedBehavior.Event) obj) == ItemExposedBehavior.Event.FIRST_SHOWN;
    }
}
