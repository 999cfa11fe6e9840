/*
 * Holds the picker's state and events: one String and three Boolean ObservableValue fields that
 * the component observes, plus three event types that the component sends through dispatchIntent.
 * The constructor starts text empty and every flag false, then registers ImageReferenceEvent as
 * the intent type. TypeSelectEvent and TypeEditEvent each carry a reference type and compare by
 * it, and ConfirmEvent is used through its shared INSTANCE.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import app.valmedex.component.BaseViewModel;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageReferenceViewModel extends BaseViewModel {

    @NotNull
    public ObservableValue<String> text;

    @NotNull
    public ObservableValue<Boolean> visible;

    @NotNull
    public ObservableValue<Boolean> enabled;

    @NotNull
    public ObservableValue<Boolean> loading;

    /**
     * This is the class passed to registerIntentType in the constructor. The three nested event
     * classes below extend it.
     */
    public static abstract class ImageReferenceEvent {

        /**
         * There is no equals override, so two ConfirmEvents are equal only when they are the same
         * object. Using INSTANCE, as the component does, keeps every confirm tap comparing equal.
         */
        public static final class ConfirmEvent extends ImageReferenceEvent {

            @NotNull
            public static final ConfirmEvent INSTANCE = new ConfirmEvent();

            public ConfirmEvent() {
                super();
            }
        }

        /**
         * Dispatched on a tap of subject, face, cloth or custom while that type's panel is already
         * visible. Its type field is public and has no getter, unlike TypeSelectEvent.
         */
        public static final class TypeEditEvent extends ImageReferenceEvent {

            @NotNull
            public final ValmeDexImageReferenceType type;

            public TypeEditEvent(@NotNull ValmeDexImageReferenceType type) {
                super();
                this.type = type;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                // Two events are equal only when both are TypeEditEvents holding the same type
                // object, compared with ==. Because of the instanceof check, a TypeSelectEvent of
                // the same type is never equal to one.
                return !(obj instanceof TypeEditEvent) ? false : this.type == ((TypeEditEvent) obj).type;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, TypeEditEvent.class, "4");
                // The hash comes from the type alone, which matches equals: two TypeEditEvents for
                // FACE give the same hash.
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.type.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, TypeEditEvent.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                // Yields TypeEdit(type=...), with the type's own toString inside.
                return "TypeEdit(type=" + this.type + ")";
            }
        }

        /**
         * Dispatched by selectType on every first tap of a type, and on every tap of the smart
         * button.
         */
        public static final class TypeSelectEvent extends ImageReferenceEvent {

            @NotNull
            public final ValmeDexImageReferenceType type;

            public TypeSelectEvent(@NotNull ValmeDexImageReferenceType type) {
                super();
                this.type = type;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                // Same rule as TypeEditEvent.equals: both the class and the type must match.
                return !(obj instanceof TypeSelectEvent) ? false : this.type == ((TypeSelectEvent) obj).type;
            }

            @NotNull
            public final ValmeDexImageReferenceType getType() {
                return this.type;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, TypeSelectEvent.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.type.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, TypeSelectEvent.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "TypeSelect(type=" + this.type + ")";
            }
        }

        public ImageReferenceEvent() {
        }
    }

    public ImageReferenceViewModel() {
        if (PatchProxy.applyVoid(this, ImageReferenceViewModel.class, "1")) {
            return;
        }
        // Starting values are empty text and false for loading, enabled and visible. The three
        // flags share the Boolean.FALSE instance, which is harmless because Boolean is immutable.
        this.text = new ObservableValue<>("");
        Boolean bool = Boolean.FALSE;
        this.loading = new ObservableValue<>(bool);
        this.enabled = new ObservableValue<>(bool);
        this.visible = new ObservableValue<>(bool);
        registerIntentType(ImageReferenceEvent.class);
    }

    @NotNull
    public final ObservableValue<Boolean> getEnabled() {
        return this.enabled;
    }

    @NotNull
    public final ObservableValue<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final ObservableValue<String> getText() {
        return this.text;
    }

    @NotNull
    public final ObservableValue<Boolean> getVisible() {
        return this.visible;
    }
}
