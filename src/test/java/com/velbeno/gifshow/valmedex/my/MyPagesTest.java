/*
 * Drives the background page and the mine page through ValmeDexPageJumper under Robolectric. In
 * each test the jumper starts an activity from a plain caller activity. The test then takes the
 * started Intent from the caller's shadow and builds the target activity from it itself. The
 * background tests check that Change reopens the same activity with task_type 1 and with the
 * background that is shown, either the one it opened with or one that arrived later on RxBus. The
 * mine-page test checks that the activities entrance opens ValmedexFenvaLioActivity, and that the
 * registry's close action finishes it.
 */
package com.velbeno.gifshow.valmedex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bramevio.ValmeDexPageJumper;
import app.feed2.NativeActionRegistry;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;
import com.velbeno.gifshow.valmedex.my.background.ValmeDexSingleBackgroundActivity;
import com.velbeno.gifshow.valmedex.my.fenvalio.ValmedexFenvaLioActivity;
import com.velbeno.gifshow.util.rx.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmedex.background.watch.BackgroundEvent;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    @Test
    public void viewedBackgroundOffersToChangeItInTheEditState() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openBackgroundTask(caller, "https://img.example/bg.jpg", 0.0, "image", BackgroundTaskType.VIEW);

        // Robolectric only records the start, so the intent is popped here and the activity is
        // built from it by hand.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ValmeDexSingleBackgroundActivity page = Robolectric.buildActivity(ValmeDexSingleBackgroundActivity.class, intent).setup().get();

        page.findViewById(R.id.valmedex_background_change).performClick();
        Intent change = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexSingleBackgroundActivity.class.getName(), change.getComponent().getClassName());
        // The default of 0 keeps a missing extra from passing as 1.
        assertEquals(1, change.getIntExtra("task_type", 0));
        // This compares with equals, so the event read back from the intent has to equal a freshly
        // built one with the same url, offset and type.
        assertEquals(new BackgroundEvent("https://img.example/bg.jpg", 0.0, "image"), change.getSerializableExtra("background_model"));
    }

    @Test
    public void changeAfterTheBackgroundWasReplacedOffersTheNewBackground() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openBackgroundTask(caller, "https://img.example/bg.jpg", 0.0, "image", BackgroundTaskType.VIEW);
        ValmeDexSingleBackgroundActivity page = Robolectric.buildActivity(ValmeDexSingleBackgroundActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // what the edit state posts once the server took the new background
        BackgroundEvent replaced = new BackgroundEvent("https://img.example/new.jpg", 0.25, "image");
        // The main looper is idled after the post, so anything the bus hands to the main thread
        // runs before the click.
        RxBus.INSTANCE.post(replaced);
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.valmedex_background_change).performClick();
        // The expected event is the replaced one, with offset 0.25, not the one the page was
        // opened with.
        assertEquals(replaced, shadowOf(page).getNextStartedActivity().getSerializableExtra("background_model"));
    }

    @Test
    public void activitiesEntranceOfTheMinePageOpensTheFeedWhoseCloseActionFinishesIt() {
        // The user is signed in as id 12 and the same id goes to openPersonalPage, so the page
        // opened is the user's own mine page.
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openPersonalPage(caller, "12", null);
        Activity mine = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // The entrance is reached by climbing from its name view to the parent, and then its root
        // view is the one clicked.
        View entrance = (View) mine.findViewById(R.id.name_view).getParent();
        entrance.findViewById(R.id.root_view).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(ValmedexFenvaLioActivity.class.getName(), intent.getComponent().getClassName());
        ValmedexFenvaLioActivity page = Robolectric.buildActivity(ValmedexFenvaLioActivity.class, intent).setup().get();
        // the page engine's stand-in says in the feed's place that it can't draw it
        android.widget.TextView state = page.findViewById(R.id.compose_layout).findViewById(R.id.kcmp_engine_state);
        // The expected text is read from the resource string, so the check follows whatever text
        // that resource holds.
        assertEquals(page.getString(R.string.kcmp_engine_absent), state.getText().toString());

        // close() goes through the static registry and not through the page, and it still has to
        // finish this page.
        NativeActionRegistry.nativeAction.close();
        assertTrue(page.isFinishing());
    }
}
