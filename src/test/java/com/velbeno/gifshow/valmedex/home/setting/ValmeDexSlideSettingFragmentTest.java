package com.velbeno.gifshow.valmedex.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.home.setting.userInfo.ValmeDexUserInfoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexSlideSettingFragmentTest {

    @After
    public void signOut() {
        QCurrentUser.me().setId("").setApiServiceToken("").setName("");
    }

    @Test
    public void theMenuButtonOpensTheNativeDrawerWithTheUserItsRowsAndTheUserInfoPage() {
        QCurrentUser.me().setId("12").setApiServiceToken("token").setName("Mia Chen");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_btn_setting).performClick();

        assertTrue(activity.getMainPresenter().lazyFragment instanceof ValmeDexSlideSettingFragment);
        View drawer = activity.getMainPresenter().lazyFragment.getView();
        TextView name = drawer.findViewById(R.id.valmedex_user_name);
        assertEquals("Mia Chen", name.getText().toString());
        List<String> rows = new ArrayList<>();
        collectRows(drawer, rows);
        assertEquals(List.of("Credits", "Member center", "Language", "Clear cache", "Help center", "Feedback", "About us"), rows);

        ((View) name.getParent().getParent()).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ValmeDexSingleFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertSame(ValmeDexUserInfoFragment.class, opened.getSerializableExtra("fragment"));
    }

    private static void collectRows(View view, List<String> rows) {
        if (view.getId() == R.id.valmedex_setting_item_name) {
            rows.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
