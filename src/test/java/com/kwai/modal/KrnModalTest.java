/*
 * Checks the KRN modal pieces: the React package's modules and view managers, and the modal
 * fragment that hosts a page's content view inside an activity. The fragment is configured before
 * it is added and is added with commitNow, so its view exists when the assertions run.
 */
package com.kwai.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import modal.ModalFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A KRN page's modal: its React package and the fragment its content shows in. */
@RunWith(RobolectricTestRunner.class)
public class KrnModalTest {

    @Test
    public void modalPackageGivesTheModalModuleAndHostManagers() {
        // SoLoader is put in test mode before any React object is built.
        SoLoader.setInTestMode();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        KrnModalPackage modalPackage = new KrnModalPackage();
        List<String> names = new ArrayList<>();
        for (NativeModule module : modalPackage.createNativeModules(context)) {
            names.add(module.getName());
        }
        for (ViewManager manager : modalPackage.createViewManagers(context)) {
            names.add(manager.getName());
        }
        // Module names come first, then view-manager names, each group in the order the package
        // returns them.
        assertEquals("[KrnModalHostView, RCTModalHostView, KrnUseOfficialModalHostView]", names.toString());
        assertTrue(modalPackage.getReactModuleInfoProvider().getReactModuleInfos().containsKey("KrnModalHostView"));
    }

    @Test
    public void modalContentShowsInItsFragmentAndBackAsksTheModalToClose() {
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        KrnAbstractModalFragment fragment = new ModalFragmentFactory().createFragment();
        TextView content = new TextView(activity);
        content.setText("modal page");
        fragment.setChildView(content);
        // Transparent mode makes the rn_bg backdrop fully clear, checked below as alpha 0.
        fragment.setTransparent(true);
        List<String> closes = new ArrayList<>();
        fragment.setOnRequestCloseListener(dialog -> closes.add("close"));
        // commitNow adds the fragment synchronously, so its view exists for the checks that
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The content view given to setChildView ends up as a direct child of rn_container.
        assertSame(fragment.getView().findViewById(R.id.rn_container), content.getParent());
        assertEquals(0f, fragment.getView().findViewById(R.id.rn_bg).getAlpha(), 0f);

        // Back is consumed by the modal: its close listener fires once and the activity keeps
        // running.
        activity.onBackPressed();
        assertEquals("[close]", closes.toString());
        assertFalse(activity.isFinishing());
    }
}
