/*
 * Creates an ImageButton, runs config on it, optionally gives it an id, adds it to a given parent
 * with the given layout params and returns it. The three-argument addImageButton passes a null id
 * to the four-argument form, which alone builds the view from the parent's context. The static
 * bridges null out defaulted arguments first.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageButtonBuilder {
    @NotNull
    Context getContext();

    @NotNull
    default ImageButton addImageButton(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ImageButton, Unit> config) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return addImageButton(viewGroup, null, lparams, config);
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static ImageButton addImageButton$default(ImageButtonBuilder imageButtonBuilder, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 is lparams and is never checked; bit 2 clears config. A non-null final argument
        // throws.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imageButton");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return imageButtonBuilder.addImageButton(viewGroup, layoutParams, function1);
    }

    static ImageButton addImageButton$default(ImageButtonBuilder imageButtonBuilder, ViewGroup viewGroup, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 clears num and bit 4 clears config; mask 5 calls addImageButton(parent, null,
        // lparams, null).
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imageButton");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return imageButtonBuilder.addImageButton(viewGroup, num, layoutParams, function1);
    }

    @NotNull
    default ImageButton addImageButton(@NotNull ViewGroup addImageButton, @Nullable Integer num, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ImageButton, Unit> config) {
        Intrinsics.checkNotNullParameter(addImageButton, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        ImageButton imageButton = new ImageButton(addImageButton.getContext());
        // Unlike the Button and EditText builders, config runs before the id is set. A non-null
        // num therefore overwrites any id config assigns, while with num null the id from config
        // stays.
        if (config != null) {
            config.invoke(imageButton);
        }
        if (num != null) {
            imageButton.setId(num.intValue());
        }
        // lparams passed here replace any layout params config set.
        addImageButton.addView(imageButton, lparams);
        return imageButton;
    }
}
