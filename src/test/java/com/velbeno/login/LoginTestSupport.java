package com.velbeno.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.kling.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Lets the main looper and the backend stand-in's answers run until the page is where a test waits for it. */
public final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** Idles the main looper until done holds; past 20 seconds fails, naming the condition by its caller's line. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 800) {
                throw new AssertionError("20 s passed waiting for the condition at " + new Throwable().getStackTrace()[1]);
            }
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the last toast (the app's toasts are views of their own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * The pages a test opened. closeAll() destroys them, last first, as the system does when they
     * go: a page that sent a code then ends its resend countdown, which would otherwise go on
     * posting to the main thread into the next test.
     */
    public static final class OpenPages {

        private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

        /** Creates, starts and resumes the page (intent may be null). */
        public <T extends Activity> T open(Class<T> page, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
            controllers.add(controller);
            return controller.get();
        }

        public void closeAll() {
            for (int i = controllers.size() - 1; i >= 0; i--) {
                controllers.get(i).close();
            }
            controllers.clear();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
