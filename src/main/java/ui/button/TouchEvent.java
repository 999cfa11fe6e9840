/*
 * Event router for the button that keeps separate listener lists for touch down and touch up.
 * EventRegistration appends to these lists and registers a dispatcher on first use, and the
 * dispatchers read them when an event arrives.
 */
package ui.button;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.event.EventArgs;
import app.kcmp.base.EventRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nButtonView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonEvent\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,186:1\n1863#2,2:187\n1863#2,2:189\n*S KotlinDebug\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonEvent\n*L\n158#1:187,2\n169#1:189,2\n*E\n")
public final class TouchEvent extends EventRouter {

    /**
     * EventRegistration registers the touch-down dispatcher only while this list is empty;
     * clearing it would lead to a second dispatcher on the next add.
     */
    @NotNull
    public final ArrayList<Function1<EventArgs, Unit>> touchDownListeners = new ArrayList<>();

    @NotNull
    public final ArrayList<Function1<EventArgs, Unit>> touchUpListeners = new ArrayList<>();
}
