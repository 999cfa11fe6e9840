/*
 * Creates an EditText, optionally with an id, runs config on it, adds it to a given parent with
 * the given layout params and returns it. The three-argument addEditText passes a null id to the
 * four-argument form, which alone builds the view. The static bridges null out defaulted arguments
 * first.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EditTextBuilder {
    @NotNull
    Context getContext();

    @NotNull
    default EditText addEditText(
            @NotNull ViewGroup viewGroup,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super EditText, Unit> config) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return addEditText(viewGroup, null, lparams, config);
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static EditText addEditText$default(
            EditTextBuilder editTextBuilder,
            ViewGroup viewGroup,
            ViewGroup.LayoutParams layoutParams,
            Function1 function1,
            int mask,
            Object obj) {
        // Bit 1 is lparams and is never checked; bit 2 clears config. A non-null final argument
        // throws before anything is built.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editText");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return editTextBuilder.addEditText(viewGroup, layoutParams, function1);
    }

    static EditText addEditText$default(
            EditTextBuilder editTextBuilder,
            ViewGroup viewGroup,
            Integer num,
            ViewGroup.LayoutParams layoutParams,
            Function1 function1,
            int mask,
            Object obj) {
        // Bit 1 clears num and bit 4 clears config; mask 4 keeps the id and drops only config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editText");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return editTextBuilder.addEditText(viewGroup, num, layoutParams, function1);
    }

    @NotNull
    default EditText addEditText(
            @NotNull ViewGroup addEditText,
            @Nullable Integer num,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super EditText, Unit> config) {
        Intrinsics.checkNotNullParameter(addEditText, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The parent's context is used, not getContext().
        EditText editText = new EditText(addEditText.getContext());
        // The id goes on first, so config can replace it.
        if (num != null) editText.setId(num.intValue());
        if (config != null) config.invoke(editText);
        // Attaching with lparams after config means these params win over any layout params config
        // set.
        addEditText.addView(editText, lparams);
        return editText;
    }
}
