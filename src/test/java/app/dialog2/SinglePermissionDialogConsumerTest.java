/*
 * Checks that SinglePermissionDialogConsumer, used as the ObservableOnSubscribe for a permission
 * other than storage, emits 0 and completes without showing a dialog. test() subscribes at once
 * and records emissions for the asserts, and the activity is only created, never shown.
 */
package app.dialog2;

import android.Manifest;
import android.app.Activity;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePermissionDialogConsumerTest {

    @Test
    public void aPermissionOtherThanStorageEmitsZeroAndCompletesWithoutADialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        Observable.create(new SinglePermissionDialogConsumer(activity, Manifest.permission.CAMERA))
                .test()
                .assertValues(0)
                .assertComplete();
    }
}
