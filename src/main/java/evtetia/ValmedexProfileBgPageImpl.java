/*
 * Opens the single background page in view mode for a bridge call and routes the page's result
 * back to the caller. showEditProfileBg acts only for a KwaiRnActivity with a non-empty bgUrl. It
 * resolves the media type from the URL and type, posts a jump event on RxBus, and builds an Intent
 * carrying a BackgroundEvent and the task type. It starts that Intent with request code 1, so
 * ActivityResultCallback, also built with code 1, can forward the result.
 */
package evtetia;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;
import com.velbeno.gifshow.valmedex.my.background.ValmeDexSingleBackgroundActivity;
import com.velbeno.gifshow.util.rx.RxBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.mine.ValmedexJumpBackgroundEvent;
import valmedex.background.watch.BackgroundEvent;
import app.bramevio.ValmeDexPageJumper;
import app.insets.ValmeDexUtils;

public final class ValmedexProfileBgPageImpl implements ValmedexProfileBgPage {

    @Override
    public void showEditProfileBg(@NotNull Activity activity, @Nullable String bgUrl, @Nullable String bgType, @Nullable Double minY, @Nullable BridgeCallback<Object> callback) {
        if (PatchProxy.isSupport(ValmedexProfileBgPageImpl.class) && PatchProxy.applyVoid(new Object[]{activity, bgUrl, bgType, minY, callback}, this, ValmedexProfileBgPageImpl.class, "1")) {
            return;
        }
        // Any other activity, or a null or empty URL, does nothing, and the callback is never
        // invoked.
        if (activity instanceof KwaiRnActivity && bgUrl != null && bgUrl.length() != 0) {
            ActivityResultCallback resultCallback = new ActivityResultCallback(1, callback);
            String contentType = ValmeDexUtils.INSTANCE.resolveMediaType(bgUrl, bgType);
            ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
            // Throws ClassCastException if the activity is not also a GifshowActivity.
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            // A missing minY becomes 0.0: null gives y = 0.0, while 120.5 stays 120.5.
            double y = minY == null ? 0.0d : minY.doubleValue();
            BackgroundTaskType taskType = BackgroundTaskType.VIEW;
            // Opens the single background page for viewing unless a patch handles it
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{gifshowActivity, bgUrl, Double.valueOf(y), contentType, taskType, Integer.valueOf(1), resultCallback}, pageJumper, ValmeDexPageJumper.class, "70")) {
                RxBus.INSTANCE.post(new ValmedexJumpBackgroundEvent(1));
                Intent intent = new Intent(gifshowActivity, ValmeDexSingleBackgroundActivity.class);
                intent.putExtra("background_model", new BackgroundEvent(bgUrl, y, contentType));
                intent.putExtra("task_type", taskType.getType());
                gifshowActivity.startActivityForCallback(intent, 1, resultCallback);
            }
        }
    }

}
