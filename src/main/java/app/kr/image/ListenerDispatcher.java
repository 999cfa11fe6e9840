/*
 * Fans one list event out to every listener registered on the given PageListEvent, calling each in
 * list order with the same event data.
 */
package app.kr.image;

import java.util.Iterator;

import com.kwai.kcmp.core.views.PageListEventData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerDispatcher implements Function1 {
    public final PageListEvent event;

    public ListenerDispatcher(PageListEvent pageListEvent) {
        this.event = pageListEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PageListEvent pageListEvent = this.event;
        PageListEventData eventItem = (PageListEventData) obj;
        // A null argument fails here before any listener runs, and a listener that throws stops
        // the rest.
        Intrinsics.checkNotNullParameter(eventItem, "it");
        Iterator<Function1<PageListEventData, Unit>> it2 = pageListEvent.listeners.iterator();
        while (it2.hasNext()) {
            it2.next().invoke(eventItem);
        }
        return Unit.INSTANCE;
    }
}
