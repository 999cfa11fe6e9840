package app.ui3;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.os.Looper;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsState;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The keyboard watcher (the omni prompt editor's) hears the keyboard rise in the app's pages: the app
 * targets Android 15, which lays its windows out edge to edge, so the system hands the keyboard's
 * insets animation down to the content view the watcher listens on. (A window that fits the system
 * bars itself, as with an older target, stops the animation above the content view.)
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityWatcherTest {

    @Test
    public void hearsTheKeyboardRiseInThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(activity);
        ViewCompat.setWindowInsetsAnimationCallback(watcher.getContentView(), watcher.animationCallback);
        List<String> heard = new ArrayList<>();
        watcher.callback = (visible, height, progress) -> {
            heard.add(visible + " " + height + " " + progress);
            return Unit.INSTANCE;
        };

        // the system raises a 900px keyboard: the window's insets as they end, then the animation
        View window = activity.getWindow().getDecorView();
        WindowInsetsAnimation animation = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 250);
        window.dispatchWindowInsetsAnimationPrepare(animation);
        InsetsController controller = window.getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(controller.getState(), true);
        state.addSource(new InsetsSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
                .setFrame(0, window.getHeight() - 900, window.getWidth(), window.getHeight()).setVisible(true));
        controller.onStateChanged(state);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        window.dispatchWindowInsetsAnimationStart(animation, new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 900)));
        animation.setFraction(1f);
        window.dispatchWindowInsetsAnimationProgress(new WindowInsets.Builder(window.getRootWindowInsets())
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 900)).build(), Collections.singletonList(animation));
        window.dispatchWindowInsetsAnimationEnd(animation);

        assertEquals(Arrays.asList("true 0 0.0", "true 900 0.5", "true 900 1.0"), heard);
    }
}
