/*
 * Runs the invitation share task on a live activity and checks two things: the poster shows the
 * code, and its confirm button starts a chooser that wraps a PNG send intent whose stream comes
 * from the app's file provider.
 */
package app.share3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitationPosterTest {

    @Test
    public void thePosterShowsTheCodeAndSharesItsPictureThroughTheAppsFileProvider() {
        GifshowActivity page = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // the invitation share panel's poster entry
        new ShareDialogTask(page, "K7X2Q9", "https://share.example/h5-app/invitation?code=K7X2Q9").invoke();
        // The task's work is posted to the main looper; without idling, the poster container is
        // not yet shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.valmedex_share_post_container).isShown());
        assertEquals("K7X2Q9", ((TextView) page.findViewById(R.id.valmedex_share_code)).getText().toString());

        // its button hands the poster, drawn into a picture, to the system's chooser
        page.findViewById(R.id.valmedex_share_confirm).performClick();
        // The chooser intent wraps the real send intent under EXTRA_INTENT, so the type and stream
        // are read from the inner one.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.kwai.kling.fileprovider", poster.getAuthority());
    }
}
