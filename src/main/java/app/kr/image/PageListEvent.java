/*
 * A container whose listeners list collects callbacks for list event data, which
 * ListenerDispatcher calls in insertion order.
 */
package app.kr.image;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.kwai.kcmp.core.views.PageListEventData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class PageListEvent extends KRViewContainer {
    @NotNull
    public final ArrayList<Function1<PageListEventData, Unit>> listeners = new ArrayList<>();
}
