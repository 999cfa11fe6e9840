/*
 * Builds the download dialog's template list component on a state model whose current item is an
 * existing cover with id 7. It marks a cover view at index 1 as selected, then attaches the empty
 * item view to a row on screen and clicks it. The empty view must become currentItem with its
 * border shown. The earlier view's border must be gone, and exactly one action must be sent:
 * TemplateListItemState.Empty.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.EmptyItemStatus;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import templateview.TemplateItemView;

/** A tap on the list's empty item selects it, unmarks the item selected before and sends Empty. */
@RunWith(RobolectricTestRunner.class)
public class TemplateItemClickListenerTest {

    @Test
    public void tapOnEmptyItemMovesSelectionAndSendsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateListComponentState model = new TemplateListComponentState();
        model.setCurrentItem(new TemplateListItemState(7L, new int[] {105, 140}, "video", EmptyItemStatus.EXIST, 0, null));
        ValmeDexDownloadDialogTemplateListComponent component = new ValmeDexDownloadDialogTemplateListComponent(model);
        component.init(activity);
        // Binding the same model passed to the constructor links the component to the state that
        // receives its actions.
        component.onBindModel(model);
        List<Object> sent = new ArrayList<>();
        // Records every TemplateListItemState action the model dispatches; returning Unit.INSTANCE
        // completes the Kotlin function type.
        model.onAction(TemplateListComponentState.TemplateListItemState.class, state -> {
            sent.add(state);
            return Unit.INSTANCE;
        });

        // a cover at index 1 was selected when the list loaded
        TemplateItemView previous = new TemplateItemView(activity);
        previous.setIndex(1);
        component.selectItem(previous);
        // the empty item (index 0) is laid out and made clickable once it is on screen
        LinearLayout row = new LinearLayout(activity);
        // The row is made the content view so the empty item is attached to a window before the
        // looper is idled.
        activity.setContentView(row);
        TemplateItemView empty = component.createEmptyItemView();
        row.addView(empty);
        shadowOf(Looper.getMainLooper()).idle();

        empty.performClick();

        assertSame(empty, component.currentItem);
        assertEquals(View.VISIBLE, empty.selectBorder.getVisibility());
        assertEquals(View.GONE, previous.selectBorder.getVisibility());
        // Exactly one action: a single click must send Empty once.
        assertEquals(1, sent.size());
        assertSame(TemplateListComponentState.TemplateListItemState.Empty.INSTANCE, sent.get(0));
    }
}
