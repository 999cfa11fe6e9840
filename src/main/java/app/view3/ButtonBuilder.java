/*
 * Creates a Button, optionally gives it an id, runs config on it, adds it to the given parent with
 * the given params and returns it. The three-argument addButton passes a null id to the
 * four-argument form. That form alone builds the view, from the parent's context rather than
 * getContext().
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ButtonBuilder {
    @NotNull
    Context getContext();

    @NotNull
    default Button addButton(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super Button, Unit> config) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return addButton(viewGroup, null, lparams, config);
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static Button addButton$default(ButtonBuilder buttonBuilder, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bits count from the first argument after the receiver, so bit 1 is lparams and bit 2 is
        // config. Only config can be defaulted. A non-null final argument throws before any view
        // is made.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: button");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return buttonBuilder.addButton(viewGroup, layoutParams, function1);
    }

    /**
     * Bit 1 clears num and bit 4 clears config. Bit 2 (lparams) is never checked, so lparams
     * always passes through. Mask 5 calls addButton(parent, null, lparams, null).
     */
    static Button addButton$default(ButtonBuilder buttonBuilder, ViewGroup viewGroup, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: button");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return buttonBuilder.addButton(viewGroup, num, layoutParams, function1);
    }

    @NotNull
    default Button addButton(@NotNull ViewGroup addButton, @Nullable Integer num, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super Button, Unit> config) {
        Intrinsics.checkNotNullParameter(addButton, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        Button button = new Button(addButton.getContext());
        // The id is set before config runs, so config may override it.
        if (num != null) {
            button.setId(num.intValue());
        }
        if (config != null) {
            config.invoke(button);
        }
        // addView with lparams installs these params, replacing any layout params config set on
        // the button.
        addButton.addView(button, lparams);
        return button;
    }
}
