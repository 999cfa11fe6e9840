/*
 * Opens DebugOptionMultiSelectActivity with a MultiSelectData of three options, one of them
 * selected. Taps on the rows toggle selection. After finish, the result carries the names that are
 * chosen.
 */
package com.kwai.framework.testconfig.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model5.NamedValue;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The multiple-choice debug option page, opened by its intent (nothing in the tree opens it). */
@RunWith(RobolectricTestRunner.class)
public class DebugOptionMultiSelectActivityTest {

    @After
    public void tearDown() {
        OpenActivities.destroyAll();
    }

    @Test
    public void tapsToggleTheOptionsAndTheChosenNamesComeBack() {
        // The data travels as the select_data extra, so every list it holds is filled before the
        // intent is built.
        DebugOptionMultiSelectActivity.MultiSelectData data = new DebugOptionMultiSelectActivity.MultiSelectData();
        data.mTitle = "Hosts";
        data.mOptions = new ArrayList<>();
        data.mSelectedOption = new ArrayList<>();
        String[] names = {"alpha", "beta", "gamma"};
        for (int i = 0; i < names.length; i++) {
            data.mOptions.add(option(names[i], i));
        }
        // beta is marked selected with the same name and value as its entry in the options.
        data.mSelectedOption.add(option("beta", 1));
        DebugOptionMultiSelectActivity page = Robolectric.buildActivity(DebugOptionMultiSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugOptionMultiSelectActivity.class)
                        .putExtra("select_data", data)).setup().get();

        // the chosen one is listed first, checked; a tap drops it, another tap adds gamma
        ViewGroup rows = page.findViewById(R.id.entry_container);
        // Row 0 is the header and beta, the selected option, is moved to row 1; gamma is then at
        // row 3, as the tap below relies on.
        assertEquals("beta", ((TextView) rows.getChildAt(1).findViewById(R.id.entry_text)).getText().toString());
        assertTrue(rows.getChildAt(1).findViewById(R.id.entry_checkout).isSelected());
        // The first tap unselects beta and the second selects gamma, leaving gamma as the only
        // chosen name.
        rows.getChildAt(1).performClick();
        rows.getChildAt(3).performClick();
        // The result is read after finish; -1 is Activity.RESULT_OK.
        page.finish();

        assertEquals(-1, shadowOf(page).getResultCode());
        // With a single choice, result_data is just the name gamma.
        assertEquals("gamma", shadowOf(page).getResultIntent().getStringExtra("result_data"));
    }

    /**
     * Builds one option with the given display name and numeric value.
     */
    private static NamedValue option(String name, int value) {
        NamedValue option = new NamedValue();
        option.mName = name;
        option.mValue = value;
        return option;
    }
}
