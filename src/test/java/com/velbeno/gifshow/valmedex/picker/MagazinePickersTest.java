/*
 * Robolectric tests of three picker fragments, each added to the content view of a bare
 * GifshowActivity while CreateRun runs the backend for the test. The voice picker announces a pick
 * and its undo as events on RxBus. The digital-human voice picker hands its pick to a listener,
 * along with the speed, id and tag that were set on it before it was attached. The character
 * picker marks only the tapped row. Two of the tests render the window to a PNG file under
 * target/start.
 */
package com.velbeno.gifshow.valmedex.picker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.event.ValmeDexDigitalHumanTtsMagazineSelectEvent;
import com.velbeno.gifshow.valmedex.create.event.ValmeDexTimbreMagazineSelectEvent;
import com.velbeno.gifshow.valmedex.picker.digitalhumantts.ValmeDexPickerDigitalHumanTtsMagazineSelectFragment;
import com.velbeno.gifshow.valmedex.picker.imagecharacter.ValmeDexPickerImageCharacterFragment;
import com.velbeno.gifshow.valmedex.picker.timbremagazinev4.ValmeDexPickerTimbreMagazineV4Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The character, voice and digital-human voice pickers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MagazinePickersTest {
    /**
     * Started before each test and stopped after it, so no server or sign-in carries over between
     * tests.
     */
    private CreateRun run;

    @Before
    public void startBackend() throws Exception {
        run = CreateRun.start();
    }

    @After
    public void stopBackend() throws Exception {
        run.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVoicePickedOnTheTimbrePickerGoesToItsCallerAndASecondTapUndoesIt() throws Exception {
        List<ValmeDexTimbreMagazineSelectEvent> sent = new ArrayList<>();
        // Subscribes before the picker exists so that no event is missed; the subscription is
        // disposed at the end of the test.
        Disposable listening = RxBus.INSTANCE.toObservable(ValmeDexTimbreMagazineSelectEvent.class).subscribe(sent::add);
        GifshowActivity host = host(new ValmeDexPickerTimbreMagazineV4Fragment());
        // Waits for exactly three voices.
        RecyclerView list = rows(host, 3);
        // The NATIVE graphics mode on this test lets draw produce real pixels.
        draw(host, "timbre-picker");
        assertEquals("Voices", ((TextView) host.findViewById(R.id.valmedex_picker_magazine_title)).getText().toString());

        row(list, 1).performClick();
        // The condition never holds, so settle runs all five of its rounds before the event list
        // is read.
        CreateRun.settle(5, () -> false);
        assertEquals(1, sent.size());
        assertEquals(ValmeDexTimbreMagazineSelectEvent.TYPE_SELECT, sent.get(0).getType());
        assertEquals("speaker_calm_male", sent.get(0).getTimbre().getId());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.valmedex_picker_magazine_item_state).getVisibility());

        // A second tap on the same row sends TYPE_CANCEL as the second event and hides the row's
        // state mark.
        row(list, 1).performClick();
        CreateRun.settle(5, () -> false);
        assertEquals(ValmeDexTimbreMagazineSelectEvent.TYPE_CANCEL, sent.get(1).getType());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.valmedex_picker_magazine_item_state).getVisibility());
        listening.dispose();
    }

    @Test
    public void aDigitalHumanVoiceIsHandedToTheListenerWithThePickersSpeedAndId() throws Exception {
        List<ValmeDexDigitalHumanTtsMagazineSelectEvent> sent = new ArrayList<>();
        ValmeDexPickerDigitalHumanTtsMagazineSelectFragment picker = new ValmeDexPickerDigitalHumanTtsMagazineSelectFragment();
        // Id, tag, slider value and listener are set before the fragment is attached by host().
        picker.setPickerId("lip-sync");
        picker.setPickerTag("voice");
        picker.setSliderValue(1.5f);
        picker.setSelectListener(sent::add);
        GifshowActivity host = host(picker);

        // No settle follows the tap, so the listener must be called during performClick itself for
        // the assertions to pass.
        row(rows(host, 3), 2).performClick();
        assertEquals(1, sent.size());
        ValmeDexDigitalHumanTtsMagazineSelectEvent event = sent.get(0);
        assertEquals(ValmeDexDigitalHumanTtsMagazineSelectEvent.TYPE_SELECT, event.getType());
        assertEquals("speaker_bright_child", event.getSpeakerId());
        // Boxed to a Float to match the 1.5 slider value set on the picker, so assertEquals
        // compares two objects.
        assertEquals(Float.valueOf(1.5f), event.getSpeed());
        assertEquals("lip-sync", event.getPickerId());
        assertEquals("voice", event.getPickerTag());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCharacterPickerListsTheUsersCharactersAndPicksOne() throws Exception {
        // Signs in as the first store user so that the picker lists that user's characters.
        run.signIn(run.backend.store.users.values().iterator().next());
        // The expected row count is the number of store assets whose element flag is set.
        long characters = run.backend.store.assets.values().stream().filter(asset -> asset.element).count();
        GifshowActivity host = host(new ValmeDexPickerImageCharacterFragment());
        RecyclerView list = rows(host, (int) characters);

        row(list, 0).performClick();
        CreateRun.settle(5, () -> false);
        draw(host, "character-picker");
        // After the tap on row 0, only that row shows the state mark and row 1 does not.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.valmedex_picker_magazine_item_state).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.valmedex_picker_magazine_item_state).getVisibility());
    }

    private static GifshowActivity host(Fragment picker) {
        GifshowActivity host = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // commitNow runs the transaction at once, so the picker's views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        return host;
    }

    /** The picker's list once the stand-in's rows show. */
    private static RecyclerView rows(GifshowActivity host, int count) throws InterruptedException {
        RecyclerView list = host.findViewById(R.id.valmedex_picker_magazine_list);
        // Settles up to 100 rounds until the adapter has count items and at least min(count, 3)
        // rows are laid out; count 5 needs 3 rows, count 2 needs 2.
        CreateRun.settle(100, () -> list.getAdapter().getItemCount() >= count && list.getChildCount() >= Math.min(count, 3));
        // An exact match, so an extra item fails the test.
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be laid out, because findViewHolderForAdapterPosition gives
        // null otherwise.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void draw(GifshowActivity host, String name) throws Exception {
        View root = host.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at the full screen size. With the class's qualifiers, 411 dp at
        // xxhdpi (3x) is 1233 px wide, and 891 dp is 2673 px tall.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written under target/start; mkdirs creates the folder on first use, and PNG
        // is lossless, so the quality value of 100 has no effect.
        File file = new File("target/start", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
