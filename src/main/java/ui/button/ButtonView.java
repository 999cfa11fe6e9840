/*
 * Button component with a reactive highlight background color. It supplies ButtonAttr for
 * settings, TouchEvent for touch routing and ButtonBuilder as its renderer. After the caller's
 * init block runs, a non-null default color installs touch handlers that set the highlight to that
 * color on touch down and back to Color2.Companion.get() on touch up. HasHighlightColor and
 * BackgroundAttr read this color to show and paint the background.
 */
package ui.button;

import app.kcmp.base.Color2;
import app.kcmp.base.FlexContainer;
import reactive.ReactiveRoot;
import app.rx.ObservablesKt;

import com.kwai.kcmp.core.base.AbstractKrView;
import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.BaseView2;
import com.kwai.kcmp.core.base.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nButtonView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonView\n+ 2 ReactivePropertyHandler.kt\ncom/kwai/kcmp/core/reactive/handler/ReactivePropertyHandlerKt\n*L\n1#1,186:1\n97#2:187\n*S KotlinDebug\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonView\n*L\n40#1:187\n*E\n")
public final class ButtonView extends AbstractKrView {

    /**
     * Reactive delegate starting at Color2.Companion.get(); any value that differs from that start
     * counts as highlighted for HasHighlightColor.
     */
    @NotNull
    public final ReadWriteProperty highlightViewBgColor;
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ButtonView.class, "highlightViewBgColor", "getHighlightViewBgColor()Lcom/kwai/kcmp/core/base/Color;", 0))};

    public ButtonView() {
        Color2 color = Color2.Companion.get();
        this.highlightViewBgColor = ObservablesKt.observableWithMode(this, ReactiveRoot.companion.getShared(), color);
    }

    @Override
    @NotNull
    public Function1<BaseView2<?, ?>, Unit> createRenderer() {
        // A new renderer bound to this view is returned on each call.
        return new ButtonBuilder(this);
    }

    @Override
    public Attr createAttr() {
        return new ButtonAttr();
    }

    @Override
    public Event createEvent() {
        // The renderer and EventRegistration cast the attr and event back to ButtonAttr and
        // TouchEvent, so these factories must keep returning those types.
        return new TouchEvent();
    }

    public final Color2 getHighlightViewBgColor() {
        return (Color2) this.highlightViewBgColor.getValue(this, properties[0]);
    }

    public final void setHighlightViewBgColor(Color2 color) {
        this.highlightViewBgColor.setValue(this, properties[0], color);
    }

    @Override
    public void init(@NotNull Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "init");
        // The default color is read only after super.init runs the caller's block, so a color set
        // in that block is seen; each call with a default color passes another EventRegistration
        // to addEvent.
        super.init(function1);
        Color2 color2 = ((ButtonAttr) getAttr()).getDefaultColor();
        if (color2 != null) {
            addEvent(new EventRegistration(this, color2));
        }
    }

    /**
     * Stateless attribute block shared through INSTANCE; ButtonBuilder applies it first to center
     * content on both axes.
     */
    public static final class ResetAttr implements Function1 {
        public static final ResetAttr INSTANCE = new ResetAttr();

        @Override
        public final Object invoke(Object obj) {
            FlexContainer flexContainer = (FlexContainer) obj;
            Intrinsics.checkNotNullParameter(flexContainer, "$this$attr");
            flexContainer.justifyCenter();
            flexContainer.alignCenter();
            return Unit.INSTANCE;
        }
    }
}
