/*
 * Clicks identity tags on a list holding the collected toggle and two regular types, where only
 * People starts selected. It records each refresh notification and each Action the list sends, as
 * the assets page would receive them. Three clicks check that a regular type replaces the previous
 * one, that the toggle is independent of it, and what a repeated click sends.
 */
package valmedex.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagClickListenerTest {

    @Test
    public void identityTagsHandTheAssetsPageOneRegularTypeAndTheCollectedToggle() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        IdentityListViewModel list = new IdentityListViewModel();
        IdentityType collected = new IdentityType("Collected", false, "COLLECT_ID");
        IdentityType people = new IdentityType("People", true, "PEOPLE");
        IdentityType pets = new IdentityType("Pets", false, "PETS");
        list.items.add(collected);
        list.items.add(people);
        list.items.add(pets);
        List<ValmeDexRecycleViewModel.Notify> refreshes = new ArrayList<>();
        // Every refresh the list's loader sends lands here, so the number of refreshes can be
        // counted.
        list.loader.notifyCallback = refreshes::add;
        List<IdentityListViewModel.Action> sent = new ArrayList<>();
        // Subscribed the way the assets page listens to the identity list.
        list.onAction(IdentityListViewModel.Action.class, action -> {
            sent.add(action);
            return Unit.INSTANCE;
        });

        // onClick ignores its view argument here, so null is enough.
        new TagClickListener(list, pets).onClick(null);
        new TagClickListener(list, collected).onClick(null);
        new TagClickListener(list, pets).onClick(null);

        // Pets replaced People as the selected regular type, while Collected is selected alongside
        // it.
        assertTrue(pets.isSelected());
        assertFalse(people.isSelected());
        assertTrue(collected.isSelected());
        // Three clicks give only two actions: SingleSelect "PETS" from the first click and
        // SelectChanged true from the Collected click. The repeat click on Pets, which is already
        // selected, sends nothing.
        assertEquals(2, sent.size());
        assertEquals("PETS", ((IdentityListViewModel.Action.SingleSelect) sent.get(0)).typeId);
        assertTrue(((IdentityListViewModel.Action.SelectChanged) sent.get(1)).selected);
        // Each of the three clicks still triggered one refresh, including the repeat click that
        // sent no action.
        assertEquals(3, refreshes.size());
    }
}
