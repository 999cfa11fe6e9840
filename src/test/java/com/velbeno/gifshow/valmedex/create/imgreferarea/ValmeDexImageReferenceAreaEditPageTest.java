/*
 * Opens the reference area edit page in the single page activity, passing a ReferenceImageList
 * under "params" whose image urls point at the backend's static files. The first test loads one
 * picture and waits for segmentation to end the loading state. It checks the dimmed Subject type
 * and the registered export action, then taps Confirm and reads the list the page returns. The
 * second test passes two pictures and checks that their indicator dots have size and do not
 * overlap. Each test starts its own CreateRun and stops it in a finally block.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.edit.state.ReferImageItem;
import app.edit.state.ReferenceImageList;
import app.valmedex.refer.ExportReferenceImage;
import app.valmedex.refer.ReferImageEditItemComponent;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.CreateRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexImageReferenceAreaEditPageTest {

    @Test
    public void confirmingASmartReferenceReturnsTheImagesToTheCaller() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            // The list model must report this same url for its first item.
            String url = run.backend.baseUrl() + "static/first_600x800.png";
            // The page is opened as the create bridge's selectReferenceImageArea opens it.
            ReferImageItem image = new ReferImageItem();
            image.setName("first");
            image.setUrl(url);
            ReferenceImageList params = new ReferenceImageList();
            params.getReferImageList().add(image);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexImageReferenceAreaEditPage.class)
                    .putExtra("params", params);
            ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            // The view model is reached through the fragment's page, so its list, state and mask
            // repository can be inspected directly.
            ValmeDexImageReferenceAreaViewModel model =
                    (ValmeDexImageReferenceAreaViewModel) ((FenmeRexFragment) activity.fragment).getPage().model();
            assertEquals(url, model.listModel.getDataList().get(0).getImageUrl());
            // the stand-in's segmentation answers (it finds no subject, face or clothing): the page leaves its loading state
            CreateRun.settle(100, () -> !model.stateModel.isVisible());
            assertFalse(model.stateModel.isVisible());
            // with no subject mask the Subject type stays dimmed
            assertEquals(0.5f, activity.findViewById(R.id.valmedex_refer_type_subject).getAlpha(), 0f);
            // the page takes the export of its marked area (Confirm with Custom asks it): the pager binds its model when it makes it
            assertTrue(model.getMaskRepository().getLifecycleActions().containsKey(ExportReferenceImage.class));

            activity.findViewById(R.id.valmedex_btn_confirm).performClick();
            // Runs at most 500 rounds of idling the main looper and sleeping 10 ms, about five
            // seconds in all, and stops as soon as the activity is finishing; the sleeps give work
            // on other threads time to finish between idles.
            for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The caller gets the list back under "result_data" as a serializable extra, and its
            // first image is marked "smart".
            ReferenceImageList result = (ReferenceImageList) shadowOf(activity).getResultIntent().getSerializableExtra("result_data");
            assertEquals("smart", result.getReferImageList().get(0).referenceType);
        } finally {
            run.stop();
        }
    }

    @Test
    public void twoPicturesShowTwoIndicatorDotsSideBySide() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            ReferenceImageList params = new ReferenceImageList();
            // Each name serves as both the image's name and its file name under static/.
            for (String name : new String[]{"first_600x800", "second_800x600"}) {
                ReferImageItem image = new ReferImageItem();
                image.setName(name);
                image.setUrl(run.backend.baseUrl() + "static/" + name + ".png");
                params.getReferImageList().add(image);
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexImageReferenceAreaEditPage.class)
                    .putExtra("params", params);
            ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            CreateRun.settle(20, () -> false);

            // the dots are as wide as their row is tall: the row had no height, so they were 0 by 0
            ViewGroup dots = (ViewGroup) ((ReferImageEditItemComponent) ((FenmeRexFragment) activity.fragment).getPage()
                    .getComponent(R.id.valmedex_stub_item_select_indicator)).getRootView();
            // There is one dot per picture. The first has a nonzero width, and the second starts
            // at or after the first one's right edge.
            assertEquals(2, dots.getChildCount());
            assertTrue(dots.getChildAt(0).getWidth() > 0);
            assertTrue(dots.getChildAt(1).getLeft() >= dots.getChildAt(0).getRight());
        } finally {
            run.stop();
        }
    }
}
