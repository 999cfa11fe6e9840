/*
 * Implements the bridge entry that opens the lip-sync timeline page. For a GifshowActivity, it
 * puts the draft into an intent for the single-page host activity and starts it for a result.
 * ActivityResultListener then carries the page's "result_data" back to the bridge callback.
 */
package app.valmedex.zenrevel;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import app.edit.state.GenerationDraft;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.zenrevel.ZenreVelTimeLineControllerPage;

import org.jetbrains.annotations.NotNull;

public final class ZenreVelPageLauncherImpl implements ZenreVelPageLauncher {
    @Override
    public void openZenreVelTimeLine(@NotNull Activity activity, @NotNull GenerationDraft generationDraft, @NotNull BridgeCallback<Object> bridgeCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, generationDraft, bridgeCallback, this, ZenreVelPageLauncherImpl.class, "1")) {
            return;
        }
        // Any other Activity type returns without calling the callback, so the caller never gets
        // an answer.
        if (activity instanceof GifshowActivity) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            // Request code 1 identifies the lip-sync page result.
            ActivityResultListener activityResultListener = new ActivityResultListener(1, bridgeCallback);
            // A patch on ValmeDexPageJumper may take over the whole launch; otherwise the intent is
            // built here.
            if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoidFourRefs(gifshowActivity, generationDraft, Integer.valueOf(1), activityResultListener, valmeDexPageJumper, ValmeDexPageJumper.class, "82")) {
                return;
            }
            Intent intent = new Intent(gifshowActivity, (Class<?>) ValmeDexSinglePageActivity.class);
            // The page class is passed as a Serializable extra under "component_page", and the
            // draft under "params".
            intent.putExtra("component_page", ZenreVelTimeLineControllerPage.class);
            intent.putExtra("params", generationDraft);
            // The request code here must equal the listener's, or onActivityResult ignores the
            // result and the callback is never called.
            gifshowActivity.startActivityForCallback(intent, 1, activityResultListener);
        }
    }
}
