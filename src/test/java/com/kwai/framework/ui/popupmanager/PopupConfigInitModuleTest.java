/*
 * Checks that a VisibleStateSubscriber copies a page-selected subject into isEnabled only between
 * onActivate and onDeactivate. After deactivation it keeps the last value it saw.
 */
package com.kwai.framework.ui.popupmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subjects.BehaviorSubject;

@RunWith(RobolectricTestRunner.class)
public class PopupConfigInitModuleTest {

    @Test
    public void anActiveFlagFollowsThePageSelection() {
        // A BehaviorSubject replays its latest value, so the flag gets true as soon as it
        // subscribes on activation.
        BehaviorSubject<Boolean> pageSelected = BehaviorSubject.createDefault(true);
        PopupConfigInitModule.VisibleStateSubscriber flag =
                new PopupConfigInitModule.VisibleStateSubscriber(true, pageSelected);
        flag.onActivate();

        pageSelected.onNext(false);
        assertFalse(flag.isEnabled());
        pageSelected.onNext(true);
        assertTrue(flag.isEnabled());

        flag.onDeactivate();
        pageSelected.onNext(false);
        // After onDeactivate the false emission is not heard, so the flag stays true.
        assertTrue(flag.isEnabled());
    }
}
