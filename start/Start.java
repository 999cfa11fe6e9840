import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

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

/**
 * The start command (README, "Start"): `mvn -B -ntp test -Pstart [-Dlink=URI] [-Dsteps=...]`;
 * `mvn test` never runs it. It does the host's part and no more: it starts the backend stand-in
 * and points the app at it, lets Robolectric create ValmeDexApplication and the launcher activity
 * that the manifest names (or, with -Dlink, hands the link to the app's router page), then runs
 * the steps, following each activity the app starts. After the start and after each step it
 * prints the top screen's view tree (ids and texts) and draws it to target/start/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private BackendServer backend;
    private int drawn;

    @Test
    public void start() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
        String link = System.getProperty("link", "");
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
                run(step.trim());
            }
        }
        backend.shutdown();
    }

    /** One step: tap:ID, tapText:TEXT, type:ID=TEXT, back, idle[:MS], draw:NAME. */
    private void run(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        System.out.println("== step " + step);
        View root = top().getWindow().getDecorView();
        switch (verb) {
            case "tap":
                find(root, arg, false).performClick();
                break;
            case "tapText":
                View view = find(root, arg, true);
                while (!view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    // a row of a list: the list takes the tap as an item click
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            case "type":
                ((TextView) find(root, arg.substring(0, arg.indexOf('=')), false)).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "idle":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.isEmpty() ? 1000 : Long.parseLong(arg)));
                break;
            case "draw":
                settle();
                show(arg);
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        show(verb);
    }

    /** Lets the main looper, the network and the activities the app starts or finishes settle. */
    private void settle() {
        for (int quiet = 0, round = 0; quiet < 8 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Destroys the activities that finished (the last one stays, to be drawn); true if any did. */
    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                if (i == stack.size()) {
                    done.pause().stop();
                    deliverResult(done.get(), stack.get(i - 1).get());
                    stack.get(i - 1).restart().resume();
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
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Prints the top screen's view tree and draws it into target/start/NN-name.png. */
    private int toastsSeen;

    private void show(String name) {
        // a toast shown since the last screen: the words a user reads
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = org.robolectric.shadows.ShadowToast.shownToastCount();
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null || toast.getView() == null ? text : texts(toast.getView())));
        }
        View root = top().getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", String.format("%02d-%s.png", drawn++, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== screen " + top().getClass().getName() + " -> " + file);
        dump(root, "");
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
