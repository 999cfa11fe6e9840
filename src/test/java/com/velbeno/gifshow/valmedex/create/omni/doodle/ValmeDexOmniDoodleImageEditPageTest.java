package com.velbeno.gifshow.valmedex.create.omni.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.edit.state.ImageEditInfo;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexOmniDoodleImageEditPageTest {

    @Test
    public void confirmingWithNothingDrawnClosesTheDoodlePageWithoutUploading() {
        // The page is opened as the create bridge's omniImageEditDoodle opens it.
        ImageEditInfo params = new ImageEditInfo();
        params.setOriginImageUrl("https://example.com/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                .putExtra("component_page", ValmeDexOmniDoodleImageEditPage.class)
                .putExtra("params", params);
        ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
        ValmeDexOmniDoodleImageViewModel model =
                (ValmeDexOmniDoodleImageViewModel) ((FenmeRexFragment) activity.fragment).getPage().model();
        assertEquals("https://example.com/photo.png", model.getImageComponent().originImageUrl);
        assertNull(model.getImageComponent().doodleFileSource);

        activity.findViewById(R.id.valmedex_refer_image_edit_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(model.loadingViewModel.isVisible());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("result_data"));
    }
}
