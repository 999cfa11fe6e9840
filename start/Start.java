import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import backend.BackendServer;
import backend.CreateRoutes;
import backend.Store;
import com.velbeno.gifshow.lorvavan.DeviceMedia;

import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start command (README, "Start"): `mvn -B -ntp test -Pstart [-Dlink=URI] [-Dsteps=...]`;
 * `mvn test` never runs it. It does the host's part and no more: it starts the backend stand-in
 * and points the app at it as Robolectric creates ValmeDexApplication (host.TesterApplication,
 * before the app's own start), lets Robolectric create the launcher activity that the manifest
 * names (or, with -Dlink, hands the link to the app's router page), then runs the steps,
 * following each activity the app starts. After the start and after each step it prints the top
 * screen's view tree (ids and texts) and draws it to target/start/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = host.TesterApplication.class, shadows = {Start.InputMethods.class, Start.Insets.class, Start.Frames.class})
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private BackendServer backend;
    private int drawn;
    private String lastScript;
    private android.widget.Toast lastToast;

    @Test
    public void start() throws Exception {
        // Robolectric's unpaused choreographer runs a frame as soon as one is asked for and moves
        // the clock on with it, so a page that asks for a frame every frame (the feed's FPS
        // collector) never lets the looper go idle; paused, a frame runs as time passes (settle).
        ShadowChoreographer.setPaused(true);
        // Each frame draws the window, as a device's does: a view's animation (android.view.animation)
        // then runs as the frame draws it and ends with the view's onAnimationEnd, as the system's
        // drawing calls it. Robolectric's own stepping of such animations (off the draw) never calls
        // it, so a pull to refresh never told its listener (SwipeRefreshLayout's spinner reports the
        // end of its move there).
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        // this run's drawings only
        File[] earlier = new File("target/start").listFiles();
        for (File png : earlier != null ? earlier : new File[0]) {
            png.delete();
        }
        backend = host.TesterApplication.backend;
        // the device's keyboard answers the app's calls to show or hide it
        shadowOf(inputMethods()).setSoftInputVisibilityHandler(up -> {
            View asking = InputMethods.asking;
            new android.os.Handler(Looper.getMainLooper()).post(() -> keyboard(up, asking));
        });
        // the device's player opens the clips the app plays (the stand-in's placeholder clips), each as long as its
        // work lasts (the duration its task asked for), any other five seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(clipLength(source), 0));
        // the system creates the manifest's content providers as the process starts; Robolectric does not
        for (android.content.pm.ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        // "{backend}" in a link stands for the stand-in's base url (its port is known only now)
        String link = System.getProperty("link", "").replace("{backend}", backend.baseUrl());
        if (link.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launcher);
        } else {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class));
        }
        settle();
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                // a type: step's text keeps its spaces, as typed
                String given = step.trim().startsWith("type:") ? step.stripLeading() : step.trim();
                run(given.replace("{backend}", backend.baseUrl()).replace("{host}", backend.host()));
            }
        }
        backend.shutdown();
    }

    /** How long the device's player finds a clip: a work's of the stand-in its length, any other five seconds. */
    private int clipLength(org.robolectric.shadows.util.DataSource source) {
        synchronized (backend.store) {
            for (Store.Work work : backend.store.works.values()) {
                if (org.robolectric.shadows.util.DataSource.toDataSource(work.url).equals(source)) {
                    return (int) CreateRoutes.duration(work);
                }
            }
        }
        return 5_000;
    }

    /**
     * Runs an action that may bring up a new screen, then its first frames before the backend
     * answers (a device draws a new screen before its network answers arrive; pages that load
     * when their list appears rely on that order).
     */
    private void act(Runnable action) {
        // a user's taps come a second or so apart (the app drops a tap too close to the last one)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        backend.hold(true);
        try {
            action.run();
            for (int frame = 0; frame < 3; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        } finally {
            backend.hold(false);
        }
    }

    /** One step: tap:ID, press:ID, touch:ID@X,Y, drag:ID@X1,Y1>X2,Y2, tapText:TEXT, type:ID=TEXT, back, idle[:MS], draw:NAME, js:NS.CMD=PARAMS, page, media:PICTURES[,CLIPS[,CODE TEXT]], publish:NAME=TITLE, permission:allow|deny. */
    private void run(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        System.out.println("== step " + step);
        View root = topRoot();
        switch (verb) {
            case "tap":
                // ID#N: the N-th shown view with that id (1 first, in layout order), e.g. a list's cells
                // ID/N: the N-th child (1 first) of the shown view ID, e.g. a title bar's icon buttons
                View target = reached(root, arg.contains("#") ? nth(root, arg.substring(0, arg.indexOf('#')),
                        Integer.parseInt(arg.substring(arg.indexOf('#') + 1)))
                        : arg.contains("/") ? child((ViewGroup) tapped(root, arg.substring(0, arg.indexOf('/')), false),
                                arg, Integer.parseInt(arg.substring(arg.indexOf('/') + 1)))
                        : tapped(root, arg, false), arg);
                // as a finger's tap: the view under it that takes clicks (itself or the nearest parent that does)
                while (!target.isClickable() && target.getParent() instanceof View
                        && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
                View tapped = target;
                if (!tapped.isEnabled()) {
                    // a finger on a view that is off (disabled) does nothing
                    System.out.println("tap: " + arg + " is off (disabled): nothing happens");
                }
                act(() -> {
                    if (tapped.isEnabled()) {
                        tapped.performClick();
                    }
                    if (tapped.onCheckIsTextEditor() && tapped.isEnabled()) {
                        // a finger's tap on a text field focuses it and asks for the keyboard
                        typeInto(tapped);
                    }
                });
                break;
            case "touch":
            case "drag":
                // ID@X,Y: a finger's touch (down, up) at a place of the view ID on the screen, as fractions
                // of its width and height (0,0 its top left); ID@X1,Y1>X2,Y2: a stroke from one place to the other
                View touched = onScreen(root, arg.substring(0, arg.lastIndexOf('@')));
                String[] places = arg.substring(arg.lastIndexOf('@') + 1).split(">");
                float[] from = place(touched, places[0]);
                float[] to = place(touched, places[places.length - 1]);
                act(() -> finger(root, from, to, verb.equals("drag") ? 10 : 0));
                break;
            case "press":
                View pressed = reached(root, arg.contains("#") ? nth(root, arg.substring(0, arg.indexOf('#')),
                        Integer.parseInt(arg.substring(arg.indexOf('#') + 1))) : tapped(root, arg, false), arg);
                act(pressed::performLongClick);
                break;
            case "tapText":
                View view = tapped(root, arg, true);
                while (!view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    // a row of a list: the list takes the tap as an item click
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    View row = view;
                    int position = list.getPositionForView(row);
                    act(() -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                } else if (view.isEnabled()) {
                    act(view::performClick);
                } else {
                    System.out.println("tapText: " + arg + " is off (disabled): nothing happens");
                }
                break;
            case "type":
                TextView field = (TextView) find(root, arg.substring(0, arg.indexOf('=')), false);
                // as a user types: into the field focused, with the keyboard up
                if (field.onCheckIsTextEditor() && field.isEnabled()) {
                    typeInto(field);
                }
                field.setText(arg.substring(arg.indexOf('=') + 1));
                if (field instanceof EditText) {
                    // a user's typing leaves the cursor after the last letter
                    ((EditText) field).setSelection(field.length());
                }
                break;
            case "back":
                List<Dialog> shown = dialogs();
                // a focusable popup window (a page's menu) has the focus while it shows
                View menu = popup() != null && popup().isFocusable() ? popup().getContentView().getRootView() : null;
                // the focused window's focused view sees the key before the keyboard does (its onKeyPreIme,
                // as a text field's shown suggestions close on it); then the menu (the keyboard does not serve its
                // window), the keyboard, the dialog, the page
                View focusedWindow = menu != null ? menu
                        : (shown.isEmpty() ? top().getWindow() : shown.get(shown.size() - 1).getWindow()).getDecorView();
                if (focusedWindow.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                    act(() -> focusedWindow.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
                } else if (menu != null) {
                    // the menu's window takes the key and closes; the page stays
                    act(() -> {
                        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    });
                } else if (keyboardOver != null) {
                    // the keyboard takes the back key first and goes down; the page stays
                    View under = keyboardOver;
                    act(() -> inputMethods().hideSoftInputFromWindow(under.getWindowToken(), 0));
                } else if (shown.isEmpty()) {
                    // As the back key reaches the activity: its window's focused view first (a popup laid
                    // over the page, e.g. a KSDialog, takes it there), then the activity's own back.
                    act(() -> {
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    });
                } else {
                    // As the back key reaches the dialog: its key listener first, then its own back.
                    Dialog dialog = shown.get(shown.size() - 1);
                    act(() -> {
                        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    });
                }
                break;
            case "idle":
                // in slices, so that a task which posts itself again later (a countdown) keeps running
                for (long left = arg.isEmpty() ? 1000 : Long.parseLong(arg); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                }
                break;
            case "draw":
                settle();
                show(arg);
                return;
            case "js":
                String call = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                act(() -> invokeBridge(call.substring(0, call.lastIndexOf('.')), call.substring(call.lastIndexOf('.') + 1),
                        arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "{}", "js" + drawn));
                break;
            case "publish":
                // NAME=TITLE: meanwhile the stand-in's user NAME publishes a picture titled TITLE (from another device)
                synchronized (backend.store) {
                    backend.store.users.values().stream().filter(user -> user.name.equals(arg.substring(0, arg.indexOf('='))))
                            .findFirst().map(user -> backend.store.addWork(user.id, "image", arg.substring(arg.indexOf('=') + 1), 720, 960))
                            .orElseThrow(() -> new IllegalArgumentException("no user " + arg)).published = true;
                }
                break;
            case "media":
                // the device's pictures and clips (a user's camera roll), readable by the app
                DeviceMedia.install();
                String[] counts = arg.split(",", 3);
                try {
                    for (int i = 0; i < Integer.parseInt(counts[0]); i++) {
                        DeviceMedia.addPicture("photo" + (i + 1) + ".jpg", Color.HSVToColor(new float[]{i * 70 % 360, 0.6f, 0.9f}),
                                1_700_000_000L - i * 60);
                    }
                    for (int i = 0; i < (counts.length > 1 ? Integer.parseInt(counts[1]) : 0); i++) {
                        DeviceMedia.addClip("clip" + (i + 1) + ".mp4", 8_000L + i * 4_000L, 1_700_000_030L - i * 60);
                    }
                    if (counts.length > 2) {
                        // and, newest, a picture of a QR code that holds the text after the second comma
                        DeviceMedia.addCode("code.png", arg.substring(arg.indexOf(',', arg.indexOf(',') + 1) + 1), 1_700_000_100L);
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
                break;
            case "permission":
                // the user answers the system's permission dialog for the top page's last request
                Activity asking = top();
                org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
                if (arg.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, arg.equals("allow") ? 0 : -1);
                Intent answered = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                // as the system hands the dialog's answer back (which also ends the page's pending request)
                act(() -> ReflectionHelpers.callInstanceMethod(Activity.class, asking, "dispatchActivityResult",
                        ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                        ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answered),
                        ClassParameter.from(String.class, "permission")));
                break;
            case "page":
                for (String[] pageCall : pageScriptCalls()) {
                    act(() -> invokeBridge(pageCall[0], pageCall[1], pageCall[2], pageCall[3]));
                    settle();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        show(verb);
    }

    /**
     * Lets the main looper (a few frames' time each round), the network and the activities the
     * app starts or finishes settle.
     */
    private void settle() {
        for (int quiet = 0, round = 0, requests = -1; quiet < 8 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (keyboardOver != null && !keyboardOver.isAttachedToWindow()) {
                // its window closed (a dialog, a page): the system takes the keyboard down
                inputMethods().hideSoftInputFromWindow(null, 0);
            }
            if (requests != backend.requestCount()) {
                requests = backend.requestCount();
                quiet = 0;
            }
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                open(started);
                quiet = 0;
            } else if (closeFinished()) {
                quiet = 0;
            } else {
                quiet++;
            }
            sleep(50);
        }
        reportPage();
    }

    /** The texts of the text views under view, in order (a toast's own view). */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() > 0 ? " " : "").append(text);
                }
            }
        }
        return all.toString();
    }

    /** Hands a page's result to the page that started it for one (a page started plainly gets none). */
    private static void deliverResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // the caller did not ask for a result with this intent
        }
    }

    /** A user's tap on a text field: it takes the focus and asks the input method for the keyboard. */
    private static void typeInto(View field) {
        field.requestFocus();
        inputMethods().showSoftInput(field, 0);
    }

    private static android.view.inputmethod.InputMethodManager inputMethods() {
        return (android.view.inputmethod.InputMethodManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
    }

    /** The keyboard's height (a phone keyboard's, in dp) and how long it takes to rise or fall. */
    private static final int KEYBOARD_DP = 300;
    private static final long KEYBOARD_MS = 250;
    /** The root of the window the keyboard is up over; null while it is down. */
    private static View keyboardOver;

    /**
     * The device's input method, asked to show or hide the keyboard (Robolectric's records only that
     * it was asked): the keyboard rises over the focused window (its last dialog, else the page) or
     * falls, as the system moves it. The window's insets get the keyboard's (IME) inset, visible or
     * not, and its views hear the insets animation the app listens to (WindowInsetsAnimation, e.g.
     * through ViewCompat.setWindowInsetsAnimationCallback): prepare; start at the next drawing, with
     * the window's insets as they end; a progress each frame; the end.
     */
    private void keyboard(boolean up, View asker) {
        List<Dialog> shown = dialogs();
        View window = !up ? keyboardOver : shown.isEmpty() ? top().getWindow().getDecorView()
                : shown.get(shown.size() - 1).getWindow().getDecorView();
        if (window == null || up == (keyboardOver == window)) {
            return;
        }
        View focused = up ? window.findFocus() : null;
        View asking = asker != null ? asker : focused;
        if (up && (asking == null || asking != focused || !asking.isShown() || !asking.onCheckIsTextEditor())) {
            // the input method serves only the focused text field of the focused window: a call for a
            // field that could not take the focus (e.g. hidden in a folded panel), or for one of a page
            // covered meanwhile (a delayed call), raises nothing
            inputMethods().hideSoftInputFromWindow(null, 0);
            return;
        }
        if (up && window.getViewRootImpl() == null) {
            // a window just added is attached at its first traversal: the keyboard rises over it then
            window.post(() -> keyboard(true, asker));
            return;
        }
        keyboardOver = up ? window : null;
        if (window.getViewRootImpl() == null) {
            return;
        }
        int height = Math.round(KEYBOARD_DP * window.getResources().getDisplayMetrics().density);
        android.view.WindowInsetsAnimation animation = new android.view.WindowInsetsAnimation(
                android.view.WindowInsets.Type.ime(), new android.view.animation.DecelerateInterpolator(), KEYBOARD_MS);
        window.dispatchWindowInsetsAnimationPrepare(animation);
        android.view.InsetsController insets = window.getViewRootImpl().getInsetsController();
        android.view.InsetsState state = new android.view.InsetsState(insets.getState(), true);
        Rect screen = state.getDisplayFrame().isEmpty() ? new Rect(0, 0, window.getResources().getDisplayMetrics().widthPixels,
                window.getResources().getDisplayMetrics().heightPixels) : state.getDisplayFrame();
        state.addSource(new android.view.InsetsSource(android.view.InsetsSource.ID_IME, android.view.WindowInsets.Type.ime())
                .setFrame(screen.left, screen.bottom - height, screen.right, screen.bottom).setVisible(up));
        insets.onStateChanged(state);
        window.getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                window.getViewTreeObserver().removeOnPreDrawListener(this);
                window.dispatchWindowInsetsAnimationStart(animation, new android.view.WindowInsetsAnimation.Bounds(
                        android.graphics.Insets.NONE, android.graphics.Insets.of(0, 0, 0, height)));
                long start = SystemClock.uptimeMillis();
                android.view.Choreographer.getInstance().postFrameCallback(new android.view.Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameNanos) {
                        if (!window.isAttachedToWindow()) {
                            return;  // its window closed meanwhile
                        }
                        animation.setFraction(Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) KEYBOARD_MS));
                        float shownPart = up ? animation.getInterpolatedFraction() : 1 - animation.getInterpolatedFraction();
                        window.dispatchWindowInsetsAnimationProgress(new android.view.WindowInsets.Builder(window.getRootWindowInsets())
                                .setInsets(android.view.WindowInsets.Type.ime(), android.graphics.Insets.of(0, 0, 0, Math.round(height * shownPart)))
                                .build(), java.util.Collections.singletonList(animation));
                        if (animation.getFraction() < 1f) {
                            android.view.Choreographer.getInstance().postFrameCallback(this);
                        } else {
                            window.dispatchWindowInsetsAnimationEnd(animation);
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Robolectric's input method, which also notes the view a call to show the keyboard names (the
     * system serves that view only: the focused window's focused text field); a call without one
     * (toggleSoftInput) serves the focused window's.
     */
    @org.robolectric.annotation.Implements(android.view.inputmethod.InputMethodManager.class)
    public static class InputMethods extends org.robolectric.shadows.ShadowInputMethodManager {
        static View asking;

        @Override
        @org.robolectric.annotation.Implementation
        protected boolean showSoftInput(View view, int flags, android.os.ResultReceiver resultReceiver) {
            asking = view;
            try {
                return super.showSoftInput(view, flags, resultReceiver);
            } finally {
                asking = null;
            }
        }
    }

    /**
     * A window's insets controller, which asks the input method to hide the keyboard when the app
     * hides the keyboard's (IME) insets, as the system's does (e.g. through
     * WindowInsetsControllerCompat.hide(WindowInsetsCompat.Type.ime())); Robolectric's only notes it.
     * Only the window the keyboard is over lowers it: the system ignores a hide from another.
     */
    @org.robolectric.annotation.Implements(android.view.InsetsController.class)
    public static class Insets {
        @org.robolectric.annotation.RealObject
        android.view.InsetsController real;

        @org.robolectric.annotation.Implementation
        protected void hide(int types) {
            if ((types & android.view.WindowInsets.Type.ime()) != 0 && keyboardOver != null
                    && keyboardOver.getViewRootImpl() != null && keyboardOver.getViewRootImpl().getInsetsController() == real) {
                inputMethods().hideSoftInputFromWindow(null, 0);
            }
            org.robolectric.util.reflector.Reflector.reflector(Hide.class, real).hide(types);
        }

        /** The system's relayout hands the window its insets with the keyboard's while it is up over it (Robolectric's, without). */
        @org.robolectric.annotation.Implementation
        protected boolean onStateChanged(android.view.InsetsState state) {
            if (keyboardOver != null && keyboardOver.getViewRootImpl() != null && keyboardOver.getViewRootImpl().getInsetsController() == real
                    && state.peekSource(android.view.InsetsSource.ID_IME) == null) {
                state.addSource(new android.view.InsetsSource(real.getState().peekSource(android.view.InsetsSource.ID_IME)));
            }
            return org.robolectric.util.reflector.Reflector.reflector(Hide.class, real).onStateChanged(state);
        }

        @org.robolectric.util.reflector.ForType(android.view.InsetsController.class)
        interface Hide {
            @org.robolectric.util.reflector.Direct
            void hide(int types);

            @org.robolectric.util.reflector.Direct
            boolean onStateChanged(android.view.InsetsState state);
        }
    }

    /**
     * A layout's window's visible display frame, as the system gives it: the display's less the window's
     * visible insets (a keyboard's while it is up over the window, unless its soft input mode adjusts
     * nothing); Robolectric's is the display's always, so the layouts' keyboard watchers
     * (onGlobalLayout, e.g. a decor view's) never saw the keyboard.
     */
    @org.robolectric.annotation.Implements(ViewGroup.class)
    public static class Frames extends org.robolectric.shadows.ShadowViewGroup {
        @Override
        @org.robolectric.annotation.Implementation
        protected void getWindowVisibleDisplayFrame(Rect frame) {
            super.getWindowVisibleDisplayFrame(frame);
            if (realViewGroup.getViewRootImpl() != null) {
                Rect insets = org.robolectric.util.ReflectionHelpers.getField(
                        org.robolectric.util.ReflectionHelpers.getField(realViewGroup, "mAttachInfo"), "mVisibleInsets");
                frame.set(frame.left + insets.left, frame.top + insets.top, frame.right - insets.right, frame.bottom - insets.bottom);
            }
        }
    }

    /** Destroys the activities that finished (the last one stays, to be drawn); true if any did. */
    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                if (i == stack.size()) {
                    // as on a device, the page below comes back (and draws its first frames before the
                    // backend answers) before the closing one stops; it is started again before it
                    // takes the result, and resumed after
                    ActivityController<? extends Activity> below = stack.get(i - 1);
                    act(() -> {
                        done.pause();
                        below.restart();
                        deliverResult(done.get(), below.get());
                        focus(below.resume(), true);
                    });
                    done.stop();
                }
                done.destroy();
                return true;
            }
        }
        return false;
    }

    /** Starts the activity the intent names or resolves to, above the current one. */
    private void open(Intent intent) {
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    System.out.println("start: no activity takes " + intent);
                    return;
                }
                name = info.activityInfo.name;
            }
            System.out.println("start: opening " + name + (intent.getData() != null ? " " + intent.getData() : ""));
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            while ((intent.getFlags() & clearTask) == clearTask && !stack.isEmpty()) {
                // as the system does for FLAG_ACTIVITY_CLEAR_TASK (taken only with NEW_TASK): the task's pages close first
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                act(() -> done.pause().stop().destroy());
            }
            int before = stack.size();
            if (clearTop(intent, name, singleTask(name))) {
                return;
            }
            // as on a device, the covered page pauses, the new one starts, then the covered one stops
            ActivityController<? extends Activity> covered = !stack.isEmpty() && stack.size() == before
                    ? focus(stack.get(stack.size() - 1), false).pause() : null;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            act(controller::setup);
            if (covered != null) {
                covered.stop();
            }
            focus(controller, true);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the manifest launches the page singleTask (one in its task: a new intent goes to it). */
    private static boolean singleTask(String name) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new android.content.ComponentName(
                    RuntimeEnvironment.getApplication(), name), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A shown page (its window drawn) has its window's focus, as on a device (popups such as a
     * search box's suggestions show only then); the page a new one covers loses it until it is on
     * top again. A page that finished as it started never showed a window.
     */
    private ActivityController<? extends Activity> focus(ActivityController<? extends Activity> page, boolean focused) {
        if (!focused && keyboardOver != null) {
            // the system takes the keyboard down as its window loses the focus
            inputMethods().hideSoftInputFromWindow(keyboardOver.getWindowToken(), 0);
        }
        return page.get().getWindow().getDecorView().isAttachedToWindow() ? page.windowFocusChanged(focused) : page;
    }

    /**
     * As the system does for FLAG_ACTIVITY_CLEAR_TOP when a page of that class is in the stack:
     * the pages above it close; with FLAG_ACTIVITY_SINGLE_TOP it gets the intent, else it closes
     * too and a new one starts; a singleTask page in the stack does the same and gets the intent.
     * True if the intent was handed to the page that stays.
     */
    private boolean clearTop(Intent intent, String name, boolean singleTask) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 && !singleTask) {
            return false;
        }
        int at = stack.size() - 1;
        while (at >= 0 && !stack.get(at).get().getClass().getName().equals(name)) {
            at--;
        }
        if (at < 0) {
            return false;
        }
        boolean keep = singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        while (stack.size() > at + (keep ? 1 : 0)) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            act(() -> done.pause().stop().destroy());
        }
        if (!keep) {
            return false;
        }
        ActivityController<? extends Activity> kept = stack.get(at);
        act(() -> focus(kept.newIntent(intent).restart().resume(), true));
        return true;
    }

    /**
     * A web page's call to a native function, as its script makes it (a web view under
     * Robolectric runs no script): the top page's __yodaBridge__.invoke; the answer its callback
     * gets is printed once the call has settled.
     */
    private void invokeBridge(String nameSpace, String command, String params, String callbackId) {
        android.webkit.WebView webView = findWebView(top().getWindow().getDecorView());
        if (webView == null) {
            throw new IllegalStateException("no web page on top");
        }
        Object bridge = shadowOf(webView).getJavascriptInterface("__yodaBridge__");
        if (bridge == null) {
            throw new IllegalStateException("the web page on top has no __yodaBridge__");
        }
        try {
            // as the web view does, whatever the interface class's own access (e.g. a private nested class)
            java.lang.reflect.Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class,
                    String.class, String.class);
            invoke.setAccessible(true);
            invoke.invoke(bridge, nameSpace, command, params, callbackId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("page: " + nameSpace + "." + command + " " + params);
        settle();
    }

    /**
     * What the top web page got since the last look: the last script the app ran in it (an
     * answer to its callback, an event) and the last toast shown over it.
     */
    private void reportPage() {
        android.webkit.WebView webView = stack.isEmpty() ? null : findWebView(top().getWindow().getDecorView());
        String script = webView == null ? null : shadowOf(webView).getLastEvaluatedJavascript();
        if (script != null && !script.equals(lastScript)) {
            System.out.println("page:   got " + script.replace("typeof __yodaBridgeCallback__ === 'function' && ", ""));
        }
        lastScript = script;
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(com.kwai.kling.R.id.toast_text);
            System.out.println("page:   toast \"" + (text != null ? text.getText() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) + "\"");
        }
        lastToast = toast;
    }

    /** The __yodaBridge__ calls of the top web page's script, fetched from the url it loaded, in order. */
    private List<String[]> pageScriptCalls() {
        android.webkit.WebView webView = findWebView(top().getWindow().getDecorView());
        String url = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
        List<String[]> calls = new ArrayList<>();
        if (url == null) {
            return calls;
        }
        // as the web view asks for it: with the cookies its store holds for the url
        String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall((cookies == null ? request : request.header("Cookie", cookies)).build()).execute()) {
            java.util.regex.Matcher matcher = java.util.regex.Pattern
                    .compile("__yodaBridge__\\.invoke\\('([^']*)', '([^']*)', '([^']*)', '([^']*)'\\)")
                    .matcher(response.body().string());
            while (matcher.find()) {
                calls.add(new String[]{matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)});
            }
        } catch (java.io.IOException e) {
            // as the web view reports a page it cannot reach to its client
            shadowOf(webView).getWebViewClient().onReceivedError(webView,
                    android.webkit.WebViewClient.ERROR_HOST_LOOKUP, e.toString(), url);
        }
        System.out.println("page: " + url + " makes " + calls.size() + " bridge calls");
        return calls;
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView && view.isShown()) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the page's theme makes its window translucent (android:windowIsTranslucent). */
    private static boolean translucent(Activity page) {
        android.content.res.TypedArray style = page.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = style.getBoolean(0, false);
        style.recycle();
        return translucent;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private int toastsSeen;

    /**
     * Prints the top screen's view tree and draws it into target/start/NN-name.png: the top
     * activity's window, then each dialog shown over it, where its window puts it (with its dim).
     */
    private void show(String name) {
        // a toast shown since the last screen: the words a user reads
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = org.robolectric.shadows.ShadowToast.shownToastCount();
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null || toast.getView() == null ? text : texts(toast.getView())));
        }
        if (top().isFinishing()) {
            System.out.println("the last page finished: the app has no page open (its last page is drawn)");
        }
        View root = top().getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // as on a device, a page whose window is translucent shows the page below it through
        int first = stack.size() - 1;
        while (first > 0 && translucent(stack.get(first).get())) {
            first--;
        }
        for (int i = first; i < stack.size(); i++) {
            View page = stack.get(i).get().getWindow().getDecorView();
            page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, width, height);
            page.draw(canvas);
        }
        for (Dialog dialog : dialogs()) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            View decor = dialog.getWindow().getDecorView();
            decor.measure(spec(params.width, width), spec(params.height, height));
            Rect frame = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, decor.getMeasuredWidth(),
                    decor.getMeasuredHeight(), new Rect(0, 0, width, height), frame);
            decor.layout(0, 0, frame.width(), frame.height());
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(frame.left, frame.top);
            decor.draw(canvas);
            canvas.restore();
        }
        if (popup() != null) {
            // where its window manager placed it: gravity with the x, y offsets from the anchor
            View decor = popup().getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) decor.getLayoutParams();
            decor.measure(spec(params.width, width), spec(params.height, height));
            Rect frame = new Rect();
            Gravity.apply(params.gravity, decor.getMeasuredWidth(), decor.getMeasuredHeight(),
                    new Rect(0, 0, width, height), params.x, params.y, frame);
            decor.layout(0, 0, frame.width(), frame.height());
            canvas.save();
            canvas.translate(frame.left, frame.top);
            decor.draw(canvas);
            canvas.restore();
        }
        if (keyboardOver != null) {
            // the keyboard's window, over all the app's, as one plain shape
            android.graphics.Paint keys = new android.graphics.Paint();
            keys.setColor(Color.rgb(209, 213, 219));
            canvas.drawRect(0, height - KEYBOARD_DP * root.getResources().getDisplayMetrics().density, width, height, keys);
        }
        File file = new File("target/start", String.format("%02d-%s.png", drawn++, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== screen " + top().getClass().getName() + " -> " + file
                + (keyboardOver != null ? " (the keyboard is up over the bottom " + KEYBOARD_DP + "dp)" : ""));
        dump(root, "");
        for (Dialog dialog : dialogs()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "");
        }
        if (popup() != null) {
            System.out.println("== popup window");
            dump(popup().getContentView().getRootView(), "");
        }
    }

    /**
     * The activity a dialog shows over: its owner, else the activity of its context (a dialog made
     * with an activity's context shows over that activity on a device, owner or not).
     */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (dialog.getOwnerActivity() == null && context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return dialog.getOwnerActivity();
    }

    /** The dialogs shown over the top activity, bottom first. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // a dialog shown again is listed again: it counts once
            if (dialog.isShowing() && ownerOf(dialog) == top() && dialog.getWindow() != null && !shown.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The top window's root: a popup window (a menu) shown over the page, else the last dialog, else the activity's. */
    private View topRoot() {
        List<Dialog> shown = dialogs();
        if (popup() != null) {
            return popup().getContentView().getRootView();
        }
        return shown.isEmpty() ? top().getWindow().getDecorView() : shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    /** The popup window shown last (a page's menu), while it shows. */
    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null ? popup : null;
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY);
    }

    private static void dump(View view, String indent) {
        String id = view.getId() > 0 ? " " + idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + ","
                + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]" + hidden);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The shown view with this id name (or, byText, this text) under root. */
    private static View find(View root, String key, boolean byText) {
        if (root.isShown() && (byText ? root instanceof TextView && key.contentEquals(((TextView) root).getText())
                : root.getId() > 0 && key.equals(idName(root)))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = findOrNull(((ViewGroup) root).getChildAt(i), key, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no shown view " + (byText ? "with text " : "with id ") + key);
    }

    /**
     * The shown view ID (or, byText, with this text) a tap finds: the last in layout order that lies
     * on the screen where a finger reaches it, before a copy that is shown but off it (a pager's other page);
     * else the last shown. One on the screen under a view that takes the touch there (a mask, a bar) is none.
     */
    private static View tapped(View root, String key, boolean byText) {
        View last = find(root, key, byText);
        List<View> found = new ArrayList<>();
        collect(root, key, byText, found);
        found.removeIf(view -> !view.getGlobalVisibleRect(new Rect()));
        if (found.removeIf(view -> !reachable(root, view)) && found.isEmpty()) {
            throw covered(key);
        }
        return found.isEmpty() || found.contains(last) ? last : found.get(found.size() - 1);
    }

    /** The view, where a finger reaches it (else the start stops: no finger taps or presses it). */
    private static View reached(View root, View view, String key) {
        if (!reachable(root, view)) {
            throw covered(key);
        }
        return view;
    }

    private static IllegalArgumentException covered(String key) {
        return new IllegalArgumentException("no view " + key + " a finger reaches: a view drawn over it takes the touch");
    }

    /**
     * Whether a finger reaches the view at some place of its part on the screen (one off it, as before, counts):
     * the view that takes a touch down there is the view, one inside it or around it, or none.
     */
    private static boolean reachable(View root, View view) {
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            return true;
        }
        for (int place = 0; place < 25; place++) {
            View taker = taker(root, seen.left + (place % 5 + 0.5f) * seen.width() / 5, seen.top + (place / 5 + 0.5f) * seen.height() / 5);
            if (taker == null || within(taker, view) || within(view, taker)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view that takes a touch down at x,y (in view's frame), as the window hands it down: each group's
     * children under it, the top one first (ViewGroup.dispatchTouchEvent's order and hit test), then the view
     * itself if it takes touches (clickable, or a touch listener, e.g. a popup's mask); null if none does.
     */
    private static View taker(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> sorted = group.buildTouchDispatchChildList();
            List<View> order = sorted == null ? null : new ArrayList<>(sorted);
            if (sorted != null) {
                sorted.clear();
            }
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = order != null ? order.get(i) : group.getChildAt(
                        ReflectionHelpers.callInstanceMethod(ViewGroup.class, group, "isChildrenDrawingOrderEnabled") ? group.getChildDrawingOrder(i) : i);
                PointF inChild = new PointF();
                if ((child.getVisibility() == View.VISIBLE || child.getAnimation() != null)
                        && (boolean) ReflectionHelpers.callInstanceMethod(ViewGroup.class, group, "isTransformedTouchPointInView",
                        ClassParameter.from(float.class, x), ClassParameter.from(float.class, y),
                        ClassParameter.from(View.class, child), ClassParameter.from(PointF.class, inChild))) {
                    View drawer = group instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY
                            ? ReflectionHelpers.callInstanceMethod(DrawerLayout.class, group, "findVisibleDrawer") : null;
                    if (drawer != null) {
                        // an open drawer's scrim lies over the page: a touch there is the drawer's (its layout takes it and closes it)
                        return drawer;
                    }
                    View taker = taker(child, inChild.x, inChild.y);
                    if (taker != null) {
                        return taker;
                    }
                }
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return view.isClickable() || view.isLongClickable() || view.isContextClickable() || (view.isEnabled() && listeners != null
                && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) ? view : null;
    }

    /** Whether inner is outer or lies inside it. */
    private static boolean within(View inner, View outer) {
        for (View at = inner; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == outer) {
                return true;
            }
        }
        return false;
    }

    /** The N-th child (1 first) of the view, as tap:ID/N names it. */
    private static View child(ViewGroup parent, String key, int n) {
        if (n < 1 || n > parent.getChildCount()) {
            throw new IllegalArgumentException("no view " + key + " (" + parent.getChildCount() + " children)");
        }
        return parent.getChildAt(n - 1);
    }

    /**
     * The shown view ID that lies on the screen, as a finger finds it (a pager's or list's pages
     * off screen do not count): ID#N the N-th of them (1 first, in layout order), ID the last, on top.
     */
    private static View onScreen(View root, String key) {
        List<View> found = new ArrayList<>();
        collect(root, key.contains("#") ? key.substring(0, key.indexOf('#')) : key, false, found);
        found.removeIf(view -> !view.getGlobalVisibleRect(new Rect()));
        int n = key.contains("#") ? Integer.parseInt(key.substring(key.indexOf('#') + 1)) : found.size();
        if (n < 1 || n > found.size()) {
            throw new IllegalArgumentException("no view " + key + " on the screen (" + found.size() + " there)");
        }
        return found.get(n - 1);
    }

    /** The place X,Y (fractions of the view's width and height) in its window. */
    private static float[] place(View view, String fractions) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String[] xy = fractions.split(",");
        return new float[]{at[0] + Float.parseFloat(xy[0]) * view.getWidth(), at[1] + Float.parseFloat(xy[1]) * view.getHeight()};
    }

    /**
     * A finger on the window whose root this is, as the window hands its touches to its view tree:
     * down at from, that many moves (a frame apart) on the way to to, then up there.
     */
    private static void finger(View root, float[] from, float[] to, int moves) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int move = 1; move <= moves; move++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from[0] + (to[0] - from[0]) * move / moves, from[1] + (to[1] - from[1]) * move / moves, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    private static View nth(View root, String id, int n) {
        List<View> found = new ArrayList<>();
        collect(root, id, false, found);
        if (n < 1 || n > found.size()) {
            throw new IllegalArgumentException("no shown view " + id + "#" + n + " (" + found.size() + " shown)");
        }
        return found.get(n - 1);
    }

    private static void collect(View root, String key, boolean byText, List<View> found) {
        if (!root.isShown()) {
            return;
        }
        if (byText ? root instanceof TextView && key.contentEquals(((TextView) root).getText())
                : root.getId() > 0 && key.equals(idName(root))) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), key, byText, found);
            }
        }
    }

    private static View findOrNull(View root, String key, boolean byText) {
        try {
            return find(root, key, byText);
        } catch (IllegalArgumentException none) {
            return null;
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
