package com.velbeno.gifshow.valmedex.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import krn.memory.KrnLaunchModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import statusbar.StatusBarUtils;

/** A create job's run: the backend stand-in the app is pointed at, and its signed-in creator. */
public final class CreateRun {
    public final BackendServer backend;

    private CreateRun(BackendServer backend) {
        this.backend = backend;
    }

    public static CreateRun start() throws Exception {
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        return new CreateRun(backend);
    }

    /** Signs the app in as the store's user, as a sign-in leaves it. */
    public Store.User signIn(Store.User user) {
        user.token = "session-" + user.id;
        QCurrentUser.me().setId(String.valueOf(user.id)).setApiServiceToken(user.token).setName(user.name);
        return user;
    }

    /** Opens the create page for the task type as the create entries open it, from a page of the app. */
    public static ActivityController<ValmeDexCreateRnActivity> openCreatePage(String taskType) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId("ValmeDexCreate");
        builder.setComponentName("main");
        builder.putString("task_type", taskType);
        ValmeDexCreateRnActivity.Companion.start(caller, builder.build());
        return Robolectric.buildActivity(ValmeDexCreateRnActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    /** Waits for the canvas's picture to load, then a finger draws a stroke over it from its middle. */
    public static void strokeOver(ValmeDexDoodleImageView canvas) throws InterruptedException {
        settle(100, () -> canvas.getAttacher().getDisplayRect() != null && !canvas.getAttacher().getDisplayRect().isEmpty());
        RectF shown = canvas.getAttacher().getDisplayRect();
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, shown.centerX() + 80, shown.centerY() + 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, shown.centerX() + 80, shown.centerY() + 40, 0));
    }

    public void stop() throws Exception {
        QCurrentUser.me().setId("").setApiServiceToken("").setName("");
        backend.shutdown();
    }

    /** Lets the main looper and the network run until done, or for tries steps of 100 ms. */
    public static void settle(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the main looper and the network run until done, for at most a minute of wall time (a chain of slow answers). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            settle(1, () -> false);
        }
    }

    /** Whether view lies below the status bar, which the page it is on lies under. */
    public static boolean liesBelowTheStatusBar(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] >= StatusBarUtils.getStatusBarHeight(view.getContext());
    }

    /** The shown text view under view that reads text, if any. */
    public static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
