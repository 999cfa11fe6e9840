/*
 * Responds to a dialog button press by opening the system app-details settings screen for the
 * hosting activity's own package. The button index is never read, so every button routed to this
 * listener does the same thing.
 */
package app.valmedex.customerservice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;

import java.util.Objects;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final ValmeDexLiveXWebViewActivity activity;

    public AppSettingsClickListener(ValmeDexLiveXWebViewActivity valmeDexLiveXWebViewActivity) {
        this.activity = valmeDexLiveXWebViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // When PatchProxy reports that it handled the click, the listener returns and the settings
        // screen is not opened.
        if (PatchProxy.applyVoidObjectInt(AppSettingsClickListener.class, "1", this, dialogInterface, which)) {
            return;
        }
        ValmeDexLiveXWebViewActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (!PatchProxy.applyVoid(activity, ValmeDexLiveXWebViewActivity.class, "7")) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" scheme plus the running package name makes the settings screen show
            // this app rather than a list of apps.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
