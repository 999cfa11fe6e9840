/*
 * Sets up elevation state animation, a tinted ripple background and shadow padding for the button
 * on u and v. The background built by H is stored in k and handed to v.b. C may later wrap k in an
 * InsetDrawable and hand it over again. B maps state sets to elevation animators, so elevation
 * follows view state without further calls. When v.c() is true, B and y call W, and o reserves
 * shadow padding.
 */
package ji;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import app.material.fab.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

import ripple.RippleColors;

import shadow.ShadowDelegate;
import shadow.ShadowPadding;

import shape.BaseShapeDrawable;
import shape.DefaultShapeDrawable;
import shape.ShapeSpec;

public class FloatingActionButtonImplLollipop extends FloatingActionButtonImpl {

    public InsetDrawable insetDrawable;

    public FloatingActionButtonImplLollipop(ShapeSpec shapeAppearance, ShadowDelegate shadowViewDelegate) {
        super(shapeAppearance, shadowViewDelegate);
    }

    /**
     * Both this override and A are empty, so these hooks do nothing here.
     */
    @Override
    public void u() {
        // no-op
    }

    @Override
    public void A(int[] stateSet) {
        // no-op
    }

    /**
     * Entries are added in priority order, because StateListAnimator runs the first entry whose
     * state set matches. C gets pressedTranslationZ; D, E and F get hoveredFocusedTranslationZ; G
     * resets translationZ; H zeroes both values.
     */
    @Override
    public void B(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        stateListAnimator.addState(
                C,
                createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                D,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                E,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                F,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // set the elevation at once, then animate translationZ back to 0
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(u, "elevation", elevation).setDuration(0));
        animators.add(
                ObjectAnimator.ofFloat(u, View.TRANSLATION_Z, 0f).setDuration(100));
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(B);
        stateListAnimator.addState(G, set);

        stateListAnimator.addState(
                H,
                createElevationAnimator(/* elevation= */ 0, /* translationZ= */ 0));

        u.setStateListAnimator(stateListAnimator);

        if (v.c()) {
            W();
        }
    }

    /**
     * Elevation jumps at once while translationZ animates over 100 ms in parallel, both using
     * interpolator B. For example, (6, 2) sets elevation 6 and slides translationZ to 2.
     */
    @androidx.annotation.NonNull
    public final Animator createElevationAnimator(
            float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(u, "elevation", elevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(u, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(B);
        return set;
    }

    @Override
    public float l() {
        return u.getElevation();
    }

    /**
     * Rebuilds the background. j comes from g() and takes the tint. A positive border width puts
     * border layer l under j in a LayerDrawable; otherwise l is cleared and j is used alone. The
     * result is wrapped in a maskless RippleDrawable, stored in both m and k, and passed to v.b.
     */
    @Override
    public void H(
            ColorStateList backgroundTint,
            PorterDuff.Mode backgroundTintMode,
            ColorStateList rippleColor,
            int borderWidth) {
        j = g();
        DrawableCompat.setTintList(j, backgroundTint);
        // A null mode leaves the drawable's current tint mode in place.
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(j, backgroundTintMode);
        }

        Drawable layerDrawable;
        if (borderWidth > 0) {
            l = e(borderWidth, backgroundTint);
            layerDrawable = new LayerDrawable(new Drawable[] {l, j});
        } else {
            l = null;
            layerDrawable = j;
        }

        rippleColor = RippleColors.toRippleColor(rippleColor);
        m = new RippleDrawable(rippleColor, layerDrawable, null);
        k = m;
        v.b(m);
    }

    /**
     * When k is a RippleDrawable its color is updated in place without a rebuild; other drawables
     * defer to the superclass.
     */
    @Override
    public void Q(ColorStateList rippleColor) {
        if (k instanceof RippleDrawable) {
            rippleColor = RippleColors.toRippleColor(rippleColor);
            ((RippleDrawable) k).setColor(rippleColor);
        } else {
            super.Q(rippleColor);
        }
    }

    @Override
    public BaseShapeDrawable v() {
        return new DefaultShapeDrawable();
    }

    @Override
    public GradientDrawable w() {
        return new ShadowDrawable();
    }

    /**
     * When v.c() is true, k is inset by the four edges of bounds and the wrapper is kept in
     * insetDrawable; otherwise k is passed on unwrapped.
     */
    @Override
    public void C(Rect bounds) {
        if (v.c()) {
            insetDrawable =
                    new InsetDrawable(
                            k,
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.bottom);
            v.b(insetDrawable);
        } else {
            v.b(k);
        }
    }

    @Override
    public void y() {
        W();
    }

    /**
     * Padding is the ceiling of ShadowPadding's results for the current elevation plus p and v's
     * radius. For example, a horizontal result of 4.2 gives 5 px left and right; when v.c() is
     * false, all four sides are 0.
     */
    @Override
    public void o(Rect rect) {
        if (v.c()) {
            float radius = v.getRadius();
            float maxShadowSize = l() + p;
            final int hPadding =
                    (int) Math.ceil(ShadowPadding.horizontalPadding(maxShadowSize, radius, false));
            final int vPadding =
                    (int) Math.ceil(ShadowPadding.verticalPadding(maxShadowSize, radius, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

  /**
   * Always reports itself stateful, so the owning view forwards state changes to it.
   */
  public static class ShadowDrawable extends GradientDrawable {
    @Override
    public boolean isStateful() {
      return true;
    }
  }
}
