/*
 * Checks that a Toggled(true) expand state, handed to the handler for an info component, hides the
 * unfold text and shows the fold icon. The component's views are made by hand from the
 * application, and the icon starts invisible, so both visibility changes come from the handler.
 */
package app.valmedex.ui2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.valmedex.param.PromptDescription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The info panel's fold state sent by the prompt's own expand toggle. */
@RunWith(RobolectricTestRunner.class)
public class ExpandStateHandlerTest {

    @Test
    public void toggledExpandedSwapsTheShownUnfoldTextForTheFoldIcon() {
        // The holder is initialized first so any code reading the app context through it finds the
        // test application.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        FoldableInfoComponent component = new FoldableInfoComponent(new DetailFeedAssetInfoViewModel(), false);
        // the unfold text shown and the fold icon hidden
        component.mUnfoldText = new TextView(context);
        component.mFoldIcon = new ImageView(context);
        component.mFoldIcon.setVisibility(View.INVISIBLE);

        // After true, the unfold text must be INVISIBLE rather than GONE, and the icon VISIBLE.
        new ExpandStateHandler(component).invoke(new PromptDescription.PromptModel.ExpandState.Toggled(true));

        assertEquals(View.INVISIBLE, component.mUnfoldText.getVisibility());
        assertEquals(View.VISIBLE, component.mFoldIcon.getVisibility());
    }
}
