package themed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

/** A drawable in the theme of the view's context (so day and night editors get their own art). */
public final class ThemedDrawables {
    private ThemedDrawables() {
    }

    public static Drawable getDrawable(View view, int drawableResId) {
        return AppCompatResources.getDrawable(view.getContext(), drawableResId);
    }
}
