/*
 * Sorts four dialog configs parsed with Gson by PriorityComparator and expects descending
 * priority, with equal priorities left in their list order.
 */
package app.login.dialog;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DialogConfig;

@RunWith(RobolectricTestRunner.class)
public class PriorityComparatorTest {

    @Test
    public void higherPriorityDialogsComeFirstAndTiesKeepTheirOrder() {
        Gson gson = new Gson();
        List<DialogConfig> dialogs = new ArrayList<>();
        // Gson parses leniently here, which accepts the unquoted keys and values.
        for (String json : Arrays.asList("{id:a,priority:1}", "{id:b,priority:5}", "{id:c,priority:1}", "{id:d,priority:3}")) {
            dialogs.add(gson.fromJson(json, DialogConfig.class));
        }

        // List.sort is stable, so a and c, both priority 1, keep their order if the comparator
        // returns 0 for them: priorities 5, 3, 1, 1 give "bdac".
        dialogs.sort(new PriorityComparator());

        StringBuilder ids = new StringBuilder();
        for (DialogConfig dialog : dialogs) {
            ids.append(dialog.getId());
        }
        assertEquals("bdac", ids.toString());
    }
}
