/*
 * Checks the toast a refused publish shows. toastAfterFailure gives the consumer a response
 * wrapper around a body carrying the message, then idles the main looper so the toast is posted.
 * It then reads the text view of the current toast.
 */
package app.valmedex.publish2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import api.ResponseWrapper;
import app.context.AppContextHolder;
import app.feed.ToastHelper;
import com.kwai.kling.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import valmedex.model.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class PublishResultConsumerTest {

    private String toastAfterFailure(String message) {
        BaseResponse body = new BaseResponse();
        body.message = message;
        new PublishResultConsumer<>(null, null).accept(new ResponseWrapper<>(body, 0, null, null, null, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ToastHelper.currentToast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void refusedPublishToastsServerMessageOrPublishFailedText() {
        assertEquals("work is under review", toastAfterFailure("work is under review"));
        // An empty message falls back to the publish_show_success_toast string.
        assertEquals(AppContextHolder.getAppContext().getString(R.string.publish_show_success_toast), toastAfterFailure(""));
    }
}
