/*
 * Implements HomeNavigator.Callback for ValmeDexHomeActivity: it reports the current home activity
 * and its tab index, and it starts the home screen through the activity's Companion intent
 * factory. Both open methods check two PatchProxy hooks in turn, first on the activity class and
 * then on its Companion, and skip the built-in launch when either one handles the call.
 */
package app.feed;

import util.ShareViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import app.context.HomeNavigator;

public class ValmeDexHomeNavigator implements HomeNavigator.Callback {
    @Override
    public Activity getHomeActivity() {
        return ValmeDexHomeActivity.getCurrentActivity();
    }

    @Override
    public int getTabIndex(Activity activity) {
        // Throws ClassCastException for any activity that isn't a ValmeDexHomeActivity.
        return ((ValmeDexHomeActivity) activity).getTabIndex();
    }

    @Override
    public boolean isTransparent(Activity activity) {
        return false;
    }

    @Override
    public void openHome(Context context) {
        if (!PatchProxy.applyVoidOneRefs(context, (Object) null, ValmeDexHomeActivity.class, "15")) {
            ValmeDexHomeActivity.Companion cp = ValmeDexHomeActivity.Companion;
            // A null context also ends the call without launching anything.
            if (!PatchProxy.applyVoidOneRefs(context, cp, ValmeDexHomeActivity.Companion.class, "3") && context != null) {
                Intent open = cp.createIntent(context);
                // Always sets the fixed home URI on the intent before starting it.
                open.setData(ShareViewModel.parseUri("valmedex://home"));

                context.startActivity(open);
            }
        }
    }

    @Override
    public void openHomeWithUri(Context context, Uri uri) {
        if (!PatchProxy.applyVoidTwoRefs(context, uri, (Object) null, ValmeDexHomeActivity.class, "16")) {
            ValmeDexHomeActivity.Companion cp = ValmeDexHomeActivity.Companion;
            if (!PatchProxy.applyVoidTwoRefs(context, uri, cp, ValmeDexHomeActivity.Companion.class, "4") && context != null) {
                Intent open = cp.createIntent(context);
                // A null uri leaves whatever data createIntent put on the intent.
                if (uri != null) {
                    open.setData(uri);
                }

                context.startActivity(open);
            }
        }
    }

    @Override
    public boolean isHome(Context context) {
        // False for null and for any other context type.
        return context instanceof ValmeDexHomeActivity;
    }

    @Override
    public boolean shouldKeepAlive(Activity activity) {
        return false;
    }
}
