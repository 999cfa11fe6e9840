/*
 * Holds the button's layout and content settings: optional default and pressed colors, text and
 * image initializers, whether a foreground overlay is shown, and a reactive foreground percent.
 * ButtonBuilder reads these to decide which child views to add, and ButtonView.init reads the
 * default color to wire touch handlers. Setting a flex direction also records that it was set.
 */
package ui.button;

import app.kcmp.base.Color2;
import app.kcmp.base.DefaultContainer;
import app.kcmp.base.FlexContainer;
import app.kr.image.TextStyleAttr;
import app.layout.FlexBuilder;
import reactive.ReactiveRoot;
import app.rx.ObservablesKt;

import com.kwai.kcmp.core.layout.FlexDirection;
import com.kwai.kcmp.core.views.ImageBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nButtonView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonAttr\n+ 2 ReactivePropertyHandler.kt\ncom/kwai/kcmp/core/reactive/handler/ReactivePropertyHandlerKt\n*L\n1#1,186:1\n97#2:187\n*S KotlinDebug\n*F\n+ 1 ButtonView.kt\ncom/kwai/kcmp/core/views/compose/ButtonAttr\n*L\n147#1:187\n*E\n")
public final class ButtonAttr extends DefaultContainer {

    /**
     * Reactive delegate for foregroundPercent, starting at 0. ForegroundVisibleCheck and
     * PressedAttr read it, and at exactly 0 the pressed overlay condition is false.
     */
    @NotNull
    public final ReadWriteProperty foregroundPercentState;
    /**
     * Becomes true once flexDirection is called, including through withFlexDirection, and stays
     * true.
     */
    public boolean flexDirectionSet;
    /**
     * When true, ButtonBuilder adds the pressed overlay directive; when false, foregroundPercent
     * has no visible effect.
     */
    public boolean showForeground;
    @Nullable
    public Function1<? super TextStyleAttr, Unit> textInit;
    /**
     * Non-null turns on both the background directive in ButtonBuilder and the touch handlers in
     * ButtonView.init that apply this color on touch down.
     */
    @Nullable
    public Color2 defaultColor;
    @Nullable
    public Function1<? super ImageBase, Unit> imageInit;
    /**
     * Applied to the overlay image by PressedAttr only when non-null.
     */
    @Nullable
    public Color2 pressedColor;
    /**
     * Property metadata handed to the delegate's getValue; index 0 is foregroundPercent.
     */
    public static final KProperty[] foregroundPercentProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ButtonAttr.class, "foregroundPercent", "getForegroundPercent()F", 0))};

    public ButtonAttr() {
        Float initialValue = 0.0f;
        // The delegate is bound to the shared reactive root, so reads can be tracked and writes
        // can notify dependents.
        this.foregroundPercentState = ObservablesKt.observableWithMode(this, ReactiveRoot.companion.getShared(), initialValue);
    }

    public final float getForegroundPercent() {
        // The delegate stores a boxed Number, which is unboxed here to a primitive float.
        return ((Number) this.foregroundPercentState.getValue(this, foregroundPercentProperties[0])).floatValue();
    }

    @Nullable
    public final Color2 getDefaultColor() {
        return this.defaultColor;
    }

    @Nullable
    public final Function1<ImageBase, Unit> getImageInit() {
        return (Function1<ImageBase, Unit>) this.imageInit;
    }

    @Override
    @NotNull
    public FlexContainer flexDirection(@NotNull FlexDirection flexDirection) {
        Intrinsics.checkNotNullParameter(flexDirection, "flexDirection");
        // The flag is set before the superclass applies the direction.
        this.flexDirectionSet = true;
        super.flexDirection(flexDirection);
        return this;
    }

    // Same as flexDirection, returned as a FlexBuilder.
    @Override
    public FlexBuilder withFlexDirection(FlexDirection direction) {
        flexDirection(direction);
        return this;
    }
}
