/*
 * Tracks keyboard visibility and height for an Activity in two ways. layoutListener compares the
 * content view's height with the visible window frame on each global layout. animationCallback
 * follows inset animations and reports to the callback with progress 0 at start, 0.5 while running
 * and 1 at the end. Both paths call dispatchKeyboardState, and onEnd also writes keyboardVisible.
 */
package app.ui3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.omni.item.view.NoOpTriFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class KeyboardVisibilityWatcher {

    @NotNull
    public final Activity activity;
    @NotNull
    public final WindowInsetsAnimationCompat.Callback animationCallback;
    @NotNull
    public Function3<? super Boolean, ? super Integer, ? super Float, Unit> callback;
    /**
     * keyboardHeight keeps the last height seen while the keyboard was visible.
     */
    public boolean keyboardVisible;
    public int keyboardHeight;

    @NotNull
    public final Function3<Boolean, Integer, Float, Unit> getCallback() {
        return (Function3<Boolean, Integer, Float, Unit>) this.callback;
    }

    public final void dispatchKeyboardState(boolean visible, int height) {
        // Hook point for hot patches; does nothing by default.
        PatchProxy.applyVoidBooleanInt(KeyboardVisibilityWatcher.class, "4", this, visible, height);
    }

    @NotNull
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public final void onGlobalLayout() {
            // When the proxy call reports the layout as handled, the measurement is skipped.
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
            }
            Rect rect = new Rect();
            getContentView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getContentView().getHeight();
            // Example: content height 2000 and frame bottom 1200 give 800, which is above the 300
            // threshold, so the keyboard is marked visible with height 800.
            int keypadHeight = screenHeight - rect.bottom;
            // The keyboard counts as shown once it hides more than 15% of the content view.
            if (keypadHeight > screenHeight * 0.15) {
                keyboardVisible = true;
                keyboardHeight = keypadHeight;
                dispatchKeyboardState(true, keypadHeight);
            } else if (keyboardVisible) {
                keyboardVisible = false;
                dispatchKeyboardState(false, keyboardHeight);
            }
        }
    };

    public final View getContentView() {
        Object result = PatchProxy.apply(this, KeyboardVisibilityWatcher.class, "1");
        // Any result other than the PatchProxyResult.class marker is used as the view.
        if (result != PatchProxyResult.class) {
            return (View) result;
        } else {
            return this.activity.findViewById(android.R.id.content);
        }
    }

    public KeyboardVisibilityWatcher(@NotNull Activity activity) {
        super();
        this.activity = activity;
        // keyboardShown and bottomInset belong to this callback and carry state from one animation
        // phase to the next.
        this.animationCallback = new WindowInsetsAnimationCompat.Callback(1) {
            public boolean keyboardShown;
            public int bottomInset;

            @Override
            public WindowInsetsAnimationCompat.BoundsCompat onStart(@NotNull WindowInsetsAnimationCompat animation, @NotNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
                Object result = PatchProxy.applyTwoRefs(animation, bounds, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (WindowInsetsAnimationCompat.BoundsCompat) result;
                } else {
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getContentView());
                    this.keyboardShown = insets != null ? insets.isVisible(8) : false;
                    // Reports the bottomInset left over from the previous animation.
                    KeyboardVisibilityWatcher.this.getCallback().invoke(this.keyboardShown, this.bottomInset, 0.0F);
                    return bounds;
                }
            }

            @Override
            public WindowInsetsCompat onProgress(@NotNull WindowInsetsCompat insets, @NotNull List<WindowInsetsAnimationCompat> runningAnimations) {
                Object result = PatchProxy.applyTwoRefs(insets, runningAnimations, this, getClass(), "2");
                if (result != PatchProxyResult.class) {
                    return (WindowInsetsCompat) result;
                } else {
                    // The bottom inset of type 8 is stored and reported on every frame.
                    int imeHeight = insets.getInsets(8).bottom;
                    this.bottomInset = imeHeight;
                    boolean keyboardShown = this.keyboardShown;
                    dispatchKeyboardState(keyboardShown, imeHeight);
                    KeyboardVisibilityWatcher.this.getCallback().invoke(keyboardShown, this.bottomInset, 0.5F);
                    return insets;
                }
            }

            @Override
            public void onEnd(@NotNull WindowInsetsAnimationCompat animation) {
                if (PatchProxy.applyVoidOneRefs(animation, this, getClass(), "3")) {
                    return;
                }
                // A hidden keyboard ends with height 0 instead of the last animated inset.
                if (!this.keyboardShown) {
                    this.bottomInset = 0;
                }

                keyboardVisible = this.keyboardShown;
                getCallback().invoke(this.keyboardShown, this.bottomInset, 1.0F);
            }
        };
        this.callback = NoOpTriFunction.instance;
    }
}
