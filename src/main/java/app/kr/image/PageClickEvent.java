/*
 * A click event holding at most one listener, which may be null, so callers must check it before
 * invoking.
 */
package app.kr.image;

import org.jetbrains.annotations.Nullable;

import com.kwai.kcmp.core.base.event.Event;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class PageClickEvent extends Event {
    @Nullable
    public Function1<Object, Unit> listener;

    public PageClickEvent() {
    }

    public final @Nullable Function1<Object, Unit> getListener() {
        return listener;
    }
}
