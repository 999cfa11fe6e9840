/*
 * Creates a layout of any ViewGroup subclass, given by its Class, through reflection. The
 * id-taking newCustomLayout instantiates the class's public single-Context constructor with
 * getContext(). It then sets the id and lparams and runs config, returning the layout unattached.
 * customLayout does the same and then adds the layout to a parent, and the overloads without an id
 * pass null. The static bridges null out defaulted arguments, and reflection failures surface as
 * the checked exceptions every method declares.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomLayoutBuilder {
    @NotNull
    Context getContext();

    @NotNull
    default <VG extends ViewGroup> VG customLayout(@NotNull ViewGroup viewGroup, @NotNull Class<VG> viewGroup2, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super VG, Unit> config) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(viewGroup2, "viewGroup");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return customLayout(viewGroup, null, viewGroup2, lparams, config);
    }

    @NotNull
    default <VG extends ViewGroup> VG newCustomLayout(@NotNull Class<VG> viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super VG, Unit> config) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The new layout is not attached to any parent; the caller adds it.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return newCustomLayout(null, viewGroup, lparams, config);
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static ViewGroup newCustomLayout$default(CustomLayoutBuilder customLayoutBuilder, Class cls, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Mask bits here are 1 for the class, 2 for lparams and 4 for config, so only config can
        // be defaulted. A non-null final argument throws.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newCustomLayout");
        } else if ((mask & 4) != 0) {
            function1 = null;
        }
        return customLayoutBuilder.newCustomLayout(cls, layoutParams, function1);
    }

    static ViewGroup customLayout$default(CustomLayoutBuilder customLayoutBuilder, ViewGroup viewGroup, Class cls, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The parent is the receiver and is not counted, so 4 again means config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: customLayout");
        } else if ((mask & 4) != 0) {
            function1 = null;
        }
        return customLayoutBuilder.customLayout(viewGroup, cls, layoutParams, function1);
    }

    static ViewGroup newCustomLayout$default(CustomLayoutBuilder customLayoutBuilder, Integer num, Class cls, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // With an id first, the bits become 1 num, 2 class, 4 lparams and 8 config. Mask 9 calls
        // newCustomLayout(null, cls, lparams, null).
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newCustomLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 8) != 0) {
            function1 = null;
        }
        return customLayoutBuilder.newCustomLayout(num, cls, layoutParams, function1);
    }

    static ViewGroup customLayout$default(CustomLayoutBuilder customLayoutBuilder, ViewGroup viewGroup, Integer num, Class cls, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Same mapping as the bridge above: bit 1 clears num and bit 8 clears config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: customLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 8) != 0) {
            function1 = null;
        }
        return customLayoutBuilder.customLayout(viewGroup, num, cls, layoutParams, function1);
    }

    @NotNull
    default <VG extends ViewGroup> VG customLayout(@NotNull ViewGroup customLayout, @Nullable Integer num, @NotNull Class<VG> viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super VG, Unit> config) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(customLayout, "<this>");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        VG newLayout = newCustomLayout(num, viewGroup, lparams, config);
        // addView without params keeps the lparams set on the new layout in newCustomLayout.
        customLayout.addView(newLayout);
        return (VG) newLayout;
    }

    @NotNull
    default <VG extends ViewGroup> VG newCustomLayout(@Nullable Integer num, @NotNull Class<VG> viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super VG, Unit> config) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // If the class lacks that constructor, getConstructor throws NoSuchMethodException. An
        // abstract class gives InstantiationException, and an exception inside the constructor
        // arrives wrapped in InvocationTargetException.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The layout class must offer a public (Context) constructor.
        VG newInstance = viewGroup.getConstructor(Context.class).newInstance(getContext());
        // Reached only after reflection succeeds. The id and then lparams are applied before
        // config, so config sees both and can change them.
        if (num != null) {
            newInstance.setId(num.intValue());
        }
        newInstance.setLayoutParams(lparams);
        if (config != null) {
            Intrinsics.checkNotNull(newInstance);
            config.invoke(newInstance);
        }
        Intrinsics.checkNotNullExpressionValue(newInstance, "also(...)");
        return (VG) newInstance;
    }
}
