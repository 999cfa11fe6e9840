/*
 * Owns the custom background drawable of one View and routes every style setter to it. getDrawable
 * creates the drawable on first use, tags it with the view's class name for debugging and installs
 * it on the view through applyBackground, so the first setter call is what attaches the
 * background. applyBackground combines a drawable with any existing background and the optional
 * overlay into a LayerDrawable, with the overlay as the top layer. Once released is true,
 * getDrawable returns null and every setter returns early.
 */
package background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.kwai.kcmp.component.kwui.android.component.base.background.KWUIViewBackgroundDrawable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackgroundManager {
    /**
     * Volatile so that a release written on another thread is seen by later setter calls; each
     * public method checks it first.
     */
    public volatile boolean released;
    @NotNull
    public View view;
    @Nullable
    public Drawable overlay;
    @Nullable
    public StateListDrawable stateDrawable;
    @Nullable
    public Map<int[], Drawable> drawableCache;
    @Nullable
    public KWUIViewBackgroundDrawable drawable;

    public float borderWidth;
    public int color;

    /**
     * Eight corner radii stored as x,y pairs, two slots per corner, written by setRadius.
     */
    @NotNull
    public final float[] radii;

    public final KWUIViewBackgroundDrawable getDrawable() {
        if (this.released) {
            return null;
        }
        // Runs once: when a stateDrawable already exists, that is what gets installed on the view,
        // and the new drawable is not passed to applyBackground.
        if (this.drawable == null) {
            Context context = this.view.getContext();
            this.drawable = new KWUIViewBackgroundDrawable(context);
            KWUIViewBackgroundDrawable drawable = this.drawable;
            Intrinsics.checkNotNull(drawable);
            drawable.setMDebugText(this.view.getClass().getName());
            StateListDrawable stateListDrawable = this.stateDrawable;
            if (stateListDrawable != null) {
                applyBackground(stateListDrawable);
            } else {
                applyBackground(this.drawable);
            }
        }
        return this.drawable;
    }

    public BackgroundManager(@NotNull View view) {
        this.view = view;
        this.color = -1;
        this.radii = new float[8];
    }

    public final void setColor(int i) {
        if (this.released) {
            return;
        }
        // A color of 0, which is fully transparent in Android's ARGB ints, is skipped while no
        // drawable exists, so clearing the color never creates a background; once the drawable
        // exists, 0 is applied like any other color.
        if (i != 0 || this.drawable != null) {
            this.color = i;
            KWUIViewBackgroundDrawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setColor(i);
            }
        }
    }

    public final void applyBackground(Drawable drawable) {
        if (this.released || drawable == null) {
            return;
        }

        ViewCompat.setBackground(this.view, (Drawable) null);
        Drawable background = this.view.getBackground();

        if (background == null) {
            if (this.overlay == null) {
                ViewCompat.setBackground(this.view, drawable);
                return;
            }

            // Applying the overlay itself: it is set alone when no base drawable exists yet, and
            // otherwise layered over that base.
            if (this.overlay == drawable) {
                // Prefer the state list, then the plain background drawable, underneath the overlay
                Drawable actualDrawable = this.stateDrawable;
                if (actualDrawable == null) {
                    actualDrawable = this.drawable;
                }

                if (actualDrawable == null) {
                    ViewCompat.setBackground(this.view, this.overlay);
                } else {
                    Drawable[] layers = {actualDrawable, this.overlay};
                    ViewCompat.setBackground(this.view, new LayerDrawable(layers));
                }
            } else {
                // LayerDrawable draws its array in order, so index 0 is the bottom layer and the
                // overlay stays on top.
                Drawable[] layers = {drawable, this.overlay};
                ViewCompat.setBackground(this.view, new LayerDrawable(layers));
            }
        } else {
            // With an existing background, the new drawable goes above it, and the overlay is
            // added as a third, topmost layer unless it is the drawable being applied.
            if (this.overlay == null || this.overlay == drawable) {
                Drawable[] layers = {background, drawable};
                ViewCompat.setBackground(this.view, new LayerDrawable(layers));
            } else {
                Drawable[] layers = {background, drawable, this.overlay};
                ViewCompat.setBackground(this.view, new LayerDrawable(layers));
            }
        }
    }

    public final void setBorderColor(int i, int i2) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBorderColor(i, i2);
        }
    }

    public final void setRadius(float f, int i) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setRadius(f, i);
            // Only the corner index modulo 4 picks the slot pair. For example, i = 5 gives i2 = 1
            // and writes f into radii[2] and radii[3]. i must be non-negative, because Java's %
            // keeps the sign of a negative i.
            int i2 = i % 4;
            this.radii[i2 * 2] = f;
            this.radii[(i2 * 2) + 1] = f;
        }
    }

    public final void setBorderStyle(int i, @Nullable String str) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBorderStyle(i, str);
        }
    }

    public final void setBorderWidth(int i, float f) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBorderWidth(i, f);
        }
    }

    public final void setGradient(int i, @Nullable int[] iArr, @Nullable float[] fArr) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            // Both arrays are required, and a null one makes checkNotNull throw; a released
            // manager has already returned before this check.
            Intrinsics.checkNotNull(iArr);
            Intrinsics.checkNotNull(fArr);
            drawable.setBackgroundGradientColor(i, iArr, fArr);
        }
    }

    public final void setShadow(float f, float f2, float f3, int i) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setShadow(f, f2, f3, i);
        }
    }

    public final void setBackgroundImage(@Nullable Bitmap bitmap, @Nullable String str, @Nullable String str2, @Nullable String str3) {
        if (this.released) {
            return;
        }
        KWUIViewBackgroundDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.updateBackgroundImage(bitmap, str, str2, str3);
        }
    }
}
